// Stand-in for the hybrid-app runtime's WeChat Pay callback screen, which no registry serves: it
// takes WeChat's pay result through the OpenSDK as the login callback does, and closes.
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
