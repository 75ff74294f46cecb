package com.dratavan.haha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** Test start-up: the backend stand-in, the app pointed at it, and a user driving the screens. */
public final class AppRun {
    public static final String PASSWORD = "secret123";
    /** The test class's backend: one address for the class, a new one there after each test. */
    private static BackendServer backend;
    private static int port;
    public final BackendServer server;
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * For a test class's @BeforeClass, which runs before Robolectric creates the Application: a new
     * IM hub and the backend, the app pointed at it, so that the Application's own start-up (the
     * IM SDK, its attachment parser, the init data) reaches them.
     */
    public static void startBackend() throws Exception {
        ImHub.reset();
        backend = new BackendServer();
        port = backend.start(0);
        UriProvider.initDevUri(backend.getBaseUrl());
    }

    /** A test's start: the class's backend (its @BeforeClass calls startBackend) and no login in memory. */
    public AppRun() throws Exception {
        server = backend;
        newProcess();
    }

    /** A new start of the app: AuthModel keeps nothing in memory, the stored account stays. */
    public static void newProcess() throws Exception {
        Field instance = AuthModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Ends the screens it started (the event bus forgets them), then the backend and the hub. */
    public void stop() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        STARTED.clear();
        Glide.tearDown(); // a new process starts with no pictures in memory: a new backend reuses file names
        server.stop();
        try {
            // The next test's Application starts against a new backend at the same address, on a new hub.
            ImHub.reset();
            backend = new BackendServer();
            backend.start(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void signUp(String phone) {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), PASSWORD));
    }

    /** Signs up, logs in through AuthModel, and sets a nick and an avatar. */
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
            LockSupport.parkNanos(2_000_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(Single<T> single) {
        Object[] box = new Object[1];
        single.subscribe(v -> box[0] = v, e -> box[0] = e);
        waitFor(() -> box[0] != null);
        return (T) box[0];
    }

    /** The single's outcome, for assertComplete()/assertNoErrors(): await gives only the value. */
    public static <T> TestObserver<T> observe(Single<T> single) {
        TestObserver<T> observer = single.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    public static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public static Activity launcher() {
        return start(launchIntent());
    }

    public static Activity start(Intent intent) {
        try {
            ActivityController<?> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
            STARTED.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What from started last, system screens skipped. */
    public static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for from to start a screen. */
    public static Intent awaitNext(Activity from) {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextIntent(from)) != null);
        return got[0];
    }

    public static Activity next(Activity from) {
        Intent intent = nextIntent(from);
        return intent == null ? null : start(intent);
    }

    public static void click(Object screen, int id) {
        root(screen).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        first(a.findViewById(id), EditText.class).setText(text);
    }

    private static View root(Object screen) {
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
    }

    /** The first shown view under screen that matches, or null. */
    public static View find(Object screen, Predicate<View> match) {
        View v = root(screen);
        if (v.getVisibility() != View.VISIBLE || match.test(v)) {
            return v.getVisibility() == View.VISIBLE ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends View> T first(Object screen, Class<T> type) {
        return type.cast(find(screen, type::isInstance));
    }

    /** A TextView whose text is exactly this, for find (shown takes any text that contains it). */
    public static Predicate<View> textIs(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    public static TextView shown(Object screen, String text) {
        return (TextView) find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The view as it draws now (under native graphics, its real pixels). */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(Object screen, String text) {
        View v = shown(screen, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
