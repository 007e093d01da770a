/*
 * Entry activity that registers itself with PermissionUtils in onCreate and passes null to it in
 * onDestroy, before the base teardown. Permission results go to PermissionUtils only when a
 * PermissionGrant has been set through setPermissionGrant. The lifecycle overrides otherwise just
 * call super.
 */
package com.fenlavan.app.xmys;

import android.os.Bundle;
import android.support.annotation.NonNull;

import io.dcloud.PandoraEntryActivity;

@SuppressWarnings("unused")
public class PermissionMainActivity extends PandoraEntryActivity {
    private PermissionUtils.PermissionGrant mPermissionGrant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.setMainActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        PermissionUtils.setMainActivity(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without a grant callback the results are dropped, and super is never called here.
        if (mPermissionGrant != null) {
            PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
        }
    }

    public void setPermissionGrant(PermissionUtils.PermissionGrant grant) {
        mPermissionGrant = grant;
    }
}
