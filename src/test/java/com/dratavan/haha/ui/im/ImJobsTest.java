/*
 * Drives the whole app from the launcher with two sign-ins on the backend: the peer first, then
 * me, and the tests treat me as the user on the home screen while ImHub delivers the peer's
 * messages. Each test starts once the IM login has completed and stops the app afterwards. Helpers
 * reach views by their position in the layout (the badge, the chat input buttons), so reordering
 * the tab bar or the message fragment breaks them. The tests cover the unread badge, recent chats,
 * the typing notice, the gift and store actions, queued broadcast gift dialogs, the lottery prompt
 * and the invite share.
 */
package com.dratavan.haha.ui.im;

import static com.dratavan.haha.AppRun.next;
import static com.dratavan.haha.AppRun.shown;
import static com.dratavan.haha.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.widget.gift.LevelTwoGiftDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LotteryAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import standin.im.ImHub;

/** IM jobs from the launcher: a logged-in user on the home screen hears from a peer. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    /**
     * Holds the backend server and the app's lifecycle for one test; tearDown stops it.
     */
    private AppRun app;
    private String peer;
    private String me;
    private Activity main;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // signIn returns a numeric uid, kept as a string because ImHub addresses accounts by
        // string.
        peer = String.valueOf(app.signIn("13800000301", "Peer"));
        me = String.valueOf(app.signIn("13800000302", "Me"));
        main = AppRun.launcher();
        // Every test sends or expects IM messages, so each begins only after AuthModel reports the
        // IM login.
        waitFor(() -> AuthModel.get().isImLogin());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The unread badge is found by position: child 1 of tab 2 in main_tab_layout.
     */
    private TextView badge() {
        return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2)).getChildAt(1);
    }

    /** The peer says text; the user opens the message tab and taps the chat. */
    private Activity openChat(String text) {
        // The text doubles as the label of the recent-chat row, which is waited for and tapped;
        // next returns the chat activity that tap started.
        ImHub.sendText(peer, me, text);
        AppRun.tap(main, "消息");
        waitFor(() -> shown(main, text) != null);
        AppRun.tap(main, text);
        return next(main);
    }

    /** The chat's input-panel buttons: image, gift, store. */
    private static View action(Activity chat, int index) {
        // The message fragment's second child holds the input-panel buttons in the order listed
        // above.
        ViewGroup fragment = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.message_fragment_container)).getChildAt(0);
        return ((ViewGroup) fragment.getChildAt(1)).getChildAt(index);
    }

    /** A message raises the badge; the recent chat shows it; dragging its count off clears the badge; a tap opens the chat. */
    @Test
    public void unreadBadgeAndRecentChats() {
        ImHub.sendText(peer, me, "hello");
        waitFor(() -> badge().getVisibility() == View.VISIBLE);
        // One unread message shows the count "1".
        assertEquals("1", badge().getText().toString());
        AppRun.tap(main, "消息");
        waitFor(() -> shown(main, "hello") != null);
        // The row sits two levels above the message text; its first child holds the peer's
        // nickname, and a long press on its second child clears that chat's unread count.
        ViewGroup row = (ViewGroup) shown(main, "hello").getParent().getParent();
        assertEquals("Peer", ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText().toString());
        row.getChildAt(1).performLongClick();
        waitFor(() -> badge().getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge().getVisibility());
        ImHub.sendText(peer, me, "hi");
        waitFor(() -> badge().getVisibility() == View.VISIBLE);
        // A long press on the badge itself clears every chat's unread count, which the SDK's total
        // of 0 confirms.
        badge().performLongClick(); // all at once
        waitFor(() -> badge().getVisibility() != View.VISIBLE);
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());

        Activity chat = openChat("hello again"); // title, typing notice, avatar → profile
        assertEquals("Peer", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // A custom notification from the peer is shown as the typing toast.
        ImHub.sendCustomNotification(peer, me, "{\"id\":1}");
        waitFor(() -> "对方正在输入...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方正在输入...", ShadowToast.getTextOfLatestToast());
        // The peer's name in the chat is a clickable text view that starts UserInfoActivity.
        AppRun.find(chat, v -> v.hasOnClickListeners() && v instanceof TextView && "Peer".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** A gift from the chat asks for a top-up without gold; with gold it reaches the peer. */
    @Test
    public void giftInChat() {
        Activity chat = openChat("hi");
        // Waits a fixed 2000 ms so the gift list the chat loads is in place before the gift button
        // is used.
        long loaded = System.currentTimeMillis() + 2000; // the chat loads the gift list meanwhile
        waitFor(() -> System.currentTimeMillis() > loaded);
        action(chat, 1).performClick();
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.btn_send);
        // The dialog's send button gets its listener only later, so the test waits for it before
        // clicking.
        waitFor(send::hasOnClickListeners);
        send.performClick();
        // With no gold the send is refused, and a DialogFragment tagged "charge" asks for a
        // top-up.
        waitFor(() -> chat.getFragmentManager().findFragmentByTag("charge") != null);
        DialogFragment prompt = (DialogFragment) chat.getFragmentManager().findFragmentByTag("charge");
        assertEquals("余额不足，是否充值", ((TextView) prompt.getDialog().findViewById(R.id.message)).getText().toString());

        // After 100 gold is credited on the server, the same button sends: the peer's history then
        // holds the opening text and the gift (second 31), and the server balance drops below 100.
        app.server.creditGold(Long.parseLong(me), 100);
        send.performClick();
        waitFor(() -> ImHub.history(peer, me).size() == 2);
        IMMessage gift = ImHub.history(peer, me).get(1);
        assertEquals(31, ((GiftAttachment) gift.getAttachment()).getSecond());
        assertEquals("x1", ((TextView) chat.findViewById(R.id.tv_gift_count)).getText().toString());
        assertTrue(app.server.getGold(Long.parseLong(me)) < 100);
    }

    /** The store button in the chat opens the decoration store for the peer. */
    @Test
    public void storeFromChat() {
        Activity chat = openChat("hi");
        action(chat, 2).performClick();
        Intent store = shadowOf(chat).getNextStartedActivity();
        // The store is matched by class name and receives the peer's uid as the long extra userId;
        // 0 is only the default when the extra is missing.
        assertEquals("com.dratavan.haha.decoration.view.DecorationStoreActivity", store.getComponent().getClassName());
        assertEquals(Long.parseLong(peer), store.getLongExtra("userId", 0));
    }

    /** An all-server gift broadcast shows its dialog over the open chat. */
    @Test
    public void broadcastGiftDialog() {
        openChat("hi");
        broadcastGift("Big");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelTwoGiftDialog);
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Big"));
    }

    /** A second broadcast that comes while the first dialog shows is shown once the first is closed. */
    @Test
    public void aSecondBroadcastGiftShowsAfterTheFirst() {
        openChat("hi");
        broadcastGift("Big");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelTwoGiftDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        // The second broadcast arrives while the first dialog is up; only after the first is
        // dismissed does a different dialog become the latest, and that one shows Star2.
        broadcastGift("Star2");
        ShadowLooper.idleMainLooper();
        first.dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Star2"));
    }

    /**
     * Builds the broadcast as a JSON string that wraps the body as a string. The body holds first
     * 3 and second 32, plus data with an image URL on the backend, level 2 and both nicknames. It
     * is sent from the fixed account 90000000.
     */
    private void broadcastGift(String sender) {
        JSONObject data = new JSONObject();
        data.put("giftUrl", app.server.getBaseUrl() + "/img/g.png");
        data.put("levelNum", 2);
        data.put("sendUserNick", sender);
        data.put("recvUserNick", "Star");
        JSONObject body = new JSONObject();
        body.put("first", 3);
        body.put("second", 32);
        body.put("data", data);
        JSONObject content = new JSONObject();
        content.put("body", body.toJSONString());
        ImHub.broadcast("90000000", content.toJSONString());
    }

    /** A lottery message makes the home screen offer the lottery chance. */
    @Test
    public void lotteryPopup() {
        // A LotteryAttachment with first 13 and second 131 from the peer makes the home screen
        // show an AlertDialog with the im_msg_lottery text.
        ImHub.sendCustom(peer, me, new LotteryAttachment(13, 131).toJson(false));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(main.getString(R.string.im_msg_lottery),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** Message tab → friends → invite → QQ: the share is tried and its outcome told (the stand-in cancels). */
    @Test
    public void inviteFriends() {
        AppRun.tap(main, "消息");
        AppRun.click(main, R.id.tv_friend);
        Activity friends = next(main);
        waitFor(() -> friends.findViewById(R.id.iv_invite) != null);
        AppRun.click(friends, R.id.iv_invite);
        AppRun.click(next(friends), R.id.tv_qq);
        // No wait comes before this check: the outcome toast is already shown when the tap
        // returns.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }
}
