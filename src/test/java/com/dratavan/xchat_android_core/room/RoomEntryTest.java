/*
 * Exercises room flows end to end. AvRoomModel opens a room on the BackendServer and enters it,
 * and ImHub drives the IM SDK's chat room from the test side. AvRoomDataManager and
 * RtcEngineManager hold the resulting room, seat and audio state. setUp signs up one account by
 * writing AuthModel's session fields and logging the IM client in, then records every RoomEvent
 * from IMNetEaseManager. tearDown disposes that subscription and releases the room data before
 * stopping the app. The box test uses BoxModel, with gold credited directly on the server.
 */
package com.dratavan.xchat_android_core.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.ChatRoomKickOutReason;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;
import standin.im.ImHub;

/**
 * Opening a room on the backend and entering its chat room through the IM stand-in; the room's
 * seat queue as other members change it; the room's treasure box.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEntryTest {
    private AppRun app;
    private BackendServer server;
    /**
     * Every chat room event since setUp, in arrival order; tests read the newest with size() - 1
     * or scan the whole list.
     */
    private final List<RoomEvent> events = new ArrayList<>();
    private Disposable subscription;
    /**
     * The data object of the oauth/token reply for the setUp account; uid and ticket are read from
     * it, as a long or a string as each call needs.
     */
    private JSONObject me;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        // The account must exist and be logged in, on the backend and on IM, before any room is
        // opened for its uid.
        me = signUpAndLogIn("13800000001");
        subscription = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(events::add);
    }

    @After
    public void tearDown() {
        subscription.dispose();
        // AvRoomDataManager is reached through a static get(), so it is released here rather than
        // left holding this test's room for the next one.
        AvRoomDataManager.get().release();
        app.stop();
    }

    @Test
    public void openedRoomIsEnteredThroughItsChatRoom() throws Exception {
        RoomResult opened = await(AvRoomModel.get().openRoom(me.getLongValue("uid"), 3, "夜聊", "欢迎", null, null).toObservable());
        assertTrue(opened.isSuccess());
        RoomInfo room = opened.getData();

        // enterRoom is keyed by the owner's uid, not the room id. The user joins RTC in the
        // audience role until taking a seat, as the seat test shows.
        await(AvRoomModel.get().enterRoom(room.getUid(), 0));

        AvRoomDataManager manager = AvRoomDataManager.get();
        assertEquals(room.getRoomId(), manager.mCurrentRoomInfo.getRoomId());
        assertTrue(manager.isRoomOwner());
        assertEquals(room.getRoomId(), RtcEngineManager.get().getChannelId());
        assertTrue(RtcEngineManager.get().isAudienceRole);
        // The backend counts the owner as in the room; opening again is refused with 1500.
        assertEquals(1, await(AvRoomModel.get().getUserRoom(room.getUid()).toObservable()).getData().getOnlineNum());
        assertEquals(1500, await(AvRoomModel.get().openRoom(me.getLongValue("uid"), 3, "再开", "", null, null).toObservable()).getCode());
    }

    @Test
    public void seatQueueChangesMoveMembersAndClosingKicksOut() throws Exception {
        RoomInfo room = await(AvRoomModel.get().openRoom(me.getLongValue("uid"), 3, "夜聊", "", null, null).toObservable()).getData();
        // ImHub keys chat rooms and their queues by the room id as a string.
        String roomId = String.valueOf(room.getRoomId());
        ImHub.registerAccount("777", "t");
        ImHub.enterChatRoom(roomId, "777", "小明", null);
        // Member 777 joins and takes queue key "0" before the owner enters, so the owner's entry
        // must load a queue that already has someone in it. The value is the member JSON the app
        // parses; gender 2 is read back later.
        ImHub.updateQueue(roomId, "0", "{\"uid\":777,\"nick\":\"小明\",\"gender\":2}");
        await(AvRoomModel.get().enterRoom(room.getUid(), 0));
        AvRoomDataManager manager = AvRoomDataManager.get();
        assertEquals(0, manager.getMicPosition("777"));

        // The member moves to seat 3: the seat held before is left.
        ImHub.updateQueue(roomId, "3", "{\"uid\":777,\"nick\":\"小明\",\"gender\":2}");
        // The queue change is delivered as main-looper work, so the looper is idled before the
        // manager is read.
        idle();
        // getMicPosition is called with the uid both as a long and as a string in this test; both
        // find the same member.
        assertEquals(3, manager.getMicPosition(777L));
        assertNull(manager.getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember);
        assertEquals(2, manager.getRoomQueueMemberInfoByMicPosition(3).gender);
        RoomEvent up = events.get(events.size() - 1);
        assertEquals(RoomEvent.UP_MIC, up.getEvent());
        assertEquals(3, up.getMicPosition());

        // The owner cannot take a member's seat; taking a free one and then another leaves the first.
        RoomBaseModel seats = new RoomBaseModel();
        List<String> outcomes = new ArrayList<>();
        String mine = me.getString("uid");
        // Seat 3 is held by 777, so this call fails with the server's text; seat 2 is free and
        // succeeds, and the later move to seat 5 also succeeds.
        seats.upMicroPhone(3, mine, roomId, false, record(outcomes));
        seats.upMicroPhone(2, mine, roomId, false, record(outcomes));
        idle();
        seats.upMicroPhone(5, mine, roomId, false, record(outcomes));
        idle();
        assertEquals("[fail 该麦位已有人, ok 上麦成功, ok 上麦成功]", outcomes.toString());
        assertEquals(5, manager.getMicPosition(mine));
        // Key "2" is gone from ImHub's own queue, so the move to seat 5 left the old seat in the
        // chat room, not just locally. Being seated also takes RTC out of the audience role.
        assertFalse(ImHub.queue(roomId).containsKey("2"));
        assertFalse(RtcEngineManager.get().isAudienceRole);
        // Leaving seat 5 clears the owner's seat and puts RTC back into the audience role.
        seats.downMicroPhone(5, record(outcomes));
        idle();
        assertFalse(manager.isOnMic(mine));
        assertTrue(RtcEngineManager.get().isAudienceRole);

        // pollQueue removes key "3" on the IM side, and the manager answers with DOWN_MIC for 777.
        ImHub.pollQueue(roomId, "3");
        idle();
        assertFalse(manager.isOnMic("777"));
        assertEquals(RoomEvent.DOWN_MIC, events.get(events.size() - 1).getEvent());

        // Closing the chat room from the IM side reaches the app as KICK_OUT_ROOM with the
        // invalid-room reason, and the RTC channel id resets to 0.
        ImHub.closeChatRoom(roomId);
        idle();
        RoomEvent kicked = events.get(events.size() - 1);
        assertEquals(RoomEvent.KICK_OUT_ROOM, kicked.getEvent());
        assertEquals(ChatRoomKickOutReason.CHAT_ROOM_INVALID, kicked.getReason().getReason());
        assertEquals(0, RtcEngineManager.get().getChannelId());
    }

    /** A room link that dropped in a room since left brings no seat of that room into the next room entered. */
    @Test
    public void aDropInALeftRoomBringsNoSeatIntoTheNextRoom() throws Exception {
        // In the first room the owner holds seat 2 when the IM link drops, and the room is then
        // exited without the link ever coming back.
        RoomInfo first = await(AvRoomModel.get().openRoom(me.getLongValue("uid"), 3, "夜聊", "", null, null).toObservable()).getData();
        String firstId = String.valueOf(first.getRoomId());
        String mine = me.getString("uid");
        await(AvRoomModel.get().enterRoom(first.getUid(), 0));
        new RoomBaseModel().upMicroPhone(2, mine, firstId, false, record(new ArrayList<>()));
        idle();
        assertEquals(2, AvRoomDataManager.get().getMicPosition(mine));
        ImHub.chatRoomLink(firstId, mine, StatusCode.NET_BROKEN);
        idle();
        AvRoomModel.get().exitRoom(record(new ArrayList<>()));
        idle();

        // A second account is made and its room opened through raw HTTP calls that leave AuthModel
        // alone, so the app's session stays with the setUp account.
        call("GET", "acc/sms?phone=13800000002&type=1", null);
        call("POST", "acc/signup", "phone=13800000002&smsCode=" + server.getSmsCode("13800000002") + "&password=secret1");
        JSONObject other = call("POST", "oauth/token", "phone=13800000002&password=secret1").getJSONObject("data");
        call("POST", "room/open", "uid=" + other.getString("uid") + "&ticket=" + other.getString("ticket") + "&type=3&title=B");
        await(AvRoomModel.get().enterRoom(other.getLongValue("uid"), 0));
        // The second room's id is read from the manager, since the raw open call's reply is not
        // kept.
        String secondId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // A drop followed by a relogin in the second room should give the one ROOM_RECONNECT. The
        // loop then checks that no reconnect carries seat info and that there is exactly one, so
        // the drop in the first room produced none.
        ImHub.chatRoomLink(secondId, mine, StatusCode.NET_BROKEN);
        idle();
        ImHub.chatRoomLink(secondId, mine, StatusCode.LOGINED);
        idle();

        int reconnects = 0;
        for (RoomEvent event : events) {
            if (event.getEvent() == RoomEvent.ROOM_RECONNECT) {
                assertNull(event.roomQueueInfo);
                reconnects++;
            }
        }
        assertEquals(1, reconnects);
    }

    @Test
    public void boxKeysAreBoughtWithGoldAndSpentOnDraws() throws Exception {
        RoomInfo room = await(AvRoomModel.get().openRoom(me.getLongValue("uid"), 3, "夜聊", "", null, null).toObservable()).getData();
        // Set directly instead of entering, so the box calls below have this room current without
        // a chat room.
        AvRoomDataManager.get().mCurrentRoomInfo = room;

        // waitFor is used here instead of await, because await asserts that no error occurred.
        TestObserver<KeyInfo> refused = BoxModel.get().buyKey(10).test();
        waitFor(refused);
        refused.assertError(BalanceNotEnoughExeption.class);

        // After 1000 gold is credited, the reply's gold is 1000 minus 10 key prices; at a price of
        // 20 that would be 1000 - 200 = 800.
        server.creditGold(me.getLongValue("uid"), 1000);
        KeyInfo bought = await(BoxModel.get().buyKey(10).toObservable());
        assertEquals(10, bought.getKeyNum());
        assertEquals(1000 - 10 * bought.getKeyPrice(), bought.getGoldNum(), 0.001);

        // Opening with 3 of the 10 keys leaves 7, the prize counts in the list add up to 3, and a
        // fresh getKeyInfo agrees on 7.
        OpenBoxResult opened = await(BoxModel.get().openBox(3, false).toObservable());
        assertEquals(7, opened.getRemainKeyNum());
        int prizes = 0;
        for (PrizeInfo prize : opened.getPrizeItemList()) {
            prizes += prize.getPrizeNum();
        }
        assertEquals(3, prizes);
        assertEquals(7, await(BoxModel.get().getKeyInfo().toObservable()).getKeyNum());
    }

    /**
     * Turns each callback into a line, "ok " plus the data or "fail " plus the error text, so
     * several calls can be checked at once through the list's toString.
     */
    private static CallBack<String> record(List<String> outcomes) {
        return new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                outcomes.add("ok " + data);
            }

            @Override
            public void onFail(int code, String error) {
                outcomes.add("fail " + error);
            }
        };
    }

    /**
     * Does by raw HTTP what registration and login would do. It writes AuthModel's private
     * currentUid and ticket by reflection, so the app's models act as this account, then logs the
     * IM client in with the imAccount and imToken from the token reply.
     */
    private JSONObject signUpAndLogIn(String phone) throws Exception {
        call("GET", "acc/sms?phone=" + phone + "&type=1", null);
        call("POST", "acc/signup", "phone=" + phone + "&smsCode=" + server.getSmsCode(phone) + "&password=secret1");
        JSONObject account = call("POST", "oauth/token", "phone=" + phone + "&password=secret1").getJSONObject("data");
        // Stands for the login that the auth model does: the session it keeps.
        setField("currentUid", account.getLongValue("uid"));
        setField("ticket", account.getString("ticket"));
        // The TestObserver only serves as a latch for the IM callback: a success gives it a value,
        // and a failure or exception gives it an error that assertNoErrors reports.
        TestObserver<LoginInfo> login = new TestObserver<>();
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(account.getString("imAccount"), account.getString("imToken")))
                .setCallback(new com.netease.nimlib.sdk.RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        login.onNext(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        // onFailed carries only a code, so it is wrapped in a Throwable whose
                        // message holds that code.
                        login.onError(new Throwable("IM login " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        login.onError(exception);
                    }
                });
        login.onSubscribe(io.reactivex.disposables.Disposables.empty());
        waitFor(login);
        login.assertNoErrors();
        return account;
    }

    /**
     * Writes a declared field of the AuthModel singleton; if the field name does not exist,
     * getDeclaredField throws NoSuchFieldException and setUp fails.
     */
    private static void setField(String name, Object value) throws Exception {
        Field field = AuthModel.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(AuthModel.get(), value);
    }

    /**
     * Sends a request to the server's base URL plus path, form-encoding the body when one is
     * given, and parses the JSON reply. Any code other than 200 fails the test with the whole
     * reply as the message; an HTTP error status makes getInputStream throw first.
     */
    private JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
            return reply;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 seconds for a value or an error, idling the main looper each round. It
     * never fails by itself on a timeout and leaves that to the caller.
     */
    private static <T> void waitFor(TestObserver<T> observer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
    }

    /**
     * Asserts no error and returns the first value; after a timeout values() is empty and get(0)
     * throws.
     */
    private static <T> T await(io.reactivex.Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        waitFor(observer);
        observer.assertNoErrors();
        return observer.values().get(0);
    }
}
