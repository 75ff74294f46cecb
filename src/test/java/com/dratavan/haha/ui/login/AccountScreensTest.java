/*
 * Drives the login, registration, password-reset, phone-change, password and settings screens
 * against the backend. SMS codes and accounts are read straight from the BackendServer, so each
 * flow runs end to end. All tests share one phone number; a new AppRun is created before each test
 * and stopped after it, and waits use AppRun.waitFor. When a flow opens another screen, the
 * helpers capture the started intent from the Robolectric shadow and the test continues by
 * building that activity from it.
 */
package com.dratavan.haha.ui.login;

import static com.dratavan.haha.AppRun.await;
import static com.dratavan.haha.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.setting.ModifyPwdActivity;
import com.dratavan.haha.ui.setting.SettingActivity;
import com.dratavan.haha.ui.setting.VerifyPhoneActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The account and settings screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Every test signs up or in with this phone; the phone-change tests then move the account to
     * another number.
     */
    static final String PHONE = "13800000031";
    public AppRun app;
    /** app.server; WebPageTest reads it from here. */
    public BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Kept as it was for WebPageTest, which imports it; this class waits through AppRun.waitFor. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles the main looper every 5 ms for up to 10 000 ms and returns silently on timeout,
        // leaving the caller's assertion to fail.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Signs up and logs in, with no profile yet: a new account. */
    public long signIn() throws Exception {
        // signUp only registers; the login through AuthModel leaves the profile unset, and
        // getCurrentUid then reads the uid of that login.
        app.signUp(PHONE);
        await(AuthModel.get().login(PHONE, AppRun.PASSWORD));
        return AuthModel.get().getCurrentUid();
    }

    /** Signs in with a complete profile, which the app then keeps as the login user. */
    long signInWithProfile() throws Exception {
        // app.signIn returns the uid; the nickname Tom completes the profile.
        return app.signIn(PHONE, "Tom");
    }

    String userOnServer(long uid) throws Exception {
        // Fetches the user's raw JSON from the backend's /user/get endpoint; the \A delimiter
        // makes next() return the whole stream as one string.
        try (Scanner in = new Scanner(new java.net.URL(server.getBaseUrl() + "/user/get?uid=" + uid).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static void tapForToast(Activity a, int id, String toast) throws InterruptedException {
        a.findViewById(id).performClick();
        // Waits for the given toast and then asserts it, so a timeout fails with both texts shown.
        AppRun.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the list row that shows title. */
    static void tapRow(Activity a, int title) {
        // Idles 100 ms of main-looper time so the list is laid out, finds the view showing the
        // title, then climbs to the nearest clickable ancestor, since the text itself may not take
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = AppRun.find(a, AppRun.textIs(a.getString(title)));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }


    /**
     * Pops the next started intent, so each call consumes one start; nextName also consumes it.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static String nextName(Activity a) {
        return next(a).getComponent().getShortClassName();
    }

    /** Third-party sign-in is refused, the agreement opens as a page, a new account. */
    @Test
    public void loginAndRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both third-party logins report that they are not authorized; the bottom layout then
        // opens a page whose url extra ends with the protocol path.
        tapForToast(login, R.id.img_wx_loging, "微信登录未授权");
        tapForToast(login, R.id.img_qq_loging, "QQ登录未授权");
        login.findViewById(R.id.layou_bottom).performClick();
        assertTrue(next(login).getStringExtra("url").endsWith("/h5/modules/rules/protocol.html"));
        login.findViewById(R.id.btn_register).performClick();
        assertEquals(".ui.login.RegisterActivity", nextName(login));

        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, PHONE);
        tapForToast(a, R.id.btn_get_code, "验证码已发送");
        // Registering with an empty code is refused first.
        tapForToast(a, R.id.btn_regist, "验证码不能为空");
        // The code is read from the server for this phone with the type value 1 that this flow
        // uses.
        type(a, R.id.et_code, server.getSmsCode(PHONE, 1));
        type(a, R.id.et_password, "secret123");
        tapForToast(a, R.id.btn_regist, "注册成功！");
        assertTrue(server.findUidByPhone(PHONE) != null);
    }

    /** A new password by SMS code. */
    @Test
    public void forgetPassword() throws Exception {
        signIn();
        ForgetPswActivity a = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        type(a, R.id.et_phone, PHONE);
        a.findViewById(R.id.btn_get_code).performClick();
        // The send is not confirmed by a toast here, so the test waits until the server holds a
        // code.
        AppRun.waitFor(() -> server.getSmsCode(PHONE, 3) != null);
        type(a, R.id.et_code, server.getSmsCode(PHONE, 3));
        type(a, R.id.et_password, "newpass1");
        tapForToast(a, R.id.btn_commit, "重置密码成功");
        // login resolving to a String counts as success with the new password.
        assertTrue(await(AuthModel.get().login(PHONE, "newpass1")) instanceof String);
    }

    /** The phone row checks the binding, the old phone is verified, a new one bound. */
    @Test
    public void changePhone() throws Exception {
        long uid = signInWithProfile();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapRow(settings, R.string.setting_phone_binding);
        // The phone row checks the binding on the server first, so the verify screen starts only
        // later; peek leaves the intent for next to take.
        AppRun.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, next(settings)).setup().get();
        verify.findViewById(R.id.btn_get_code).performClick();
        AppRun.waitFor(() -> server.getSmsCode(PHONE, 7) != null);
        type(verify, R.id.et_code, server.getSmsCode(PHONE, 7));
        verify.findViewById(R.id.btn_regist).performClick();
        // Once the code is accepted, the verify screen finishes and starts BinderPhoneActivity,
        // whose intent next(verify) returns.
        AppRun.waitFor(verify::isFinishing);

        String newPhone = "13900000031";
        BinderPhoneActivity bind = Robolectric.buildActivity(BinderPhoneActivity.class, next(verify)).setup().get();
        type(bind, R.id.et_phone, newPhone);
        bind.findViewById(R.id.btn_get_code).performClick();
        AppRun.waitFor(() -> server.getSmsCode(newPhone, 4) != null);
        type(bind, R.id.et_smscode, server.getSmsCode(newPhone, 4));
        tapForToast(bind, R.id.btn_binder_request, "绑定成功");
        assertEquals(Long.valueOf(uid), server.findUidByPhone(newPhone));
    }

    /** With no verify type, the same screen verifies the old phone and then binds a new one. */
    @Test
    public void changePhoneOnTheVerifyScreenAlone() throws Exception {
        long uid = signInWithProfile();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        verify.findViewById(R.id.btn_get_code).performClick();
        AppRun.waitFor(() -> server.getSmsCode(PHONE, 6) != null);
        type(verify, R.id.et_code, server.getSmsCode(PHONE, 6));
        verify.findViewById(R.id.btn_regist).performClick();
        // Without a verify type, a correct code enables the phone field on the same screen instead
        // of finishing it.
        AppRun.waitFor(() -> verify.findViewById(R.id.et_phone).isEnabled());

        String newPhone = "13900000032";
        type(verify, R.id.et_phone, newPhone);
        verify.findViewById(R.id.btn_get_code).performClick();
        AppRun.waitFor(() -> server.getSmsCode(newPhone, 4) != null);
        type(verify, R.id.et_code, server.getSmsCode(newPhone, 4));
        tapForToast(verify, R.id.btn_regist, "绑定成功");
        assertEquals(Long.valueOf(uid), server.findUidByPhone(newPhone));
    }

    /** A new login password works at the next login; a payment password gets set. */
    @Test
    public void passwords() throws Exception {
        long uid = signInWithProfile();
        // Type 1 opens the login-password form; the same intent with type 2 opens the
        // payment-password form, which is filled without an old password.
        Intent i = new Intent().putExtra("type", 1);
        ModifyPwdActivity login = Robolectric.buildActivity(ModifyPwdActivity.class, i).setup().get();
        type(login, R.id.pet_old_pwd, "secret123");
        type(login, R.id.pet_new_pwd, "newpass1");
        // Mismatched new and confirm fields are refused with a toast; correcting the confirm field
        // then succeeds.
        type(login, R.id.pet_confirm_pwd, "newpass2");
        tapForToast(login, R.id.btn_commit, "两次密码不一致");
        type(login, R.id.pet_confirm_pwd, "newpass1");
        tapForToast(login, R.id.btn_commit, "修改成功");
        assertTrue(await(AuthModel.get().login(PHONE, "newpass1")) instanceof String);

        ModifyPwdActivity pay = Robolectric.buildActivity(ModifyPwdActivity.class, i.putExtra("type", 2)).setup().get();
        type(pay, R.id.pet_new_pwd, "123456");
        type(pay, R.id.pet_confirm_pwd, "123456");
        pay.findViewById(R.id.btn_commit).performClick();
        AppRun.waitFor(pay::isFinishing);
        // The payment password is confirmed on the server's user JSON, not in the app.
        assertTrue(userOnServer(uid).contains("\"isBindPaymentPwd\":true"));
    }

    /** The rows show the bound phone; about shows the installed version; logout ends the session. */
    @Test
    public void settings() throws Exception {
        signInWithProfile();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The bound phone appears only after the settings have loaded, hence the wait.
        AppRun.waitFor(() -> AppRun.find(settings, AppRun.textIs(PHONE)) != null);
        assertTrue(AppRun.find(settings, AppRun.textIs(PHONE)) != null);
        tapRow(settings, R.string.setting_about_us);
        Intent about = next(settings);
        assertEquals(".ui.user.AboutActivity", about.getComponent().getShortClassName());
        // AppRun.start launches the captured intent so its text can be read.
        assertTrue(AppRun.find(AppRun.start(about), AppRun.textIs("Haha 1.0.0")) != null);
        tapRow(settings, R.string.setting_logout);
        // Logout completes asynchronously; the uid reaching 0 marks the ended session.
        AppRun.waitFor(() -> AuthModel.get().getCurrentUid() == 0);
        assertEquals(0, AuthModel.get().getCurrentUid());
    }
}
