/*
 * Drives CaptureActivity under Robolectric and pins down its camera permission flow.
 * checkPermission asks for CAMERA with request code 101, or first shows an explanation dialog when
 * a rationale is due. A result with any denial, or with no entries, shows a toast pointing to
 * settings. Picking from the album starts the image picker for request code 1. JUnit builds a new
 * instance of this class for each test method and the fields are set there, so each test gets a
 * fresh activity and shadow.
 */
package com.fenlavan.app.xmys;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private final CaptureActivity activity = Robolectric.setupActivity(CaptureActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void checkPermissionAsksForTheCamera() {
        activity.checkPermission();
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        assertEquals(CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void afterADenialTheDialogExplainsFirst() {
        // Makes shouldShowRequestPermissionRationale true for CAMERA, which sends checkPermission
        // into the dialog branch instead of requesting at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.checkPermission();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.mis_tip_take_photo), shadowOf(dialog).getMessage());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getLastRequestedPermission());

        // A second call shows a new dialog, and its positive button leads to the same request as
        // the direct path.
        activity.checkPermission();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void onlyAGrantedResultAvoidsTheToast() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[]{PERMISSION_GRANTED});
        assertNull(shadow.getLastRequestedPermission());
        assertNull(ShadowToast.getLatestToast());

        activity.onRequestPermissionsResult(101, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertEquals("请在设置中打开相机权限", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next check prove that the empty result showed its own
        // toast.
        ShadowToast.reset();
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);
        assertEquals("请在设置中打开相机权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickPictureFromAblumOpensTheImages() {
        activity.pickPictureFromAblum(null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        assertEquals(1, started.requestCode);
    }
}
