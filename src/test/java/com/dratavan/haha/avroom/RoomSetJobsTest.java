/*
 * Tests the room's side screens against AppRun's backend server and the ImHub chat rooms, with the
 * owner logged in through the app. setUp signs up a guest through raw HTTP calls, so the app's
 * login is left to the owner who signs in after. enterRoom opens and enters the owner's room and
 * puts the guest in its chat room. Each test builds a screen with Robolectric, drives it by clicks
 * and dialogs, and checks the server's room record read back over HTTP, the chat-room member state
 * or the screen's result. The waits here fail the test on timeout.
 */
package com.dratavan.haha.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.avroom.activity.OnlineUserActivity;
import com.dratavan.haha.avroom.activity.OpenRoomActivity;
import com.dratavan.haha.avroom.activity.RoomBlackListActivity;
import com.dratavan.haha.avroom.activity.RoomInviteActivity;
import com.dratavan.haha.avroom.activity.RoomManagerListActivity;
import com.dratavan.haha.avroom.activity.RoomRankActivity;
import com.dratavan.haha.avroom.activity.RoomSettingActivity;
import com.dratavan.haha.avroom.activity.RoomTitleEditActivity;
import com.dratavan.haha.avroom.adapter.OnlineUserAdapter;
import com.dratavan.haha.avroom.widget.RoomMoreDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import standin.im.ImHub;

