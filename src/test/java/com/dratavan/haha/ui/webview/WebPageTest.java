package com.dratavan.haha.ui.webview;

import static com.dratavan.haha.ui.login.AccountScreensTest.nextName;
import static com.dratavan.haha.ui.login.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.login.AccountScreensTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.share.ShareModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** A web page in the app, its title bar and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final AccountScreensTest app = new AccountScreensTest();
    private String url;
    private CommonWebViewActivity page;
    private WebView web;
    private WebJsBridge js;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app.setUp();
        app.signIn();
        url = app.server.getBaseUrl() + "/h5/page.html";
        page = Robolectric.buildActivity(CommonWebViewActivity.class, new Intent().putExtra("url", url))
                .setup().windowFocusChanged(true).get();
        web = page.findViewById(R.id.webview);
        js = (WebJsBridge) shadowOf(web).getJavascriptInterface("androidJsObj");
    }

    @After
    public void tearDown() {
        app.tearDown();
    }

    /** The page loads; its nav puts a link and a share icon in the title bar. */
    @Test
    public void titleBarFromThePage() throws Exception {
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        TextView right = page.findViewById(R.id.tv_title_right);
        js.initNav("{\"type\":1,\"data\":{\"title\":\"规则\",\"link\":\"" + url + "?rule\"}}");
        waitFor(() -> right.getVisibility() == View.VISIBLE);
        assertEquals("规则", right.getText().toString());
        right.performClick();
        assertEquals(url + "?rule", shadowOf(web).getLastLoadedUrl());

        View share = page.findViewById(R.id.img_share);
        js.initNav("{\"type\":2,\"data\":{\"imgUrl\":\"" + url + "\",\"showUrl\":\"" + url + "\",\"link\":\"" + url + "\"}}");
        waitFor(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.getShares().isEmpty());

        js.clipboardToPhone("ABC");
        ClipboardManager cm = page.getSystemService(ClipboardManager.class);
        assertEquals("ABC", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Volume and the other keys but back are left to the system. */
    @Test
    public void volumeKeysStillWork() {
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /** The page opens app screens and reads the user's and the app's facts. */
    @Test
    public void bridgeOpensScreensAndGivesFacts() {
        js.openPersonPage("42");
        assertEquals(".ui.user.UserInfoActivity", nextName(page));
        js.openChargePage();
        assertEquals(".ui.pay.activity.ChargeActivity", nextName(page));
        js.openRoom("7");
        assertEquals(".avroom.activity.AVRoomActivity", nextName(page));
        js.contactSomeOne("42");
        assertEquals(".ui.im.avtivity.NimP2PMessageActivity", nextName(page));
        js.openDecorateMallPage(2);
        assertEquals(".decoration.view.DecorationStoreActivity", nextName(page));
        js.jumpAppointPage("{\"routerType\":2,\"routerVal\":\"" + url + "\"}");
        assertEquals(".ui.webview.CommonWebViewActivity", nextName(page));

        assertEquals(String.valueOf(AuthModel.get().getCurrentUid()), js.getUid());
        assertEquals(AuthModel.get().getTicket(), js.getTicket());
        assertTrue(js.getDeviceInfo().contains("\"os\":\"android\""));
        assertTrue(js.getDeviceInfo().contains("\"appVersion\":\"1.0.0\""));
        assertTrue(js.getDeviceInfo().contains("\"appVersionCode\":\"1\""));
        assertEquals("official", js.getChannel());
    }

    /** A link on the page to its own site stays in the app; one to another site opens outside. */
    @Test
    public void linksToOtherSitesOpenOutside() {
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, app.server.getBaseUrl() + "/h5/other.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/", opened.getDataString());
    }

    /** A recording is uploaded and its address handed to the page. */
    @Test
    public void voiceRecordingIsUploaded() throws Exception {
        assertTrue(js.startRecode());
        // The page calls the bridge on the WebView's own thread, not the main one.
        String[] address = new String[1];
        Thread bridge = new Thread(() -> address[0] = js.stopRecode());
        bridge.start();
        waitFor(() -> !bridge.isAlive());
        assertTrue(address[0], address[0].startsWith(app.server.getBaseUrl()));
    }

    /** A recording whose file can't be made is not reported to the page as started. */
    @Test
    public void aRecordingWithNoFileDoesNotStart() throws Exception {
        File music = page.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        assertTrue(new File(music, "wewawa").createNewFile());
        assertThrows(IllegalStateException.class, js::startRecode);
    }

    /** Sharing a family goes to the share service, which reports it cancelled. */
    @Test
    public void familyShareIsCancelled() {
        ShareModel.get().shareFamily(ShareSDK.getPlatform(QQ.NAME), "7", url, "Fam").test()
                .assertErrorMessage("分享取消");
    }
}
