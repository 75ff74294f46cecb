/*
 * Shows a red-packet message in a private chat. The content view is looked up once, and each bind
 * reads the RedPacketInfo from the message's attachment to fill the name line and the amount.
 */
package com.dratavan.haha.ui.im.chat;

import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * A red packet (11) in a private chat: its name and amount.
 */
public class MsgViewHolderRedPacket extends MsgViewHolderBase {
    private TextView tvPacketName;
    private TextView tvPacketNum;

    @Override
    protected int getContentResId() {
        return R.layout.item_im_msg_red_packet;
    }

    @Override
    protected void inflateContentView() {
        tvPacketName = findViewById(R.id.tv_packet_name);
        tvPacketNum = findViewById(R.id.tv_packet_num);
    }

    @Override
    protected void bindContentView() {
        // The cast requires the message's attachment to be a RedPacketAttachment.
        RedPacketInfo info = ((RedPacketAttachment) message.getAttachment()).getRedPacketInfo();
        if (info == null) {
            return;
        }
        // The packet name fills the placeholder in the im_msg_red_packet format string.
        tvPacketName.setText(context.getString(R.string.im_msg_red_packet, info.getPacketName()));
        // The amount is turned into text first, because setText given an int reads it as a string
        // resource id.
        tvPacketNum.setText(String.valueOf(info.getPacketNum()));
    }
}
