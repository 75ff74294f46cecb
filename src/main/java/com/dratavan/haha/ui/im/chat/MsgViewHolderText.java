/*
 * Shows a one-line notice in a private chat for two kinds of attachment, using the same notice
 * layout as the room-open holder.
 */
package com.dratavan.haha.ui.im.chat;

import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterAwardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * A car notice (15) or a monster hunt award (19) in a private chat: shows its text.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView tvContent;

    @Override
    protected int getContentResId() {
        return R.layout.item_im_msg_notice;
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        // The attachment is checked by type so that one holder serves both kinds; any other
        // attachment leaves the text unchanged.
        Object attachment = message.getAttachment();
        if (attachment instanceof CarAttachment) {
            // A car notice shows its msg field, and a monster award shows its title field.
            tvContent.setText(((CarAttachment) attachment).msg);
        } else if (attachment instanceof MonsterAwardAttachment) {
            tvContent.setText(((MonsterAwardAttachment) attachment).title);
        }
    }
}
