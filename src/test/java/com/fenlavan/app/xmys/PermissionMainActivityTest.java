/*
 * Checks that the launcher entry for the package is PermissionMainActivity and that it reaches the
 * resumed state. Also checks that permission results reach a registered grant only when fully
 * granted.
 */
package com.fenlavan.app.xmys;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionMainActivityTest {
    private static final String[] CAMERA = {"android.permission.CAMERA"};

    @Test
    public void theLauncherStartsPermissionMainActivity() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fenlavan.app.xmys");
        assertEquals(PermissionMainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(PermissionMainActivity.class, launcher).setup().get().isResumed());
    }

    @Test
    public void onlyFullyGrantedResultsReachTheGrant() {
        PermissionMainActivity activity = Robolectric.setupActivity(PermissionMainActivity.class);
        // A granted result that arrives before any grant is set must pass without error.
        activity.onRequestPermissionsResult(4, CAMERA, new int[]{PERMISSION_GRANTED});

        List<Integer> granted = new ArrayList<>();
        // granted::add records each request code the activity passes on.
        activity.setPermissionGrant(granted::add);
        activity.onRequestPermissionsResult(5, new String[]{CAMERA[0], "android.permission.RECORD_AUDIO"}, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        activity.onRequestPermissionsResult(6, new String[0], new int[0]);
        activity.onRequestPermissionsResult(7, CAMERA, new int[]{PERMISSION_GRANTED});
        // Only 7 arrives: 4 came before the grant was set, 5 held a denial and 6 was empty.
        assertEquals(List.of(7), granted);
    }
}
