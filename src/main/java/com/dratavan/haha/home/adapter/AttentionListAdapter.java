/*
 * Binds each followed-user row and switches its layout with the inRoom flag fixed at construction.
 * Inside a room the row shows the nickname and a send button. Outside a room it shows the name
 * block, a description and, when the user is in a room, a find button. Taps on the row, find, send
 * and cancel views go to an AttentionListener set through setListener. The listener is read when a
 * tap happens, so it may be set after rows are bound, and taps are dropped while it is null.
 */
package com.dratavan.haha.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_library.utils.SizeUtils;

import java.util.List;

/**
 * <p>  关注列表  </p>
 */
public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    /**
     * Set only by the constructor, so changing mode means building a new adapter.
     */
    private boolean inRoom = false;

    private AttentionListener listener;

    public AttentionListAdapter(List<AttentionInfo> data, boolean inRoom) {
        super(R.layout.attention_item, data);
        this.inRoom = inRoom;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        if (item == null) return;
        // Stretches the row root to the full screen width; the change takes effect only through
        // the setLayoutParams call below.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.rly).getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(mContext);
        // Caps the nickname at the screen width minus 255dp, so a long name cannot grow past it.
        // For example, a 1080px screen at density 3 leaves 1080 - 765 = 315px.
        int width = DensityUtil.getScreenWidth(mContext) - SizeUtils.dp2px(mContext, 255.0F);
        ((TextView) (helper.getView(R.id.tv_userName))).setMaxWidth(width);

        helper.getView(R.id.rly).setLayoutParams(layoutParams);

        // Gender 1 picks the male icon and any other value the female one. The divider is hidden
        // only on the last row, found by comparing the layout position with getItemCount() - 1. An
        // empty description falls back to the empty_desc string.
        helper.setText(R.id.tv_userName, NickFormatter.format(item.getNick()))
                .setText(R.id.tv_nick_send, NickFormatter.format(item.getNick()))
                .setImageResource(R.id.iv_sex, item.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female)
                .setVisible(R.id.tv_nick_send, inRoom)
                .setVisible(R.id.view_line, helper.getLayoutPosition() != getItemCount() - 1)
                .setVisible(R.id.find_him_layout, item.getUserInRoom() != null && !inRoom)
                .setVisible(R.id.ll_name, !inRoom)
                .setVisible(R.id.tv_title, !inRoom)
                .setText(R.id.tv_title, TextUtils.isEmpty(item.getUserDesc()) ?
                        mContext.getResources().getString(R.string.empty_desc) : item.getUserDesc())
                .setVisible(R.id.tv_send, inRoom)
                .setOnClickListener(R.id.find_him_layout, (view) -> {
                    if (listener != null) {
                        listener.onFindHimClicked(item);
                    }
                })
                .setOnClickListener(R.id.tv_send, view -> {
                    if (listener != null) {
                        listener.onSendClicked(item);
                    }
                })
                .setOnClickListener(R.id.rly, view -> {
                    // Whole-row taps are ignored in room mode even when a listener is set.
                    if (listener != null && !inRoom) {
                        listener.onItemClicked(item);
                    }
                }).setOnClickListener(R.id.tv_cancel, view -> {
            if (listener != null) {
                listener.onCancelClicked(item);
            }
        });

        CircleImageView imageView = helper.getView(R.id.imageView);
        ImageLoader.loadCircleAvatar(mContext, item.getAvatar(), imageView);

        ImageView ivLevel = helper.getView(R.id.iv_level);
        // Clearing the drawable when there is no URL stops a recycled row from still showing the
        // previous row's level badge; the charm badge below works the same way.
        if (!TextUtils.isEmpty(item.userLevelVo.experUrl)) {
            ImageLoader.loadImage(mContext, item.userLevelVo.experUrl, ivLevel);
        } else {
            ivLevel.setImageDrawable(null);
        }

        ImageView ivCharmLevel = helper.getView(R.id.iv_charm_level);
        if (!TextUtils.isEmpty(item.userLevelVo.charmUrl)) {
            ImageLoader.loadImage(mContext, item.userLevelVo.charmUrl, ivCharmLevel);
        } else {
            ivCharmLevel.setImageDrawable(null);
        }
    }

    public void setListener(AttentionListener listener) {
        this.listener = listener;
    }

    public interface AttentionListener {
        void onItemClicked(AttentionInfo item);

        void onFindHimClicked(AttentionInfo item);

        void onSendClicked(AttentionInfo item);

        void onCancelClicked(AttentionInfo item);
    }
}
