/*
 * Binds one followed user per row. Each row is stretched to screen width and shows the nickname,
 * description, gender icon, avatar and two level icons. Four click targets forward the row's
 * AttentionInfo to an OnAttentionActionListener. The sendMode flag switches a row between a send
 * button and the find, row and cancel actions, and it blocks the row and cancel callbacks.
 */
package com.dratavan.haha.ui.relation.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_library.utils.SizeUtils;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    private boolean sendMode;
    private OnAttentionActionListener listener;

    /**
     * Protected, so only subclasses or classes in this package can create the adapter; convert
     * simply delegates to bindItem.
     */
    protected AttentionListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        bindItem(helper, item);
    }

    /**
     * A null item leaves the recycled row exactly as it was last bound.
     */
    protected void bindItem(BaseViewHolder holder, AttentionInfo data) {
        if (data == null) {
            return;
        }
        ViewGroup.LayoutParams params = holder.getView(R.id.rly).getLayoutParams();
        params.width = DensityUtil.getScreenWidth(mContext);
        // The name gets the screen width less 255dp. For example, a 1080px-wide screen at density
        // 3 reserves 765px, which caps the name at 315px.
        int maxWidth = DensityUtil.getScreenWidth(mContext) - SizeUtils.dp2px(mContext, 255.0F);
        TextView textView = holder.getView(R.id.tv_userName);
        textView.setMaxWidth(maxWidth);
        holder.getView(R.id.rly).setLayoutParams(params);
        // The divider is hidden only at the last position: with 5 items, position 4 has no line.
        // The find button needs a non-null getUserInRoom and send mode off. A gender of 1 picks
        // the man icon, and any other value picks the female icon.
        holder.setText(R.id.tv_userName, data.getNick())
                .setVisible(R.id.view_line, holder.getLayoutPosition() != getItemCount() - 1)
                .setVisible(R.id.find_him_layout, (data.getUserInRoom() != null && !sendMode))
                .setVisible(R.id.tv_send, sendMode)
                .setText(R.id.tv_title, TextUtils.isEmpty(data.getUserDesc()) ? mContext.getResources().getString(R.string.empty_desc) : data.getUserDesc())
                .setImageResource(R.id.iv_sex, data.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female)
                .setOnClickListener(R.id.find_him_layout, view -> {
                    if (listener != null) {
                        listener.onFindHimClick(data);
                    }
                })
                .setOnClickListener(R.id.tv_send, view -> {
                    if (listener != null) {
                        listener.onSendClick(data);
                    }
                })
                .setOnClickListener(R.id.rly, view -> {
                    // Row and cancel clicks are ignored in send mode, while find and send clicks
                    // only need a listener to be set.
                    if (listener != null && !sendMode) {
                        listener.onRowClick(data);
                    }
                })
                .setOnClickListener(R.id.tv_cancel, view -> {
                    if (listener != null && !sendMode) {
                        listener.onCancelClick(data);
                    }
                });
        CircleImageView circleImageView = holder.getView(R.id.imageView);
        ImageLoader.loadAvatar(mContext, data.getAvatar(), circleImageView);
        ImageView imageView = holder.getView(R.id.iv_level);
        // userLevelVo is dereferenced directly, so every AttentionInfo bound here must carry one.
        ImageLoader.loadIcon(mContext, data.userLevelVo.experUrl, imageView);
        ImageView imageView_charm = holder.getView(R.id.iv_charm_level);
        ImageLoader.loadIcon(mContext, data.userLevelVo.charmUrl, imageView_charm);
    }

    /**
     * Every callback receives the AttentionInfo of the row that was tapped, captured when that row
     * was bound.
     */
    public interface OnAttentionActionListener {

        void onRowClick(AttentionInfo info);

        void onFindHimClick(AttentionInfo info);

        void onSendClick(AttentionInfo info);

        void onCancelClick(AttentionInfo info);
    }
}
