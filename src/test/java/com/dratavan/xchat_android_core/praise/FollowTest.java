/*
 * Drives follow and unfollow through PraiseModel against a BackendServer started once for the
 * class. It then checks the server's fan count, the fans and attention lists from AttentionModel,
 * and the PraiseEvent and IsLikedEvent objects that reach this test through the default EventBus.
 * Each test builds a fresh AppRun and registers on the bus before any model call, so the events
 * list holds only that test's events, in posting order. It unregisters before the app stops. The
 * await helper pumps the Robolectric main looper while an Rx Single runs, so results delivered on
 * the main thread can arrive.
 */
package com.dratavan.xchat_android_core.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/**
 * Follow and unfollow through PraiseModel, and the fans list, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private AppRun app;
    private BackendServer server;
    /**
     * Bus events in arrival order; the assertions read them by index, so index 0 is the follow's
     * PraiseEvent, 1 the IsLikedEvent and 2 the unfollow's PraiseEvent in the first test.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Runs only while this instance is registered on the default bus; each handler just appends,
     * so order of posting is kept.
     */
    @Subscribe
    public void onPraise(PraiseEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onIsLiked(IsLikedEvent event) {
        events.add(event);
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        // Registration must come before any model call, or the first PraiseEvent is missed and
        // events.get(0) fails or reads the wrong event.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by the whole process, so leaving this instance registered
        // would let later tests' events land in a list nobody reads.
        EventBus.getDefault().unregister(this);
        app.stop();
    }

    /**
     * Subscribes and polls for up to 10 seconds until the Single emits a value or an error, idling
     * the main looper every 5 ms so main-thread callbacks can run. On a timeout it returns the
     * observer unchanged, and the caller's own assertion is what fails.
     */
    static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle runs main-thread work still queued when the value or error arrived, so the
        // events list is up to date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    /**
     * Sends a code with type 1, registers with the code the server recorded for that phone and
     * type, then logs in. The uid is read from AuthModel's session, so the account signed in last
     * is the one acting afterwards.
     */
    private long signIn(String phone) throws Exception {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123")).assertComplete();
        await(AuthModel.get().login(phone, "secret123")).assertComplete();
        return AuthModel.get().getCurrentUid();
    }

    /**
     * Reads data.fansNum straight from the server's /user/get JSON, past the app's models; the \A
     * delimiter makes Scanner return the whole body as one token.
     */
    private int fansNum(long uid) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + "/user/get?uid=" + uid).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("fansNum").getAsInt();
        }
    }

    @Test
    public void followShowsInFansAndIsLikedThenUnfollowUndoes() throws Exception {
        long star = signIn("13800000011");
        // This second sign-in replaces the session, so the follow calls below are made by me, with
        // star as the target.
        long me = signIn("13800000012");

        await(PraiseModel.get().praise(star, true)).assertValue("liked");
        assertEquals(1, fansNum(star));
        PraiseEvent followed = (PraiseEvent) events.get(0);
        assertEquals(star, followed.getLikedUid());
        assertTrue(followed.isPraise());
        assertFalse(followed.isFailed());

        // isPraised is asked from me's side toward star and also posts an IsLikedEvent, which
        // follows the PraiseEvent in the list.
        await(PraiseModel.get().isPraised(me, star)).assertValue(true);
        assertTrue(((IsLikedEvent) events.get(1)).isLiked);

        // Fans of star and the attention list of me, each called with 1 and 20: the only fan is
        // me, and the first followed user is star.
        List<FansInfo> fans = await(AttentionModel.get().getFansList(star, 1, 20)).values().get(0).getFansList();
        assertEquals(1, fans.size());
        assertEquals(me, fans.get(0).getUid());
        assertEquals(star, await(AttentionModel.get().getAttentionList(me, 1, 20)).values().get(0).get(0).getUid());

        // Unfollowing answers "unliked", takes the server count from 1 back to 0 and empties
        // star's fans list.
        await(PraiseModel.get().praise(star, false)).assertValue("unliked");
        assertEquals(0, fansNum(star));
        assertFalse(((PraiseEvent) events.get(2)).isPraise());
        assertTrue(await(AttentionModel.get().getFansList(star, 1, 20)).values().get(0).getFansList().isEmpty());
    }

    @Test
    public void followingYourselfFailsWithTheServerMessageInTheEvent() throws Exception {
        long me = signIn("13800000013");

        // Following one's own uid fails the Single with the server's message as the exception
        // message, and the same text is carried in a PraiseEvent marked failed.
        await(PraiseModel.get().praise(me, true)).assertError(e -> "不能关注自己".equals(e.getMessage()));

        PraiseEvent event = (PraiseEvent) events.get(0);
        assertTrue(event.isFailed());
        assertEquals("不能关注自己", event.getError());
    }
}
