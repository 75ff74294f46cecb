/*
 * Drives the feedback screen through Robolectric against a backend server that AppRun starts once
 * per class, then checks what that server recorded. Each test gets a fresh AppRun, registers and
 * logs in a phone account through CodeModel and AuthModel, and then opens the screen. The static
 * helpers waitFor and await pump the main looper between short sleeps, so that RxJava results and
 * UI callbacks land before any assertion runs. tearDown logs out only when a user is signed in,
 * then stops the AppRun.
 */
package com.dratavan.haha.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.setting.FeedbackActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import standin.backend.BackendServer;

/**
 * The account screens driven as a user would, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAreaTest {

    /**
     * PHONE is used both to request the code and to read it back from the server, so the two calls
     * in registerAndLogIn stay in step.
     */
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "secret123";

    private AppRun app;
    private BackendServer server;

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
        // The uid check lets a test that failed before logging in still tear down.
        if (AuthModel.get().getCurrentUid() > 0) {
            AuthModel.get().logout();
        }
        app.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The poll gives up silently after 10 s; the caller's own assertion then reports the
        // failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs callbacks already posted to the main thread, and the sleep lets
            // background threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last idle after the condition holds runs work posted in the same turn, such as a
        // toast shown just before finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T await(Single<T> single) {
        // A one-element array lets the lambda store the value, since a captured local must be
        // effectively final.
        T[] box = (T[]) new Object[1];
        // Errors are swallowed, so an erroring Single leaves the box null and await returns null
        // after the 10 s timeout.
        single.subscribe(v -> box[0] = v, e -> { });
        try {
            waitFor(() -> box[0] != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return box[0];
    }

    private void registerAndLogIn() {
        // The code is requested first so that getSmsCode can read back the code the server issued
        // for this phone and type 1.
        await(CodeModel.get().sendCode(PHONE, 1));
        await(AuthModel.get().register(PHONE, server.getSmsCode(PHONE, 1), PASSWORD));
        await(AuthModel.get().login(PHONE, PASSWORD));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Feedback reaches the server, then the screen says so and closes. */
    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        registerAndLogIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        activity.findViewById(R.id.btn_commit).performClick();
        // A submit with both fields empty must not reach the server.
        assertTrue(server.getFeedbacks().isEmpty());

        type(activity, R.id.edt_content, "麦位卡顿");
        type(activity, R.id.edt_contact, "qq 12345");
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 0 is this submission, because the list was shown to be empty above.
        Map<String, Object> sent = server.getFeedbacks().get(0);
        assertEquals("麦位卡顿", sent.get("feedbackDesc"));
        assertEquals("qq 12345", sent.get("contact"));
    }
}
