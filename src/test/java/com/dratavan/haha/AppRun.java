package com.dratavan.haha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.haha.ui.widget.PwdEditText;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** Test start-up: the backend stand-in, the app pointed at it, and a user driving the screens. */
public final class AppRun {

    public static final String PASSWORD = "secret123";
    public final BackendServer server = new BackendServer();

    public AppRun() throws Exception {
        ImHub.reset();
        newProcess();
        server.start(0);
        UriProvider.initDevUri(server.getBaseUrl());
        RxNet.init(UriProvider.JAVA_WEB_URL);
    }

    /** AuthModel as a new start of the app finds it: nothing in memory, the stored account kept. */
    public static void newProcess() throws Exception {
        Field instance = AuthModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public void stop() {
        server.stop();
    }

    /** Signs phone up with the SMS code the backend kept. */
    public void signUp(String phone) {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), PASSWORD));
    }

    /** Signs phone up, logs in through AuthModel and gives the user a nick and an avatar. */
    public long signIn(String phone, String nick) {
        signUp(phone);
        await(AuthModel.get().login(phone, PASSWORD));
        UserInfo info = new UserInfo();
        info.setUid(AuthModel.get().getCurrentUid());
        info.setNick(nick);
        info.setAvatar(server.getBaseUrl() + "/img/" + nick + ".png");
        await(UserModel.get().requestUpdateUserInfo(info));
        return info.getUid();
    }

    /** Runs the main looper, its clock moving, until done or 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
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

    /** Starts the app from the launcher. */
    public static Activity launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen from started last (system screens skipped), or null. */
    public static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Opens the screen from started last, as Android would. */
    public static Activity next(Activity from) {
        Intent intent = nextIntent(from);
        return intent == null ? null : start(intent);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v instanceof ClearEditText) {
            v = ((ClearEditText) v).getEditText();
        } else if (v instanceof PwdEditText) {
            v = ((PwdEditText) v).getEditText();
        }
        ((TextView) v).setText(text);
    }

    /** The first shown view of a type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under root whose text holds text, or null. */
    public static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TextView shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }
}
