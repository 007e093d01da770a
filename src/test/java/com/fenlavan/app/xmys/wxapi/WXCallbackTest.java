/*
 * Starts the two WeChat callback screens under Robolectric with intents built the way WeChat
 * builds them: the response is written into the extras alongside the message fields and a checksum
 * from the OpenSDK. A login response makes WXEntryActivity finish, while a bare intent leaves it
 * open. The pay screen both resolves under its manifest name and finishes on a pay response.
 */
package com.fenlavan.app.xmys.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the callback screens with intents made as WeChat makes them. */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

    private static Intent fromWeChat(Intent intent, int command, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that becomes the intent's extras.
        resp.toBundle(bundle);
        return intent.putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://sendresp")
                .putExtra("_mmessage_sdkVersion", 637928448)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("weixin://sendresp", 637928448, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
    }

    @Test
    public void aLoginResponseArrivesAndTheScreenFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code";
        Intent intent = fromWeChat(new Intent(), ConstantsAPI.COMMAND_SENDAUTH, resp);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        // A bare intent carries no response, which shows that finishing comes from handling one.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void aPayResultIsHandledAndTheScreenCloses() {
        Intent intent = new Intent().setClassName("com.fenlavan.app.xmys", "com.fenlavan.app.xmys.wxapi.WXPayEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(intent, ConstantsAPI.COMMAND_PAY_BY_WX, new PayResp())).setup().get();
        assertTrue(activity.isFinishing());
    }
}
