// Stand-in for the hybrid-app runtime's entry screen, which no registry serves: a plain
// Activity, so that PermissionMainActivity starts on it.
package io.dcloud;

import android.app.Activity;

public class PandoraEntryActivity extends Activity {
}
