/*
 * The WeChat pay callback activity. All of its behavior is inherited from
 * AbsWXPayCallbackActivity.
 */
package com.fenlavan.app.xmys.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
