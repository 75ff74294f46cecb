package com.dratavan.haha;

import static com.dratavan.haha.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.ui.login.LoginActivity;
import com.dratavan.haha.ui.login.RegisterActivity;
import com.dratavan.haha.ui.setting.SettingActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.bean.AccountInfo;
import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.im.ImHub;

/** Issue 3: start, log in and out, driven from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StartJobsTest {
    private static final String PHONE = "13900000001";
    private AppRun app;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static void toastIs(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A2 (no stored account: login), A6: the code's checks, a wrong password, then back home. */
    @Test
    public void launcherShowsLoginAndThePasswordLogsIn() {
        app.signUp(PHONE);
        Activity main = launcher();
        assertTrue(main instanceof MainActivity);
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);

        click(login, R.id.btn_login);
        toastIs("手机号码不能为空");
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong-pw");
        click(login, R.id.btn_login);
        toastIs("密码错误");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals((long) app.server.findUidByPhone(PHONE), AuthModel.get().getCurrentUid());
        assertTrue(AuthModel.get().isImLogin());
        assertNotNull(shown(main, "首页"));
    }

    /** A9: register with the SMS code; both account screens close, logged in. */
    @Test
    public void registerWithTheSmsCodeLogsIn() {
        Activity login = next(launcher());
        click(login, R.id.btn_register);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);

        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_get_code);
        toastIs("验证码已发送");
        type(register, R.id.et_code, app.server.getSmsCode(PHONE, 1));
        type(register, R.id.et_password, PASSWORD);
        click(register, R.id.btn_regist);
        waitFor(() -> AuthModel.get().getCurrentUid() > 0);

        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing() && login.isFinishing());
        assertEquals((long) app.server.findUidByPhone(PHONE), AuthModel.get().getCurrentUid());
    }

    /** A3 a new start logs the stored account in again; then A4 a chat notification's intent opens
     * the chat and A5 a deep link enters its room. */
    @Test
    public void aStoredAccountLogsInAndFollowsAChatIntentAndADeepLink() throws Exception {
        long uid = app.signIn(PHONE, "Ann");
        newProcess();
        assertEquals(0, AuthModel.get().getCurrentUid());
        LinkedInfo link = new LinkedInfo();
        link.setRoomUid("90077");
        LinkedModel.get().setHaHaLinkedInfo(link);
        Activity main = start(launchIntent()
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", "90088")));

        assertEquals("90088", nextIntent(main).getStringExtra("account"));
        Intent room = awaitNext(main);
        assertEquals(uid, AuthModel.get().getCurrentUid());
        assertTrue(AuthModel.get().isImLogin());
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(90077, room.getLongExtra("ROOM_UID", 0));
        assertNull(LinkedModel.get().getLinkedInfo());
    }

    /** A8: a login from another client takes the session: notice, logout, login screen. */
    @Test
    public void aKickOutReturnsToLogin() {
        app.signIn(PHONE, "Ann");
        Activity main = launcher();
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();

        assertTrue(ImHub.loginFromOtherClient(account.getImAccount(), account.getImToken(), 16));
        toastIs("您已被踢下线，若非正常行为，请及时修改密码");

        assertEquals(0, AuthModel.get().getCurrentUid());
        assertTrue(next(main) instanceof LoginActivity);
        // The login screen's own notice, when started for a kick-out, names the other client.
        start(new Intent(main, LoginActivity.class).putExtra("KICK_OUT", true));
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "网页端"));
    }

    /** A19 (and B19): the drawer's settings, version row (no upgrade), then the logout row. */
    @Test
    public void logOutFromSettingsReturnsToLogin() {
        long uid = app.signIn(PHONE, "Ann");
        MainActivity main = (MainActivity) launcher();
        click(main, R.id.iv_avatar);
        click(main, R.id.me_item_setting);
        Activity settings = next(main);
        assertTrue(settings instanceof SettingActivity);
        waitFor(() -> shown(settings, "退出登录") != null);

        tap(settings, "检查更新");
        tap(settings, "退出登录");
        waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertFalse(AuthModel.get().isImLogin());
        assertTrue(next(main) instanceof LoginActivity);
    }
}
