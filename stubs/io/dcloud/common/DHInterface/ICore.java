// Stand-in for the hybrid-app runtime's core interface, which no registry serves: only the
// status listener that CaptureActivity implements.
package io.dcloud.common.DHInterface;

public interface ICore {

    interface ICoreStatusListener {
        boolean onCoreStop();

        void onCoreReady(ICore core);

        void onCoreInitEnd(ICore core);
    }
}
