/*
 * Asks for the camera permission and lets the user pick an image from the gallery. checkPermission
 * starts the request, and requestPermission decides whether a rationale dialog comes first. The
 * result arrives in onRequestPermissionsResult, which under code 101 either runs the check again
 * or shows a toast telling the user to enable the camera in settings. The surface, touch and
 * core-status callbacks have empty or constant bodies.
 */
package com.fenlavan.app.xmys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import io.dcloud.common.DHInterface.ICore;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnTouchListener, ICore.ICoreStatusListener {
	private boolean hasSurface;
	private boolean playBeep;
	private boolean vibrate;
	private static final float BEEP_VOLUME = 0.10f;
	private MediaPlayer mediaPlayer;
	private int ifOpenLight = 0;


	private String characterSet;

	// 权限检查方法
	public void checkPermission() {
		// Below API 16 the method returns without checking or requesting anything.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {


				// Request code 101 must match the case in onRequestPermissionsResult, or the
				// result falls through to the default branch.
				requestPermission("android.permission.CAMERA", getString(R.string.mis_tip_take_photo), 101);
				return;
			}
		}


	}
	/**
	 * The parameters are final because the anonymous click listener captures them. Cancelling the
	 * dialog passes a null listener, so it only closes and no request is made.
	 */
	private void requestPermission(final String permission, String rationale, final int requestCode){
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,permission)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.mis_permission_dialog_title)
					.setMessage(rationale)
					.setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{permission}, requestCode);
						}
					})
					.setNegativeButton(R.string.mis_permission_dialog_cancel, null)
					.create().show();
		}else {
			ActivityCompat.requestPermissions(this, new String[]{permission},requestCode);
		}
	}
	//请求权限结果
	@Override
	public  void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
											@NonNull int[] grantResults) {
		switch (requestCode) {
			case 101:
				// 请求被中断时结果数组可能为空
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					// Once the permission is granted this second check finds it held and returns
					// at once, so it cannot loop back into another request.
					checkPermission();
				}else{
					Toast.makeText(this, "请在设置中打开相机权限",Toast.LENGTH_LONG).show();
				}
				break;

			default:
				// Any request code other than 101 is passed to the base Activity.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}

	}
	/**
	 * 从相册中选取二维码图片的方法
	 */
	public void pickPictureFromAblum(View view) {
		// Its single View parameter fits a layout onClick handler. The picked image comes back
		// through onActivityResult with request code 1.
		Intent innerIntent = new Intent(
				Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(innerIntent, 1);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so other handlers still receive it.
		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public boolean onCoreStop() {
		// Always reports false.
		return false;
	}

	@Override
	public void onCoreReady(ICore iCore) {
	}

	@Override
	public void onCoreInitEnd(ICore iCore) {

	}

}
