/*
 * Checks that a BaseMvpActivity subclass receives chat-room events pushed through
 * IMNetEaseManager's shared observable while it is alive, and stops receiving them once destroyed.
 * RoomScreen overrides only the event hook and records each event code, so the test can count
 * deliveries before and after destroy.
 */
package com.dratavan.haha.base;

import static org.junit.Assert.assertEquals;

import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    public static class RoomScreen extends BaseMvpActivity<IMvpBaseView, AbstractMvpPresenter<IMvpBaseView>>
            implements IMvpBaseView {
        /**
         * Event codes in arrival order; the test uses its size as the delivery count.
         */
        final List<Integer> events = new ArrayList<>();

        @Override
        protected void onReceiveChatRoomEvent(RoomEvent roomEvent) {
            events.add(roomEvent.getEvent());
        }
    }

    @Test
    public void chatRoomEventsReachTheScreenUntilItIsDestroyed() {
        ActivityController<RoomScreen> controller = Robolectric.buildActivity(RoomScreen.class).setup();
        RoomScreen screen = controller.get();

        // The assertion right after this expects the event to be recorded already, with no looper
        // idling in between.
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM));
        assertEquals(1, screen.events.size());
        assertEquals(RoomEvent.KICK_OUT_ROOM, (int) screen.events.get(0));

        // After destroy, a second KICK_OUT_ROOM must not reach the hook, so the count stays at 1.
        controller.pause().stop().destroy();
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM));
        assertEquals(1, screen.events.size());
    }
}
