/*
 * Keeps one Activity in a static field and turns a permission request's result into a single
 * callback: the grant hears the request code only when the result array is non-empty and every
 * entry is PERMISSION_GRANTED.
 */
package com.fenlavan.app.xmys;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {
    private static Activity mainActivity;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Keeps the main screen that registered itself; null clears it.
     */
    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * Tells the grant the request code when the result is not empty and every permission in it
     * was granted.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionGrant permissionGrant) {
        // An empty result counts as no grant, so nothing is called.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionGrant.onPermissionGranted(requestCode);
    }
}
