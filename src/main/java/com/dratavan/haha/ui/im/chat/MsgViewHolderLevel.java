package com.dratavan.haha.ui.im.chat;

import android.widget.TextView;

import com.dratavan.haha.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * The user's level went up (24) in a private chat: the message carries no text, so a fixed notice is shown.
 */
public class MsgViewHolderLevel extends MsgViewHolderBase {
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
        tvContent.setText(R.string.im_msg_level_up);
    }
}
