/*
 * Tests MiniProgramActivity's WeChat mini program launches without WeChat present. The setup
 * installs a package named com.tencent.mm, signed with the signature constant the OpenSDK holds.
 * It also registers a provider at the SDK's authority, and that provider's query records the
 * launch arguments. Each test then calls one open method and compares the first four selection
 * arguments: the app id, the mini program id, the path with its query, and the type.
 */
package com.fenlavan.app.xmys;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Installs a stand-in WeChat and reads the mini program id, path and type that reached it. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramActivityTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Static because Robolectric, not the test, creates the provider; every test overwrites it
     * before reading it.
     */
    private static String[] launched;

    public static class WeChat extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // copyOf keeps exactly four entries, cutting extra ones and padding with null if fewer
            // arrive.
            if (uri.getPath().equals("/launchWXMiniprogram")) launched = Arrays.copyOf(selectionArgs, 4);
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void installWeChat() throws Exception {
        // Read by reflection because the field is private; its value becomes the fake package's
        // signature.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        Robolectric.buildContentProvider(WeChat.class).create("com.tencent.mm.sdk.comm.provider");
    }

    @Test
    public void openWxAppSendsTheIds() {
        new MiniProgramActivity().openWxApp("3", "7", "9", "pages/index", "1", activity);
        // Ids 3, 7 and 9 are appended after a question mark as factoryId, xmCompanyId and
        // xmUserId, and type 1 passes through as it is.
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/index?factoryId=3&xmCompanyId=7&xmUserId=9", "1"}, launched);
    }

    @Test
    public void openWxAppShopAddsThePhone() {
        new MiniProgramActivity().openWxAppShop("3", "7", "9", "13800000000", "pages/shop", "2", activity);
        // The shop launch adds userPhone as the last parameter.
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "YOUR_SHOP_MINI_PROGRAM_ID", "pages/shop?factoryId=3&xmCompanyId=7&xmUserId=9&userPhone=13800000000", "2"}, launched);
    }

    @Test
    public void openWxMiniProgramPassesThroughAndUnknownTypesGiveZero() {
        new MiniProgramActivity().openWxMiniProgram("gh_named", "pages/a?b=c", "beta", activity);
        // A path that already has a query passes unchanged, and the type beta comes out as 0.
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_named", "pages/a?b=c", "0"}, launched);
        new MiniProgramActivity().openWxMiniProgram("gh_named", "pages/a", null, activity);
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_named", "pages/a", "0"}, launched);
    }
}
