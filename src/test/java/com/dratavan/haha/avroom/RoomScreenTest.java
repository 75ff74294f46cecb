/*
 * Drives the room screen under Robolectric against AppRun's backend server and the ImHub chat
 * rooms, signed in as the room's owner or as a visitor. setUp registers and logs in an owner, sets
 * the owner's nick and avatar, and opens a room. Each test then opens the screen by the owner's
 * uid, taps its views, injects chat-room events through ImHub, and checks the views,
 * AvRoomDataManager's state and the chat room's messages and queue. Asynchronous work is awaited
 * by polling a condition while draining the main looper, and each test asserts the condition again
 * after the wait. signIn switches the app's user, so a test that calls it after setUp acts as that
 * visitor in the owner's room.
 */
package com.dratavan.haha.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.HomePartyModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** The voice room screen driven as its owner and its visitors would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoomScreenTest {
    /**
     * Created per test; its server field is the backend read for SMS codes and base URLs and given
     * room activities.
     */
    AppRun app;
    BackendServer server;
    RoomInfo room;
    /**
     * Set by open; tearDown destroys whichever controller was opened last, so every test must open
     * the screen at least once.
     */
    ActivityController<AVRoomActivity> controller;
    AVRoomActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, before the first setUp creates an AppRun.
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        String phone = "13800000061";
        // The send result is not checked; register below reads the code from the server with the
        // same type 1.
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        // Of the three auth steps, only login's completion is asserted.
        await(AuthModel.get().login(phone, "secret123")).assertComplete();
        UserInfo me = new UserInfo();
        me.setUid(AuthModel.get().getCurrentUid());
        // Later tests expect this nick before the owner's chat lines and on the closed-room card.
        me.setNick("房主");
        me.setAvatar(server.getBaseUrl() + "/img/owner.png");
        await(UserModel.get().requestUpdateUserInfo(me)).assertComplete();
        // The room is titled 夜聊, which the first test reads from the screen; the first emitted
        // value's getData is the RoomInfo whose uid every test enters through.
        room = await(AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), 3, "夜聊", "欢迎", null, null)).values().get(0).getData();
    }

    @After
    public void tearDown() {
        // The screen's room subscriptions end with it, before the next test's room.
        controller.pause().stop().destroy();
        // Resets the shared room manager after the screen is gone and before the app stops.
        AvRoomDataManager.get().release();
        app.stop();
    }

    /**
     * Opens the owner's room as whichever user is signed in, then waits for the micro_view seat
     * panel to be in the layout.
     */
    void enter() throws InterruptedException {
        open(room.getUid());
        waitFor(() -> activity.findViewById(R.id.micro_view) != null);
    }

    /** Opens the room screen of roomUid as a room card does. */
    void open(long roomUid) {
        // setup drives create, start and resume, so the screen is running when this returns; the
        // uid travels under the ROOM_UID key.
        controller = Robolectric.buildActivity(AVRoomActivity.class,
                new Intent().putExtra("ROOM_UID", roomUid)).setup();
        activity = controller.get();
    }

    /** The room's title, owner ID, activity entry and what members say. */
    @Test
    public void enteringShowsTheRoomItsActivityAndItsChat() throws Exception {
        // Registered before the screen opens so the activity entry is there when the room loads.
        server.addRoomActivity("room_act", server.getBaseUrl() + "/act.html");
        enter();
        TextView id = activity.findViewById(R.id.room_id);
        // The ID line is filled asynchronously; waiting for its prefix avoids reading it before
        // the room data arrives.
        waitFor(() -> id.getText().toString().startsWith("ID:"));
        assertEquals("夜聊", ((TextView) activity.findViewById(R.id.room_title)).getText().toString());
        assertEquals("ID:" + room.erbanNo, id.getText().toString());
        View act = activity.findViewById(R.id.activity_img);
        waitFor(() -> act.getVisibility() == View.VISIBLE);
        act.performClick();
        // The click starts a screen carrying the registered page address in its url extra.
        assertEquals(server.getBaseUrl() + "/act.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // A second chat-room member, account 777 with nick 小明, joins and speaks; the screen shows
        // the line as nick, full-width colon, text.
        ImHub.registerAccount("777", "t");
        ImHub.enterChatRoom(String.valueOf(room.getRoomId()), "777", "小明", null);
        ImHub.sendChatRoomText(String.valueOf(room.getRoomId()), "777", "大家好");
        waitFor(() -> texts(activity.findViewById(R.id.message_view)).contains("大家好"));
        // The failure message is the whole chat text, so a mismatch shows what was rendered.
        assertTrue(texts(activity.findViewById(R.id.message_view)), texts(activity.findViewById(R.id.message_view)).contains("小明：大家好"));
    }

    /** The owner types a line and sends a face; both reach the room's chat room and chat. */
    @Test
    public void ownerSendsAChatLineAndAFace() throws Exception {
        enter();
        // The send icon opens the input bar; the send button below posts the typed line.
        activity.findViewById(R.id.icon_room_send_msg).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_layout).getVisibility());
        ((TextView) activity.findViewById(R.id.input_edit)).setText("晚上好");
        activity.findViewById(R.id.input_send).performClick();
        View chat = activity.findViewById(R.id.message_view);
        waitFor(() -> texts(chat).contains("晚上好"));
        assertTrue(texts(chat), texts(chat).contains("晚上好"));
        // Counted after the typed line so the face check can expect exactly one more message; the
        // last message is that line.
        int sent = ImHub.chatRoomMessages(String.valueOf(room.getRoomId())).size();
        assertEquals("晚上好", ImHub.chatRoomMessages(String.valueOf(room.getRoomId())).get(sent - 1).getContent());

        // The face icon opens a dialog whose grid must hold exactly two faces, 开心 then 骰子.
        activity.findViewById(R.id.icon_room_face).performClick();
        Dialog faces = ShadowDialog.getLatestDialog();
        RecyclerView grid = faces.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("开心\n骰子\n", texts(grid));
        // Child 1 is the 骰子 face.
        grid.getChildAt(1).performClick();
        // A face reaches chat as exactly one more chat-room message, and its chat line has an
        // ASCII colon and space, unlike the full-width colon of text lines.
        waitFor(() -> ImHub.chatRoomMessages(String.valueOf(room.getRoomId())).size() == sent + 1 && texts(chat).contains(": "));
        assertTrue(texts(chat), texts(chat).contains(": "));
        assertEquals(sent + 1, ImHub.chatRoomMessages(String.valueOf(room.getRoomId())).size());
    }

    /** The owner takes a seat from its menu, mutes the mic, plays billiards, leaves. */
    @Test
    public void ownerTakesASeatPlaysBilliardsAndLeaves() throws Exception {
        enter();
        RecyclerView seats = activity.findViewById(R.id.recycler_view);
        // Child 1 of the seat grid is mic position 0, as the assertion below shows; the owner's
        // tap on an empty seat opens a menu whose first item takes the seat.
        seats.getChildAt(1).findViewById(R.id.up_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
        assertEquals(0, AvRoomDataManager.get().getMicPosition(AuthModel.get().getCurrentUid()));
        View player = activity.findViewById(R.id.tv_music_name);
        // The music player name must show once the owner is seated.
        waitFor(() -> player != null && player.isShown());

        // Muting is read right after the click with no wait, so it must take effect synchronously.
        activity.findViewById(R.id.icon_room_open_mic).performClick();
        assertTrue(RtcEngineManager.get().isMute);

        // The billiards button shows for the seated owner; the first tap starts a round and shows
        // cancel_dragon, the second puts a 桌球 line into chat.
        View billiards = activity.findViewById(R.id.play_dragon);
        assertEquals(View.VISIBLE, billiards.getVisibility());
        billiards.performClick();
        waitFor(() -> AvRoomDataManager.get().haveStartDragon);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_dragon).getVisibility());
        billiards.performClick();
        View chat = activity.findViewById(R.id.message_view);
        waitFor(() -> texts(chat).contains("桌球"));
        // (?s) lets .* cross the line breaks of the joined chat text; the line must read
        // full-width colon, 桌球, then three comma-separated numbers.
        assertTrue(texts(chat), texts(chat).matches("(?s).*：桌球\\d+,\\d+,\\d+.*"));

        activity.findViewById(R.id.room_more).performClick();
        // Item 2 of the more menu leaves the room and closes the screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(activity.isFinishing());
    }

    /** A visitor the owner puts on a seat takes it; when the room closes the owner's card shows. */
    @Test
    public void visitorIsPutOnASeatThenSeesTheRoomClose() throws Exception {
        String owner = String.valueOf(room.getUid());
        String roomId = String.valueOf(room.getRoomId());
        // From here the app's user is the visitor, so enter opens the owner's room as a guest.
        long visitor = signIn("13800000062");
        enter();

        ImHub.enterChatRoom(roomId, owner, "房主", null);
        // The owner joins the chat room and sends a custom message whose data names the visitor's
        // uid and micPosition 2; the screen seats its own user there in response.
        ImHub.sendChatRoomCustom(roomId, owner, "{\"first\":8,\"second\":81,\"data\":{\"uid\":\"" + visitor + "\",\"micPosition\":2}}");
        waitFor(() -> AvRoomDataManager.get().isOnMic(visitor));
        assertEquals(2, AvRoomDataManager.get().getMicPosition(visitor));
        // Queue entries are JSON keyed by seat position; the regex keeps only the digits after
        // uid, quoted or not.
        assertEquals(String.valueOf(visitor), ImHub.queue(roomId).get("2").replaceAll(".*\"uid\":\"?(\\d+).*", "$1"));

        // Closing the chat room switches the screen to a closed-room card with a home button, the
        // owner's nick and a back button.
        ImHub.closeChatRoom(roomId);
        waitFor(() -> activity.findViewById(R.id.home_page_btn) != null);
        assertTrue(activity.findViewById(R.id.home_page_btn).isShown());
        // The nick sits beside the home button, under the same parent.
        View closed = (View) activity.findViewById(R.id.home_page_btn).getParent();
        assertEquals("房主", ((TextView) closed.findViewById(R.id.nick)).getText().toString());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A visitor who enters after the owner locked mic 3 and muted mic 4 sees both and may not sit on mic 3. */
    @Test
    public void visitorSeesTheLockedAndMutedSeatsAndIsRefusedTheLockedOne() throws Exception {
        // Done as the owner before the visitor signs in, so the seats are set when the visitor
        // enters.
        String roomId = String.valueOf(room.getRoomId());
        HomePartyModel owners = new HomePartyModel();
        // Locking takes the owner's uid as a string plus the login ticket.
        owners.lockMicroPhone(3, String.valueOf(room.getUid()), AuthModel.get().getTicket(), null);
        owners.closeMicroPhone(4, room.getUid(), null);
        // The lock and the mute each add one chat-room message; waiting for both keeps them ahead
        // of the visitor's entry.
        waitFor(() -> ImHub.chatRoomMessages(roomId).size() == 2);
        long visitor = signIn("13800000063");
        enter();
        RecyclerView seats = activity.findViewById(R.id.recycler_view);
        // Seat children sit one past their mic position, so child 4 is mic 3 and child 5 is mic 4.
        waitFor(() -> seats.getChildAt(4).findViewById(R.id.lock_image).isShown());
        assertTrue(seats.getChildAt(4).findViewById(R.id.lock_image).isShown());
        assertTrue(seats.getChildAt(5).findViewById(R.id.mute_image).isShown());
        // A seat taken is in the chat room's queue at once; the lock check refuses before asking.
        seats.getChildAt(4).findViewById(R.id.lock_image).performClick();
        // A single idle runs the click's main-thread work; nothing here is polled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ImHub.queue(roomId).containsKey("3"));
        assertTrue(!AvRoomDataManager.get().isOnMic(visitor));
    }

    /** Members load page by page: an empty later page or a failed fetch keeps those loaded. */
    @Test
    public void anEmptyLaterPageOrAFailedFetchOfMembersKeepsTheLoadedOnes() throws Exception {
        enter();
        String roomId = String.valueOf(room.getRoomId());
        HomePartyModel model = new HomePartyModel();
        // Each answer appends a member count or fail plus the code, so the list keeps the order of
        // replies.
        List<Object> answers = new ArrayList<>();
        CallBack<List<ChatRoomMember>> callBack = new CallBack<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> data) {
                answers.add(data.size());
            }

            @Override
            public void onFail(int code, String error) {
                answers.add("fail " + code);
            }
        };
        // Page 0 of 50 answers with one member and sets the room creator member.
        model.loadNormalMembers(roomId, 0, 50, callBack);
        waitFor(() -> answers.size() == 1);
        assertNotNull(AvRoomDataManager.get().mRoomCreateMember);

        // Page 1 is past the end and answers an empty list, not a failure.
        model.loadNormalMembers(roomId, 1, 50, callBack);
        waitFor(() -> answers.size() == 2);
        // A room id with no chat room fails with RES_ENONEXIST.
        model.loadNormalMembers("404", 0, 50, callBack);
        waitFor(() -> answers.size() == 3);
        assertEquals(Arrays.asList(1, 0, "fail " + ResponseCode.RES_ENONEXIST), answers);
        // Neither the empty page nor the failure clears the creator member set by page 0.
        assertNotNull(AvRoomDataManager.get().mRoomCreateMember);
    }

    /** A visitor the owner puts out enters the room again and takes a seat and chats there. */
    @Test
    public void visitorPutOutOfTheRoomEntersItAgain() throws Exception {
        String owner = String.valueOf(room.getUid());
        String roomId = String.valueOf(room.getRoomId());
        // The visitor becomes the app's user and is kicked before the screen is opened again.
        long visitor = signIn("13800000064");
        putOut(visitor, false, "你已被管理员请出房间");

        enter();
        RecyclerView seats = activity.findViewById(R.id.recycler_view);
        // No menu item is picked after this tap, unlike the owner's, yet the visitor takes mic 0
        // through child 1.
        seats.getChildAt(1).findViewById(R.id.up_image).performClick();
        waitFor(() -> AvRoomDataManager.get().isOnMic(visitor));
        // getOrDefault makes an empty seat 0 fail the check with the queue printed, rather than
        // with a NullPointerException.
        assertTrue(ImHub.queue(roomId).toString(), ImHub.queue(roomId).getOrDefault("0", "").contains(String.valueOf(visitor)));
        // The visitor is online in the chat room again after the kick.
        assertTrue(ImHub.chatRoomMember(roomId, String.valueOf(visitor)).isOnline());
        ImHub.enterChatRoom(roomId, owner, "房主", null);
        ImHub.sendChatRoomText(roomId, owner, "欢迎回来");
        View chat = activity.findViewById(R.id.message_view);
        waitFor(() -> texts(chat).contains("欢迎回来"));
        assertTrue(texts(chat), texts(chat).contains("房主：欢迎回来"));
    }

    /** A blacklisted visitor is refused the room, then enters another. */
    @Test
    public void blacklistedVisitorIsRefusedTheRoomAndEntersAnother() throws Exception {
        signIn("13800000065");
        // A second user opens another room, 晨聊, which the visitor enters after the refusal.
        RoomInfo other = await(AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), 3, "晨聊", "", null, null)).values().get(0).getData();
        long visitor = signIn("13800000066");
        // putOut enters the first room and has its owner blacklist the visitor there.
        putOut(visitor, true, "你已被管理员拉入黑名单");

        // Reset so the toast read below comes from this entry attempt, not from the one putOut
        // saw.
        ShadowToast.reset();
        open(room.getUid());
        // A blacklisted visitor's screen finishes by itself and toasts the blacklist line.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("你已被管理员拉入黑名单", ShadowToast.getTextOfLatestToast());
        // Destroyed before another screen opens; tearDown then destroys only the second one.
        controller.pause().stop().destroy();

        open(other.getUid());
        // Entry is judged by the current room the shared manager holds.
        waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null);
        assertEquals(other.getRoomId(), AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        assertTrue(ImHub.chatRoomMember(String.valueOf(other.getRoomId()), String.valueOf(visitor)).isOnline());
    }

    /** visitor, in the room, is put out (or blacklisted) by the owner; the screen says said and closes. */
    private void putOut(long visitor, boolean blacklist, String said) throws InterruptedException {
        enter();
        String roomId = String.valueOf(room.getRoomId());
        String owner = String.valueOf(room.getUid());
        // The ImHub call must return true for the removal to take place.
        assertTrue(blacklist ? ImHub.blacklistMember(roomId, owner, String.valueOf(visitor))
                : ImHub.kickMember(roomId, owner, String.valueOf(visitor)));
        // The screen finishes itself on removal and says why in a toast.
        waitFor(activity::isFinishing);
        assertEquals(said, ShadowToast.getTextOfLatestToast());
        // The screen is destroyed here, so the caller must open another before tearDown runs.
        controller.pause().stop().destroy();
    }

    /** Signs up and logs in phone, who is then the app's user; gives its uid. */
    long signIn(String phone) throws InterruptedException {
        // The same steps as setUp without the profile update; afterwards every model call acts as
        // this phone's user.
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        await(AuthModel.get().login(phone, "secret123")).assertComplete();
        return AuthModel.get().getCurrentUid();
    }

    /** Every text shown under view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown also checks ancestors, so text inside hidden panels is skipped even though the
        // walk still enters them.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children follow their parent in index order, a pre-order walk; two shown rows 开心 and 骰子
        // give 开心, newline, 骰子, newline.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        // Subscribes at once and asserts nothing, so callers check the observer or read
        // values().get(0), which throws if no value came.
        TestObserver<T> observer = single.test();
        // Returns on the first value or an error, or when waitFor gives up after 10 seconds.
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 5 ms for up to 10 seconds and returns quietly on timeout, so callers assert
        // the condition afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling before each sleep runs posted UI work that may make done true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A final idle runs work posted by the step that made done true, such as a view update
        // following a state change.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
