/*
 * Each bind reads the GiftReceiveInfo from the message's attachment and fills the picture, name
 * and count views from it.
 */
package com.dratavan.haha.ui.im.chat;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * A gift (3) in a private chat: the gift's picture, name and count; "sent you" on the receiving
 * side, "you sent" on the sending side.
 */
public class MsgViewHolderGift extends MsgViewHolderBase {
    private ImageView ivGift;
    private TextView tvGiftName;
    private TextView tvGiftCount;

    @Override
    protected int getContentResId() {
        return R.layout.item_im_msg_gift;
    }

    @Override
    protected void inflateContentView() {
        ivGift = findViewById(R.id.iv_gift);
        tvGiftName = findViewById(R.id.tv_gift_name);
        tvGiftCount = findViewById(R.id.tv_gift_count);
    }

    @Override
    protected void bindContentView() {
        // The attachment must be a GiftAttachment; a null receive info returns and leaves the
        // views unchanged.
        GiftReceiveInfo info = ((GiftAttachment) message.getAttachment()).getGiftReceiveInfo();
        if (info == null) {
            return;
        }
        GiftInfo gift = info.getGift();
        // A missing gift shows an empty name in the text and no picture.
        String name = gift == null ? "" : gift.getGiftName();
        tvGiftName.setText(context.getString(isReceivedMessage() ? R.string.im_msg_gift_received : R.string.im_msg_gift_sent, name));
        // The count gets an x prefix, so 5 shows as x5.
        tvGiftCount.setText("x" + info.getGiftNum());
        if (gift != null) {
            Glide.with(context).load(gift.getGiftUrl()).into(ivGift);
        } else {
            // Clears any picture or pending load left on the view by an earlier bind.
            Glide.with(context).clear(ivGift);
        }
    }
}
