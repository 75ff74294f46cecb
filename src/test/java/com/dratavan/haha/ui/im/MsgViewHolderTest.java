/*
 * Registers the gift and red-packet view holders with NimUIKit, then has account 3001 send both
 * custom attachments to 3002 while 3002 is logged in. It then hosts a MessageFragment for the 3001
 * conversation in a bare FragmentActivity and reads the text the holders rendered. Registration
 * comes before the fragment exists, so its message list binds these holders for the two attachment
 * types.
 */
package com.dratavan.haha.ui.im;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.im.chat.MsgViewHolderGift;
import com.dratavan.haha.ui.im.chat.MsgViewHolderRedPacket;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.im.ImHub;

/** Gift and red packet messages show in a private chat through the holders registered for them. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Test
    public void customMessagesRenderInChat() {
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        ImHub.registerAccount("3001", "t");
        ImHub.registerAccount("3002", "t");
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo("3002", "t")));

        GiftInfo gift = new GiftInfo();
        // Only the gift name and count are set; the holder shows the name after a fixed prefix and
        // the count as "x3".
        gift.setGiftName("玫瑰");
        GiftReceiveInfo info = new GiftReceiveInfo();
        info.setGift(gift);
        info.setGiftNum(3);
        GiftAttachment giftAttachment = new GiftAttachment(3, 31);
        giftAttachment.setGiftReceiveInfo(info);
        ImHub.sendCustom("3001", "3002", giftAttachment.toJson(false));
        RedPacketInfo packet = new RedPacketInfo();
        // The packet name is placed inside a fixed sentence in tv_packet_name.
        packet.setPacketName("新人");
        RedPacketAttachment packetAttachment = new RedPacketAttachment(11, 111);
        packetAttachment.setRedPacketInfo(packet);
        ImHub.sendCustom("3001", "3002", packetAttachment.toJson(false));

        // Any FragmentActivity can host the fragment, which finds its peer from the "account"
        // argument.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", "3001");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously; idling the looper then lets the message
        // list load and bind.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals("送你 玫瑰", ((TextView) fragment.getView().findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("x3", ((TextView) fragment.getView().findViewById(R.id.tv_gift_count)).getText().toString());
        assertEquals("您收到一个新人红包哦!", ((TextView) fragment.getView().findViewById(R.id.tv_packet_name)).getText().toString());
    }
}
