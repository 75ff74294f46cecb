/*
 * Inflates the shared notice layout and fills its one text view from the attachment at each bind.
 */
package com.dratavan.haha.ui.im.chat;

import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.im.custom.bean.NoticeAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * A notice (10) in a private chat: shows its title.
 */
public class MsgViewHolderContent extends MsgViewHolderBase {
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
        // The attachment must be a NoticeAttachment, or the cast throws ClassCastException.
        tvContent.setText(((NoticeAttachment) message.getAttachment()).getTitle());
    }
}
