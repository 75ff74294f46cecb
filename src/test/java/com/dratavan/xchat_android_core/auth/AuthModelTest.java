/*
 * Drives AuthModel through sign-up, login, auto-login and logout against the backend that AppRun
 * serves, checking the uid, the ticket, IM login state and the number of LoginEvents. register
 * asks CodeModel for an SMS code, reads that code back from the server and signs up, so each test
 * starts from a registered phone. The Listener is registered on the default EventBus in setUp and
 * unregistered in tearDown, so its counts stay within one test. newAuthModel drops the singleton
 * to imitate a fresh app start, leaving only what AuthModel has stored.
 */
package com.dratavan.xchat_android_core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.code.CodeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/**
 * Sign-up, login, auto-login and logout against the backend stand-in, with the IM login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthModelTest {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret123";

    private AppRun app;
    private BackendServer server;
    private final Listener listener = new Listener();

    public static class Listener {
        int logins;

        @Subscribe
        public void onLogin(LoginEvent event) {
            logins++;
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
        app.stop();
    }

    /** A new start of the app: the model keeps nothing in memory. */
    private static void newAuthModel() throws Exception {
        // Setting the static field to null makes the next AuthModel.get() build a new model; this
        // relies on the field being named instance.
        Field instance = AuthModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the result arrives runs main-looper work the model posted alongside
        // it, before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    private void register() throws InterruptedException {
        await(CodeModel.get().sendCode(PHONE, 1)).assertValue("验证码已发送");
        // The server keeps the code it sent for this phone and type, so the test reads it there;
        // type 1 matches the sendCode call above.
        String code = server.getSmsCode(PHONE, 1);
        await(AuthModel.get().register(PHONE, code, PASSWORD)).assertComplete();
    }

    @Test
    public void registerWithTheSmsCodeThenLoginSignsInToServerAndIm() throws Exception {
        register();

        TestObserver<String> login = await(AuthModel.get().login(PHONE, PASSWORD));

        long uid = server.findUidByPhone(PHONE);
        login.assertValue(String.valueOf(uid));
        assertEquals(uid, AuthModel.get().getCurrentUid());
        assertTrue(AuthModel.get().getTicket().length() > 0);
        // The ticket must equal the access token of the stored account.
        assertEquals(AuthModel.get().getTicket(), AuthModel.get().getCurrentAccountInfo().getAccess_token());
        assertTrue(AuthModel.get().isImLogin());
        assertEquals(1, listener.logins);
    }

    @Test
    public void aWrongPasswordFailsWithTheServerMessage() throws Exception {
        register();

        TestObserver<String> login = await(AuthModel.get().login(PHONE, "wrong-password"));

        login.assertError(e -> "密码错误".equals(e.getMessage()));
        // A failed login leaves the uid at 0 and posts no LoginEvent.
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertFalse(AuthModel.get().isImLogin());
        assertEquals(0, listener.logins);
    }

    @Test
    public void autoLoginRestoresTheStoredAccountAndLogoutClearsIt() throws Exception {
        register();
        await(AuthModel.get().login(PHONE, PASSWORD));
        long uid = AuthModel.get().getCurrentUid();
        String ticket = AuthModel.get().getTicket();
        newAuthModel();
        assertNull(AuthModel.get().getTicket());

        await(AuthModel.get().autoLogin()).assertValue(String.valueOf(uid));

        assertEquals(uid, AuthModel.get().getCurrentUid());
        assertEquals(ticket, AuthModel.get().getTicket());
        assertTrue(AuthModel.get().isImLogin());
        // Two events in total: one from the login and one from the auto-login after the model was
        // reset.
        assertEquals(2, listener.logins);

        await(AuthModel.get().logout()).assertValue("ok");

        assertEquals(0, AuthModel.get().getCurrentUid());
        assertNull(AuthModel.get().getTicket());
        assertFalse(AuthModel.get().isImLogin());
        newAuthModel();
        // After logout and a fresh model, no stored account is left, so autoLogin errors and the
        // uid stays 0.
        await(AuthModel.get().autoLogin()).assertError(Throwable.class);
        assertEquals(0, AuthModel.get().getCurrentUid());
    }
}
