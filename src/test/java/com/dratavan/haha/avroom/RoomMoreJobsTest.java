/*
 * Tests the owner's room controls: locking and muting seats, sharing, minimising, reporting,
 * toggling the public screen and being reseated after the IM link drops. Each test reuses
 * RoomScreenTest as a fixture, calling its setUp and enter before the test and tearDown after.
 * That leaves the owner signed in with the room screen open. The fixed screen size sets how many
 * seat rows are laid out, and the tests reach seats by child index, where row = mic + 1.
 * RoomScreenTest.waitFor polls for each asynchronous result.
 */
package com.dratavan.haha.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.im.ImHub;

/** The owner's other room jobs: seats, share, minimise, report, public screen, reconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoomMoreJobsTest {
    /** The room screen test's fixture: the owner logged in with an open room. */
    private final RoomScreenTest room = new RoomScreenTest();

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        room.setUp();
        room.enter();
    }

    @After
    public void tearDown() {
        room.tearDown();
    }

    /** Picks item of the seat menu of the empty seat 1 (up, embrace, lock, mute). */
    private View seatMenu(int item) throws InterruptedException {
        RecyclerView seats = room.activity.findViewById(R.id.recycler_view);
        seats.getChildAt(1).findViewById(R.id.up_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return seats.getChildAt(1);
    }

    @Test
    public void ownerLocksAndUnlocksASeat() throws Exception {
        RecyclerView seats = room.activity.findViewById(R.id.recycler_view);
        seatMenu(2);
        // Waits until the seat list has stopped animating, so the view holder at position 1 is the
        // redrawn seat.
        RoomScreenTest.waitFor(() -> !seats.isAnimating() && seats.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lock_image).isShown());
        assertTrue(AvRoomDataManager.get().queryMicLockByPosition(0));
        // On a locked seat, the lock icon opens the same menu, where item 2 now unlocks.
        seats.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lock_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        RoomScreenTest.waitFor(() -> !AvRoomDataManager.get().queryMicLockByPosition(0));
        assertTrue(!AvRoomDataManager.get().queryMicLockByPosition(0));
    }

    @Test
    public void ownerForbidsAndFreesASeatsMic() throws Exception {
        // Menu item 3 mutes mic 0, and the same item a second time frees it again.
        View mute = seatMenu(3).findViewById(R.id.mute_image);
        RoomScreenTest.waitFor(mute::isShown);
        assertTrue(AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mRoomMicInfo.isMicMute());
        seatMenu(3);
        RoomScreenTest.waitFor(() -> !mute.isShown());
        assertEquals(View.GONE, mute.getVisibility());
    }

    /** Mic 3 locked and mic 4 muted show at once on their own seats (row = mic + 1), with no chat rows. */
    @Test
    public void ownerLocksOneSeatAndMutesAnotherEachOnItsOwnSeat() throws Exception {
        RecyclerView seats = room.activity.findViewById(R.id.recycler_view);
        RecyclerView chat = (RecyclerView) ((ViewGroup) room.activity.findViewById(R.id.message_view)).getChildAt(0);
        // Records the chat row count so the test can show that locking and muting add no chat
        // rows.
        int rows = chat.getAdapter().getItemCount();
        // Row 4 is mic 3 and row 5 is mic 4, so each action must mark only its own seat.
        seats.getChildAt(4).findViewById(R.id.up_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        RoomScreenTest.waitFor(() -> shown(seats, 4, R.id.lock_image));
        assertTrue(shown(seats, 4, R.id.lock_image));
        assertTrue(!shown(seats, 3, R.id.lock_image));
        seats.getChildAt(5).findViewById(R.id.up_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        RoomScreenTest.waitFor(() -> shown(seats, 5, R.id.mute_image));
        assertTrue(shown(seats, 5, R.id.mute_image));
        assertTrue(shown(seats, 4, R.id.lock_image));
        assertEquals(rows, chat.getAdapter().getItemCount());
    }

    /** Whether the seat drawn in row shows the view id, once the seats stand still. */
    private static boolean shown(RecyclerView seats, int row, int id) {
        // Reports false while the list is animating, so a waitFor keeps polling until the rows are
        // stable.
        return !seats.isAnimating() && seats.findViewHolderForAdapterPosition(row).itemView.findViewById(id).isShown();
    }

    /** ShareSDK here always cancels, so the owner is told and nothing is recorded. */
    @Test
    public void sharingTheRoomThatIsCancelledSaysSo() throws Exception {
        room.activity.findViewById(R.id.iv_room_share).performClick();
        // The share dialog's first channel starts the share that the test expects to be cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin).performClick();
        RoomScreenTest.waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, room.server.getShares().size());
    }

    /** The screen closes, the owner stays in the room and its chat room. */
    @Test
    public void minimisingClosesTheScreenButStaysInTheRoom() throws Exception {
        room.activity.findViewById(R.id.room_more).performClick();
        // Item 1 of the more menu minimises the room, item 0 reports it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(room.activity.isFinishing());
        assertEquals(room.room.getUid(), AvRoomDataManager.get().getRoomUid());
        assertNotNull(ImHub.chatRoomMember(String.valueOf(room.room.getRoomId()), String.valueOf(room.room.getUid())));
    }

    @Test
    public void reportingTheRoomOpensTheReportPage() throws Exception {
        room.activity.findViewById(R.id.room_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The report page URL is built from the IM server URL and the owner's uid, and is passed
        // to the next activity as its "url" extra.
        assertEquals(UriProvider.IM_SERVER_URL + "/h5/modules/report/index.html?reportUid=" + room.room.getUid(),
                shadowOf(room.activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** Closing the public screen clears the chat and says so; opening it says so too. */
    @Test
    public void ownerClosesAndOpensThePublicScreen() throws Exception {
        View chat = room.activity.findViewById(R.id.message_view);
        // The first pass closes the screen and the second opens it again, so the room ends with
        // the public screen open.
        for (String said : new String[]{"房间公屏已关闭", "房间公屏已开启"}) {
            room.activity.findViewById(R.id.icon_more).performClick();
            View screen = ShadowDialog.getLatestDialog().findViewById(R.id.tv_screen);
            // The dialog's screen item has no click listener at first, so the test waits for one
            // before tapping.
            RoomScreenTest.waitFor(screen::hasOnClickListeners);
            screen.performClick();
            RoomScreenTest.waitFor(() -> RoomScreenTest.texts(chat).contains(said));
            assertTrue(RoomScreenTest.texts(chat), RoomScreenTest.texts(chat).contains(said));
        }
        assertTrue(!AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen());
    }

    /** The owner's seat, dropped while the IM link was down, is taken again once it is back. */
    @Test
    public void ownerIsReseatedAfterTheRoomLinkComesBack() throws Exception {
        String roomId = String.valueOf(room.room.getRoomId());
        String me = String.valueOf(room.room.getUid());
        // Item 0 puts the owner on mic 0 before the link drops.
        seatMenu(0);
        RoomScreenTest.waitFor(() -> AvRoomDataManager.get().isOnMic(me));
        ImHub.chatRoomLink(roomId, me, StatusCode.NET_BROKEN);
        // With the link broken, polling position 0 drops the owner from the queue, as a server
        // would.
        ImHub.pollQueue(roomId, "0");
        RoomScreenTest.waitFor(() -> !AvRoomDataManager.get().isOnMic(me));
        ImHub.chatRoomLink(roomId, me, StatusCode.LOGINED);
        RoomScreenTest.waitFor(() -> AvRoomDataManager.get().isOnMic(me));
        assertEquals(0, AvRoomDataManager.get().getMicPosition(me));
        // Once the link is back, the owner must be on mic 0 again and the queue entry at "0" must
        // hold the owner's uid.
        assertTrue(ImHub.queue(roomId).get("0"), ImHub.queue(roomId).get("0").contains(me));
    }
}
