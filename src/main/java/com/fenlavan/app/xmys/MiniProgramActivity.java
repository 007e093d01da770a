/*
 * Opens WeChat mini programs through the WeChat open SDK. Each method logs its inputs, creates an
 * IWXAPI for the given activity, fills a WXLaunchMiniProgram.Req with a target id and page path,
 * and sends it. All three map miniProgramType the same way: "0" means release, "1" test and "2"
 * preview. Any other value, null included, falls back to release. The methods use only their
 * activity argument and never this activity instance.
 */
package com.fenlavan.app.xmys;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramActivity extends FragmentActivity {

    /**
     * Launches the fixed mini program. Factory, company and user ids are appended to path as a
     * query string.
     */
    public void openWxApp(String factoryId,String companyId, String xmUserId, String path, String miniProgramType,  Activity activity) {
        Log.e("小程序开启路径",""+ path);
        Log.e("小程序工厂ID",""+ factoryId);
        Log.e("小程序公司ID",""+ companyId);
        Log.e("小程序ID",""+xmUserId);
        Log.e("小程序开启路径",path+"?factoryId="+factoryId+"&xmCompanyId="+companyId+"&xmUserId="+xmUserId);
        String appId = "YOUR_WX_APP_ID";
        // A new API handle is created on every call and tied to the passed activity, not to this
        // one.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // For example, path "pages/home", factoryId "7", companyId "3" and xmUserId "42" give
        // "pages/home?factoryId=7&xmCompanyId=3&xmUserId=42". The values are concatenated as they
        // stand, so a null argument becomes the text "null".
        req.path = path+"?factoryId="+factoryId+"&xmCompanyId="+companyId+"&xmUserId="+xmUserId;     ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

         //可选打开 正式版，开发版和体验版
        if ("0".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }else if("1".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }else if("2".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }else{
            // Because the checks call equals on the string literals, a null miniProgramType
            // reaches this branch without an exception.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        // Nothing is returned, so the caller cannot see whether the send succeeded.
        api.sendReq(req);
    }

    /**
     * Works like openWxApp but targets the shop mini program and also appends userPhone as a
     * fourth query parameter.
     */
    public void openWxAppShop(String factoryId, String companyId,String xmUserId,String userPhone, String path, String miniProgramType,  Activity activity) {
        Log.e("小程序开启路径",""+ path);
        Log.e("小程序工厂ID",""+ factoryId);
        Log.e("小程序公司ID",""+ companyId);
        Log.e("用户IDerId",""+xmUserId);
        Log.e("用户电话",""+userPhone);
        Log.e("小程序开启路径",path+"?factoryId="+factoryId+"&xmCompanyId="+companyId+"&xmUserId="+xmUserId+"&userPhone="+userPhone);
        String appId = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_SHOP_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path+"?factoryId="+factoryId+"&xmCompanyId="+companyId+"&xmUserId="+xmUserId+"&userPhone="+userPhone;     ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

         //可选打开 正式版，开发版和体验版
        if ("0".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }else if("1".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }else if("2".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }else{
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }






    /**
     * The caller chooses both the target id and the full path. Both are passed through unchanged,
     * with no query parameters added.
     */
    public void openWxMiniProgram(String userName, String path, String miniProgramType,  Activity activity) {

        Log.e("小程序原始id",""+ userName);
        Log.e("小程序开启路径",""+ path);
        Log.e("开启小程序类型",""+miniProgramType);

        String appId = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;     ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

         //可选打开 正式版，开发版和体验版
        if ("0".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }else if("1".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        }else if("2".equals(miniProgramType)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }else{
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }
}
