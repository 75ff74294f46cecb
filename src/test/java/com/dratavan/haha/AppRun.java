package com.dratavan.haha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.haha.ui.widget.PwdEditText;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** Test start-up: the backend stand-in, the app pointed at it, and a user driving the screens. */
public final class AppRun {

    public final BackendServer server = new BackendServer();

    public AppRun() throws Exception {
        ImHub.reset();
        Field instance = AuthModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server.start(0);
        UriProvider.initDevUri(server.getBaseUrl());
        RxNet.init(UriProvider.JAVA_WEB_URL);
    }

    public void stop() {
        server.stop();
    }

    /** Signs up phone with the SMS code the backend kept, and logs in through AuthModel. */
    public long signIn(String phone) {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        await(AuthModel.get().login(phone, "secret123"));
        return AuthModel.get().getCurrentUid();
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(Single<T> single) {
        Object[] box = new Object[1];
        single.subscribe(v -> box[0] = v, e -> box[0] = e);
        waitFor(() -> box[0] != null);
        return (T) box[0];
    }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Opens the screen that activity started last (skipping system screens), as Android would. */
    public static Activity next(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        if (intent == null) {
            return null;
        }
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        View v = root.findViewById(id);
        if (v instanceof ClearEditText) {
            v = ((ClearEditText) v).getEditText();
        } else if (v instanceof PwdEditText) {
            v = ((PwdEditText) v).getEditText();
        }
        ((TextView) v).setText(text);
    }
}
