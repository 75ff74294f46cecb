package com.dratavan.haha.avroom;

import static com.dratavan.haha.AppRun.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.avroom.adapter2.GiftAdapter;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.im.ImHub;

/** Gifts, knapsack, magic and effects in a room; the user card and owner actions. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {
    /**
     * Set in every test, either directly or by giftPanel or ownerAction, because tearDown calls
     * stop() on it unconditionally.
     */
    private GiftRoom room;
    /**
     * Assigned only by giftPanel; the chat-row test reads the message list from it.
     */
    private AVRoomActivity roomScreen;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        room.stop();
    }

    @Test
    public void giftOnMicPaysTheMemberAndTellsTheRoom() throws Exception {
        // giftPanel credits 100 gold before the panel opens, and the send tap uses the panel's
        // default gift and target.
        Dialog panel = giftPanel(100);
        panel.findViewById(R.id.btn_send).performClick();
        GiftRoom.waitUntil(() -> room.message(GiftAttachment.class) != null);

        assertEquals(room.seated, room.message(GiftAttachment.class).getGiftReceiveInfo().getTargetUid());
        // The default gift moves 1 from my gold to the seated member's diamonds: 100 − 1 leaves 99
        // on the server and "99" in the panel.
        assertEquals(1, room.server.getDiamond(room.seated), 0.001);
        assertEquals(99, room.server.getGold(room.me), 0.001);
        assertEquals("99", text(panel, R.id.gift_dialog_gold));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChatRowOfAGiftShowsItsPicture() throws Exception {
        Dialog panel = giftPanel(100);
        panel.findViewById(R.id.btn_send).performClick();
        // The message view is a container whose first child is the chat RecyclerView.
        RecyclerView chat = (RecyclerView) ((ViewGroup) roomScreen.findViewById(R.id.message_view)).getChildAt(0);
        GiftRoom.waitUntil(() -> chat.getChildCount() > 0 && lastRow(chat).getText().toString().contains("打赏"));
        TextView row = lastRow(chat);
        Spanned line = (Spanned) row.getText();
        // Finds where the gift picture's ImageSpan starts in the row text, so its pixel position
        // can be worked out.
        int picture = line.getSpanStart(line.getSpans(0, line.length(), ImageSpan.class)[0]);
        // x is the midpoint between the span character's left and right edges, with the cast
        // applied before the division: edges at 40.0 and 58.0 give (int) 98.0 / 2 = 49.
        int x = (int) (row.getLayout().getPrimaryHorizontal(picture) + row.getLayout().getPrimaryHorizontal(picture + 1)) / 2;
        // NATIVE graphics mode makes the pixels real, so an alpha of 255 at the picture's centre
        // means the image has loaded and been drawn, rather than an empty placeholder.
        GiftRoom.waitUntil(() -> Color.alpha(drawn(row).getPixel(x, row.getHeight() / 2)) == 255);

        assertTrue(line.toString().startsWith("Me 打赏 Guest "));
        assertEquals(255, Color.alpha(drawn(row).getPixel(x, row.getHeight() / 2)));
    }

    @Test
    public void knapsackGiftsCostStockNotGold() throws Exception {
        // The room has to exist before giftPanel, so that the knapsack stock can be given first;
        // giftPanel then reuses this room.
        room = new GiftRoom(false);
        room.server.giveKnapGift(room.me, 2, 2);
        Dialog panel = giftPanel(0);
        panel.findViewById(R.id.tv_noble_gift_tab).performClick();
        RecyclerView gifts = panel.findViewById(R.id.gridView);
        GiftRoom.waitUntil(() -> gifts.getAdapter().getItemCount() == 1);
        GiftInfo stock = ((GiftAdapter) gifts.getAdapter()).getGifts().get(0);
        // Stock starts at 2, so two sends count it down to 1 and then to 0. Each round waits for
        // that count before the next tap.
        for (int left = 1; left >= 0; left--) {
            int expected = left;
            panel.findViewById(R.id.btn_send).performClick();
            GiftRoom.waitUntil(() -> stock.getCount() == expected);
        }
        // A third send with no stock left must be refused with the "礼物数量不足" toast.
        panel.findViewById(R.id.btn_send).performClick();

        assertEquals("礼物数量不足", ShadowToast.getTextOfLatestToast());
        // Two knapsack sends credit the seated member 10 diamonds each (20), while my gold stays
        // at the 0 that giftPanel set.
        assertEquals(20, room.server.getDiamond(room.seated), 0.001);
        assertEquals(0, room.server.getGold(room.me), 0.001);
    }

    @Test
    public void magicIsPaidLikeAGift() throws Exception {
        Dialog panel = giftPanel(100);
        // Opening the magic tab fills its list asynchronously, so the send is only tapped once the
        // list has an adapter.
        panel.findViewById(R.id.tv_magic).performClick();
        GiftRoom.waitUntil(() -> ((RecyclerView) panel.findViewById(R.id.rv_magic)).getAdapter() != null);
        panel.findViewById(R.id.btn_send).performClick();
        GiftRoom.waitUntil(() -> room.message(MagicAttachment.class) != null);

        assertEquals(room.seated, room.message(MagicAttachment.class).getMagicReceivedInfo().getTargetUid());
        // Magic costs 10 gold here (100 − 10 = 90) and credits the same 10 as diamonds to the
        // member on mic 0.
        assertEquals(90, room.server.getGold(room.me), 0.001);
        assertEquals(10, room.server.getDiamond(room.seated), 0.001);
    }

    @Test
    public void aReceivedGiftShowsItsBanner() throws Exception {
        room = new GiftRoom(false);
        AVRoomActivity activity = room.enter();
        // The seated guest sends a gift message to the chat room as JSON with first 3 and second
        // 31, carrying gift 2 with a count of 5.
        ImHub.sendChatRoomCustom(String.valueOf(room.roomId), String.valueOf(room.seated), "{\"first\":3,\"second\":31,\"data\":"
                + "{\"uid\":" + room.seated + ",\"nick\":\"Guest\",\"giftId\":2,\"giftNum\":5,\"targetNick\":\"Me\",\"targetAvatar\":\"a\"}}");
        // The banner shows the count as "x" followed by giftNum, so "x5" means the message was
        // received and shown.
        GiftRoom.waitUntil(() -> "x5".equals(text(activity, R.id.gift_number)));

        assertEquals("Heart", text(activity, R.id.gift_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void myCarDrivesInWithMe() throws Exception {
        room = new GiftRoom(false);
        // 100 gold is credited first so that the car/buy call has something to pay with.
        room.server.creditGold(room.me, 100);
        String me = "uid=" + room.me + "&ticket=" + AuthModel.get().getTicket();
        // Buying and then driving car 1 through the backend selects it before entering, so
        // entering the room posts my car entrance.
        room.call("car/buy?" + me + "&carId=1");
        room.call("car/drive?" + me + "&carId=1");
        AVRoomActivity activity = room.enter();
        GiftRoom.waitUntil(() -> room.message(CarAttachment.class) != null);

        CarAttachment car = room.message(CarAttachment.class);
        assertEquals("Me drove in Scooter", car.nick + " drove in " + car.msg);
        assertEquals(room.me, car.uid);
        GiftRoom.waitUntil(() -> activity.findViewById(R.id.room_car_svga).isShown());
        assertTrue(activity.findViewById(R.id.room_car_svga).isShown());
    }

    @Test
    public void aCarThatFailedToLoadIsNotReplayedAfterTheNextCar() throws Exception {
        room = new GiftRoom(false);
        AVRoomActivity activity = room.enter();
        ImageView car = activity.findViewById(R.id.room_car_svga);
        // The first car's effect points at a file the server does not serve, so its animation
        // cannot load.
        driveIn(room.server.getBaseUrl() + "/files/none");
        // Wall-clock time is used so the failed load gets a real second to fail, because waitUntil
        // only advances the looper while real time passes.
        long failed = System.currentTimeMillis() + 1000;
        GiftRoom.waitUntil(() -> System.currentTimeMillis() > failed);
        // The second car's effect is a real image, so it should be the one that plays.
        driveIn(room.server.getBaseUrl() + "/img/car-effect-1.png");
        GiftRoom.waitUntil(() -> car.getDrawable() != null);
        Drawable played = car.getDrawable();
        // Watches for up to 3 s for the drawable to change. A change would mean the failed first
        // car was played after the second.
        long quiet = System.currentTimeMillis() + 3000;
        GiftRoom.waitUntil(() -> car.getDrawable() != played || System.currentTimeMillis() > quiet);

        assertNotNull(played);
        // The same drawable still showing proves nothing replaced the second car's animation.
        assertSame(played, car.getDrawable());
    }

    @Test
    public void theSeatAvatarOpensACardToFollowFrom() throws Exception {
        room = new GiftRoom(false);
        // card() taps the mic 0 avatar, which in a non-owner room is the guest who owns the room.
        Dialog card = card();
        GiftRoom.waitUntil(() -> item(card, "关注Ta") != null);

        assertEquals("Guest", text(card, R.id.tv_card_nick));
        // The card's content area is visible when the member has no pretty number.
        assertEquals(View.VISIBLE, card.findViewById(R.id.fl_content).getVisibility()); // no pretty number
        assertTrue(item(card, "送礼物") != null);
        item(card, "关注Ta").performClick();
        GiftRoom.waitUntil(() -> room.call("fans/islike?uid=" + room.me + "&isLikeUid=" + room.seated).get("data").getAsBoolean());
    }

    @Test
    public void theOwnerKicksAMemberOut() throws Exception {
        ownerAction("踢出房间", true);
        GiftRoom.waitUntil(() -> ImHub.chatRoomMember(roomId(), String.valueOf(room.seated)) == null);

        // Kicking also frees mic 0, which the guest held.
        assertFalse(ImHub.queue(roomId()).containsKey("0"));
        // The last queue message must carry second code 181.
        assertEquals(181, room.message(RoomQueueMsgAttachment.class).getSecond());
    }

    @Test
    public void theOwnerMakesAnAdmin() throws Exception {
        // Making an admin has no confirmation dialog, so no alert is confirmed.
        ownerAction("设为管理员", false);
        GiftRoom.waitUntil(() -> AvRoomDataManager.get().isRoomAdmin(String.valueOf(room.seated)));

        assertTrue(AvRoomDataManager.get().isRoomAdmin(String.valueOf(room.seated)));
    }

    @Test
    public void theOwnerBlacklistsAMember() throws Exception {
        ownerAction("拉入黑名单", true);
        // Blacklisting both posts a queue message and frees mic 0, so the test waits for both
        // before asserting.
        GiftRoom.waitUntil(() -> room.message(RoomQueueMsgAttachment.class) != null && !ImHub.queue(roomId()).containsKey("0"));

        // The guest stays a chat room member but is flagged as blacklisted, unlike a kick, which
        // removes the member.
        assertTrue(ImHub.chatRoomMember(roomId(), String.valueOf(room.seated)).isInBlackList());
        // Blacklisting is told apart from kicking (181) by second code 182.
        assertEquals(182, room.message(RoomQueueMsgAttachment.class).getSecond());
    }

    @Test
    public void myCardTakesMeOffMySeat() throws Exception {
        room = new GiftRoom(false);
        // Seats me on mic 1. In the seat list that is adapter position 2, because position 0 is
        // the owner's seat.
        ImHub.updateQueue(roomId(), "1", "{\"uid\":" + room.me + ",\"nick\":\"Me\",\"gender\":1}");
        // On my own card the action is a bottom-row button, not a flexbox item, so button() is
        // used.
        button(card(2), "下麦旁听").performClick();
        GiftRoom.waitUntil(() -> !AvRoomDataManager.get().isOnMic(room.me));

        assertFalse(ImHub.queue(roomId()).containsKey("1"));
        // Only my seat is freed; the guest on mic 0 stays.
        assertTrue(AvRoomDataManager.get().isOnMic(room.seated));
    }

    @Test
    public void theOwnerTakesAMemberOffASeat() throws Exception {
        room = new GiftRoom(true);
        button(card(1), "抱Ta下麦").performClick();
        GiftRoom.waitUntil(() -> room.message(RoomQueueMsgAttachment.class) != null && !AvRoomDataManager.get().isOnMic(room.seated));

        assertFalse(ImHub.queue(roomId()).containsKey("0"));
        // Taking a member off a seat uses second code 82, and the message names the guest's uid.
        assertEquals(82, room.message(RoomQueueMsgAttachment.class).getSecond());
        assertEquals(String.valueOf(room.seated), room.message(RoomQueueMsgAttachment.class).uid);
    }

    /** The seated guest drives into the room with a car whose animation is at effect. */
    private void driveIn(String effect) {
        ImHub.sendChatRoomCustom(roomId(), String.valueOf(room.seated), "{\"first\":15,\"second\":151,\"data\":"
                + "{\"uid\":" + room.seated + ",\"nick\":\"Guest\",\"msg\":\"Scooter\",\"effect\":\"" + effect + "\"}}");
    }

    /**
     * Credits gold, opens the room screen and taps the gift icon, then waits until the panel shows
     * exactly that gold. This ensures the panel has loaded the balance before any send.
     */
    private Dialog giftPanel(double gold) throws Exception {
        // Builds a non-owner room only if the test has not already made one.
        if (room == null) {
            room = new GiftRoom(false);
        }
        room.server.creditGold(room.me, gold);
        roomScreen = room.enter();
        roomScreen.findViewById(R.id.icon_room_send_gift).performClick();
        GiftRoom.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The gold is compared as an int string, so 100.0 must show as "100".
        GiftRoom.waitUntil(() -> String.valueOf((int) gold).equals(text(panel, R.id.gift_dialog_gold)));
        return panel;
    }

    private Dialog card() {
        return card(1);
    }

    /** Taps the avatar on the seat at position (0 = the owner's, 1 = mic 0) and gives the card. */
    private Dialog card(int position) {
        RecyclerView seats = room.enter().findViewById(R.id.micro_view).findViewById(R.id.recycler_view);
        GiftRoom.waitUntil(() -> seats.findViewHolderForAdapterPosition(position) != null);
        seats.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.avatar).performClick();
        GiftRoom.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private void ownerAction(String text, boolean confirm) throws Exception {
        room = new GiftRoom(true);
        item(card(), text).performClick();
        if (confirm) {
            // Taps the positive button of the latest alert, which is the confirm dialog the chosen
            // item raised.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Looks through the card's flexbox for the item whose text child reads text. It returns null
     * when there is none, so a caller can wait until the menu has filled.
     */
    private static View item(Dialog card, String text) {
        ViewGroup items = card.findViewById(R.id.flexbox);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.equals(((TextView) items.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Looks through the card's bottom row, skipping children that are not TextViews, and returns
     * null when no text matches.
     */
    private static View button(Dialog card, String text) {
        ViewGroup row = card.findViewById(R.id.ll_botton);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && text.equals(((TextView) row.getChildAt(i)).getText().toString())) {
                return row.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Uses the last row that is laid out on screen, not the last adapter item, and reads its
     * content text.
     */
    private static TextView lastRow(RecyclerView chat) {
        return chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.tv_content);
    }

    /**
     * Accepts either a Dialog or an Activity. The view with that id must be a TextView, or the
     * cast fails.
     */
    private static String text(Object screen, int id) {
        View view = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((android.app.Activity) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private String roomId() {
        return String.valueOf(room.roomId);
    }
}
