package com.dratavan.haha.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.haha.MainActivity;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.gift.LevelTwoGiftDialog;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LotteryAttachment;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** IM jobs from the launcher: a logged-in user on the home screen gets messages from a peer. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    private BackendServer server;
    private String peer;
    private long me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ImHub.reset();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        server = new BackendServer();
        server.start(0);
        UriProvider.initDevUri(server.getBaseUrl());
        RxNet.init(UriProvider.JAVA_WEB_URL);
        peer = String.valueOf(user("13800000301", "Peer"));
        me = user("13800000302", "Me");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitFor(() -> AuthModel.get().isImLogin());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long user(String phone, String nick) {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        await(AuthModel.get().login(phone, "secret123"));
        UserInfo info = new UserInfo();
        info.setUid(AuthModel.get().getCurrentUid());
        info.setNick(nick);
        info.setAvatar(server.getBaseUrl() + "/files/a.png");
        await(UserModel.get().requestUpdateUserInfo(info));
        return info.getUid();
    }

    private static <T> void await(Single<T> single) {
        Object[] box = new Object[1];
        single.subscribe(v -> box[0] = v, e -> box[0] = e);
        waitFor(() -> box[0] != null);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView badge() {
        return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2)).getChildAt(1);
    }

    /** The first row of the message tab's recent chats: [name and digest, unread count]. */
    private ViewGroup recentRow() {
        main.onTabClick(2);
        waitFor(() -> main.findViewById(R.id.recent_container) != null);
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.recent_container)).getChildAt(0)).getChildAt(0);
        return (ViewGroup) list.getChildAt(0);
    }

    private Activity start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the chat with the peer from the recent list. */
    private Activity openChat() {
        ImHub.sendText(peer, String.valueOf(me), "hi");
        waitFor(() -> false);
        recentRow().performClick();
        Activity chat = start(main);
        waitFor(() -> false);
        return chat;
    }

    /** The chat's action buttons: image, gift, store. */
    private static View action(Activity chat, int index) {
        ViewGroup fragment = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.message_fragment_container)).getChildAt(0);
        return ((ViewGroup) fragment.getChildAt(1)).getChildAt(index);
    }

    /** E3, E4, E1: a message raises the badge and shows in the recent chats; dragging the count clears it; a tap opens the chat. */
    @Test
    public void recentChatsBadgeAndChat() {
        ImHub.sendText(peer, String.valueOf(me), "hello");
        waitFor(() -> badge().getVisibility() == View.VISIBLE);
        assertEquals("1", badge().getText().toString());

        ViewGroup row = recentRow();
        ViewGroup texts = (ViewGroup) row.getChildAt(0);
        assertEquals("Peer", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("hello", ((TextView) texts.getChildAt(1)).getText().toString());
        row.getChildAt(1).performLongClick();
        waitFor(() -> badge().getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge().getVisibility());

        row.performClick();
        Activity chat = start(main);
        assertEquals("Peer", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** E9: a gift from the chat needs gold; with gold it reaches the peer as a gift message. */
    @Test
    public void giftInChat() {
        Activity chat = openChat();
        action(chat, 1).performClick();
        waitFor(() -> false);
        ShadowDialog.getLatestDialog().dismiss(); // the first opening loads the gift list
        waitFor(() -> false);
        action(chat, 1).performClick();
        waitFor(() -> false);
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.btn_send);
        send.performClick();
        waitFor(() -> false);
        DialogFragment prompt = (DialogFragment) chat.getFragmentManager().findFragmentByTag("charge");
        assertEquals("余额不足，是否充值", ((TextView) prompt.getDialog().findViewById(R.id.message)).getText().toString());

        server.creditGold(me, 100);
        send.performClick();
        waitFor(() -> ImHub.history(peer, String.valueOf(me)).size() == 2);
        IMMessage gift = ImHub.history(peer, String.valueOf(me)).get(1);
        assertEquals(31, ((GiftAttachment) gift.getAttachment()).getSecond());
        assertTrue(server.getGold(me) < 100);
    }

    /** E10: the store button in the chat opens the decoration store for the peer. */
    @Test
    public void storeFromChat() {
        Activity chat = openChat();
        action(chat, 2).performClick();
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.dratavan.haha.decoration.view.DecorationStoreActivity", store.getComponent().getClassName());
        assertEquals(Long.parseLong(peer), store.getLongExtra("userId", 0));
    }

    /** E13: an all-server gift broadcast shows its dialog over the open chat. */
    @Test
    public void broadcastGiftDialog() {
        openChat();
        JSONObject data = new JSONObject();
        data.put("giftUrl", server.getBaseUrl() + "/files/g.png");
        data.put("levelNum", 2);
        data.put("sendUserNick", "Big");
        data.put("recvUserNick", "Star");
        data.put("giftNum", 9);
        JSONObject body = new JSONObject();
        body.put("first", 3);
        body.put("second", 32);
        body.put("data", data);
        JSONObject content = new JSONObject();
        content.put("body", body.toJSONString());
        ImHub.broadcast("90000000", content.toJSONString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelTwoGiftDialog);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Big", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** E14: a lottery message makes the home screen offer the lottery chance. */
    @Test
    public void lotteryPopup() {
        ImHub.sendCustom(peer, String.valueOf(me), new LotteryAttachment(13, 131).toJson(false));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(main.getString(R.string.im_msg_lottery),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** E17: friends → invite → QQ: the share is tried and its outcome told (the stand-in cancels). */
    @Test
    public void inviteFriends() {
        main.onTabClick(2);
        waitFor(() -> false);
        main.findViewById(R.id.tv_friend).performClick();
        Activity friends = start(main);
        waitFor(() -> false);
        friends.findViewById(R.id.iv_invite).performClick();
        Activity invite = start(friends);
        invite.findViewById(R.id.tv_qq).performClick();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }
}