/**
 * The room's own screens against the backend and IM stand-ins: open a room, invite to a seat,
 * online users, managers, settings, blacklist, topic edit, rankings.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSetJobsTest {
    private AppRun app;
    /**
     * The owner's uid, which also keys the room on the server and in the ROOM_UID extra.
     */
    private long owner;
    /**
     * The guest's oauth/token data; its uid and ticket authenticate the guest's raw HTTP calls.
     */
    private JSONObject guest;
    /**
     * Set by enterRoom; stays null in a test that never enters a room.
     */
    private String roomId;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, before the first setUp.
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Signed up over raw HTTP, which leaves the app's login untouched; the owner then signs in
        // through the app.
        guest = signUp("13800000042");
        owner = app.signIn("13800000041", "房主");
        // A zero uid means the sign-in failed, and every later step needs the owner.
        assertTrue("owner signed up and logged in", owner != 0);
    }

    @After
    public void tearDown() throws Exception {
        // Leaves the room state before the app stops.
        AvRoomDataManager.get().release();
        app.stop();
        // The next test's backend gives out the same uids: the model forgets this run's users.
        for (String name : new String[]{"mInfoCache", "mUserInfoMap"}) {
            // The field's declared type picks the replacement: a Map field gets a new
            // ConcurrentHashMap, any other a new LongSparseArray.
            Field f = UserModel.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(UserModel.get(), f.getType() == Map.class ? new ConcurrentHashMap<>() : new LongSparseArray<>());
        }
    }

    /** The owner opens the room and is in it; the guest is in its chat room too. */
    private void enterRoom() throws Exception {
        // Opened as type 3 titled 夜聊; the RoomInfo comes back as the data of the first value.
        RoomInfo room = await(AvRoomModel.get().openRoom(owner, 3, "夜聊", "", null, null).toObservable()).getData();
        roomId = String.valueOf(room.getRoomId());
        // The owner enters with 0 as the second argument; the settings test later reads the
        // manager's current room.
        await(AvRoomModel.get().enterRoom(owner, 0));
        // The guest joins only the chat room, as 小明, so it is an online member without opening any
        // screen.
        ImHub.enterChatRoom(roomId, guest.getString("uid"), "小明", null);
        // Lets main-thread work from the entry run before a screen is built.
        idle();
    }

    @Test
    public void openRoomScreenOpensTheRoomAndEntersIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity screen = Robolectric.buildActivity(OpenRoomActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // Type 3 shows as 轰趴房 in the title.
        assertEquals("轰趴房", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_title)).setText("开黑");
        ((EditText) screen.findViewById(R.id.et_noti)).setText("欢迎");
        screen.findViewById(R.id.btn_open_room).performClick();
        // The screen finishes once the room is open; the room is then read back from the server by
        // the owner's uid.
        waitFor(screen::isFinishing);
        JSONObject room = call("room/get?uid=" + owner, null);
        assertEquals("开黑", room.getString("title"));
        assertEquals("欢迎", room.getString("roomDesc"));
        // It also starts the room screen with the owner's uid under ROOM_UID.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(owner, started.getLongExtra("ROOM_UID", 0));
    }

    @Test
    public void onlineUsersListTheOwnerFirstAndFollowJoins() throws Exception {
        enterRoom();
        Activity screen = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two members after enterRoom: the owner and the guest, in that order.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(owner + " " + guest.getString("uid"), accounts(list));
        JSONObject late = signUp("13800000043");
        ImHub.enterChatRoom(roomId, late.getString("uid"), "小红", null);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The late member lands between owner and guest: the owner stays first and the newer
        // joiner comes before the older one.
        assertEquals(owner + " " + late.getString("uid") + " " + guest.getString("uid"), accounts(list));
    }

    @Test
    public void inviteReturnsThePickedMemberAndSeat() throws Exception {
        enterRoom();
        // Position 4 is the seat being filled; the screen hands it back unchanged.
        Activity screen = Robolectric.buildActivity(RoomInviteActivity.class, new Intent().putExtra("position", 4)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the guest, as the account check shows; layout makes the row views exist so the
        // holder can be found.
        layout(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a row ends the screen with RESULT_INVITE, the member's account and the seat.
        assertEquals(RoomInviteActivity.RESULT_INVITE, shadowOf(screen).getResultCode());
        assertEquals(guest.getString("uid"), shadowOf(screen).getResultIntent().getStringExtra("account"));
        assertEquals(4, shadowOf(screen).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void ownerTakesAManagerRankAway() throws Exception {
        enterRoom();
        // The guest is made a manager through the IM manager before any screen opens.
        await(IMNetEaseManager.get().markManagerListBySdk(roomId, guest.getString("uid"), true, null).toObservable());
        // The owner's "more" sheet leads to the managers.
        Activity room = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        // OnlineUserActivity serves as the activity that hosts the owner's more sheet.
        new RoomMoreDialog(room).show();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_admin).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomManagerListActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the sheet started, so the manager screen gets the same extras.
        Activity screen = Robolectric.buildActivity(RoomManagerListActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The remove button of the single row asks for confirmation, which confirm presses.
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_opration).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Removing the rank makes the guest a GUEST member again.
        assertEquals(MemberType.GUEST, ImHub.chatRoomMember(roomId, guest.getString("uid")).getMemberType());
    }

    @Test
    public void blacklistedMemberIsTakenOffTheRoomBlacklist() throws Exception {
        enterRoom();
        // Blacklists the guest through the IM manager so the blacklist screen has one row.
        await(IMNetEaseManager.get().markBlackListBySdk(roomId, guest.getString("uid"), true).toObservable());
        Activity screen = Robolectric.buildActivity(RoomBlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Either a member the chat room no longer lists or a cleared blacklist flag passes.
        assertTrue(ImHub.chatRoomMember(roomId, guest.getString("uid")) == null
                || !ImHub.chatRoomMember(roomId, guest.getString("uid")).isInBlackList());
    }

    @Test
    public void settingsSaveTheNameAndTheEncryptedPassword() throws Exception {
        enterRoom();
        // The screen takes the current RoomInfo under roomInfo; the cast picks the Parcelable
        // overload of putExtra.
        Intent intent = new Intent().putExtra("roomInfo", (android.os.Parcelable) AvRoomDataManager.get().mCurrentRoomInfo);
        Activity screen = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        // Each of these taps opens a text dialog that typeInDialog fills: first the name, then the
        // password after the switch.
        screen.findViewById(R.id.name_edit).performClick();
        typeInDialog("夜聊二号");
        screen.findViewById(R.id.switch_pwd).performClick();
        typeInDialog("1234");
        // The screen shows the password as typed.
        assertEquals("1234", ((TextView) screen.findViewById(R.id.pwd_text)).getText().toString());
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(screen::isFinishing);
        JSONObject room = call("room/get?uid=" + owner, null);
        assertEquals("夜聊二号", room.getString("title"));
        // The server holds the password as DESAndBase64 of the typed text, not in plain form.
        assertEquals(DESUtils.DESAndBase64("1234"), room.getString("roomPwd"));
        // The save also changes the title of the manager's current room.
        assertEquals("夜聊二号", AvRoomDataManager.get().mCurrentRoomInfo.getTitle());
    }

    @Test
    public void topicEditIsSavedAndHandedBack() throws Exception {
        enterRoom();
        // The screen is handed the current title and an empty desc.
        Intent intent = new Intent().putExtra("title", "旧话题").putExtra("desc", "");
        Activity screen = Robolectric.buildActivity(RoomTitleEditActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText("今晚唱歌");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("排麦请扣1");
        // The done button is found by its label 完成.
        find(screen, "完成").performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject room = call("room/get?uid=" + owner, null);
        // The title field is saved as roomDesc and the desc field as introduction.
        assertEquals("今晚唱歌", room.getString("roomDesc"));
        assertEquals("排麦请扣1", room.getString("introduction"));
    }

    @Test
    public void rankingShowsWhoSentGiftsInTheRoom() throws Exception {
        enterRoom();
        // 3 of gift 2 at 10 gold each cost 30 of the 100 gold credited.
        guestSendsGift2(100, 3);
        // The guest's nick becomes Ming so the ranking row can be found by text.
        call("user/v2/update", "uid=" + guest.getString("uid") + "&ticket=" + guest.getString("ticket") + "&nick=Ming");
        Activity screen = Robolectric.buildActivity(RoomRankActivity.class).setup().get();
        // The guest heads the contribution tab with 3 x 10 gold.
        waitFor(() -> find(screen, "Ming") != null);
        // The row also shows the guest's ID:erbanNo as the server reports it.
        assertTrue(find(screen, "ID:" + call("user/get?uid=" + guest.getString("uid"), null).getString("erbanNo")) != null);
        assertTrue(find(screen, "30") != null);
    }

    /** 11500 gold heads the ranking as 1.2万, rounded half up like 12500 to 1.3万. */
    @Test
    public void rankingRoundsTenThousandsHalfUp() throws Exception {
        enterRoom();
        // 1150 gifts at 10 gold cost exactly the 11500 credited; 11500 / 10000 = 1.15, shown with
        // one decimal as 1.2万.
        guestSendsGift2(11500, 1150);
        Activity screen = Robolectric.buildActivity(RoomRankActivity.class).setup().get();
        waitFor(() -> find(screen, "1.2万") != null);
        assertTrue(find(screen, "1.2万") != null);
    }

    // ------------------------------------------------------------------ helpers

    /** The guest gets gold, then sends count of gift 2 (10 gold each) to the owner in the room. */
    private void guestSendsGift2(long gold, int count) throws Exception {
        // Gold is credited directly on the server; the gift goes through the gift/send form as the
        // guest with its ticket, to the owner in the room keyed by the owner's uid, and the reply
        // is not checked.
        app.server.creditGold(guest.getLongValue("uid"), gold);
        call("gift/send", "uid=" + guest.getString("uid") + "&ticket=" + guest.getString("ticket")
                + "&giftId=2&targetUid=" + owner + "&roomUid=" + owner + "&giftNum=" + count);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Zero specs measure without limits, and the fixed 480x800 layout then turns rows into
        // views; without it findViewHolderForAdapterPosition finds nothing.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String accounts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Accounts from the adapter's data in list order, joined by spaces; an empty list gives an
        // empty string.
        for (OnlineChatMember row : ((OnlineUserAdapter) list.getAdapter()).getData()) out.append(row.chatRoomMember.getAccount()).append(' ');
        return out.toString().trim();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void typeInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
        idle();
    }

    /** The first shown view on screen whose text is exactly text. */
    private static View find(Activity screen, String text) {
        return AppRun.find(screen, AppRun.textIs(text));
    }

    private JSONObject signUp(String phone) throws Exception {
        // The SMS code is read back from the server with type 1 and used for signup; the token
        // call's data holds the guest's uid and ticket.
        call("acc/sms?phone=" + phone + "&type=1", null);
        call("acc/signup", "phone=" + phone + "&smsCode=" + app.server.getSmsCode(phone, 1) + "&password=secret1");
        return call("oauth/token", "phone=" + phone + "&password=secret1");
    }

    /** GET path, or POST form to it. */
    private JSONObject call(String path, String form) throws Exception {
        // A non-null form makes this a form-encoded POST; otherwise it is a GET.
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.getBaseUrl() + "/" + path).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter reads the whole body as one token; an error status makes getInputStream
        // throw and fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Only the data object of the reply is returned.
            return JSON.parseObject(s.next()).getJSONObject("data");
        }
    }

    private static void idle() {
        // Runs what is queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Unlike AppRun.await, fails the test on an error or no value. */
    private static <T> T await(Observable<T> observable) {
        TestObserver<T> observer = observable.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        // Fails on an error before the first value is read; a timeout has already failed in
        // waitFor.
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** AppRun's wait, failing the test if done never came. */
    private static void waitFor(BooleanSupplier done) {
        AppRun.waitFor(done);
        // Checks done once more after the wait, so a timeout fails here with timed out, not at a
        // later, less clear assertion.
        assertTrue("timed out", done.getAsBoolean());
    }
}
