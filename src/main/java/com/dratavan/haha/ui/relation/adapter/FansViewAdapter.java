/*
 * Binds one fan per row in two ways at once: through a FansInfoItemBinding attached to the item
 * view, and through direct view-holder calls. The sendMode flag picks between the send button with
 * a formatted nickname and the follow button. When IMFriendModel reports the fan's uid as a
 * friend, the follow button is greyed out, emptied and given no click handler. Clicks go to an
 * OnFansActionListener.
 */
package com.dratavan.haha.ui.relation.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.FansInfoItemBinding;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_library.utils.SizeUtils;

public class FansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    private boolean sendMode;
    private OnFansActionListener listener;

    protected FansViewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FansInfo data) {
        if (data == null) {
            return;
        }
        // Same cap as the attention list: the screen width less 255dp, e.g. 1080px minus 765px at
        // density 3 gives 315px.
        int maxWidth = DensityUtil.getScreenWidth(mContext) - SizeUtils.dp2px(mContext, 255.0F);
        TextView textView = holder.getView(R.id.tv_userName);
        textView.setMaxWidth(maxWidth);
        // bind attaches to, or reuses, the binding on itemView, so layout expressions read from
        // the same FansInfo that the holder calls below use.
        FansInfoItemBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setFansInfo(data);
        holder.setText(R.id.tv_userName, data.getNick())
                .setVisible(R.id.view_line, holder.getLayoutPosition() != getItemCount() - 1)
                .setVisible(R.id.attention_img, !sendMode)
                .setVisible(R.id.tv_send, sendMode)
                .setOnClickListener(R.id.tv_send, view -> {
                    if (listener != null) {
                        listener.onSendClick(data);
                    }
                })
                .setOnClickListener(R.id.rly, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap is ignored in send mode, whereas the send button only needs a
                        // listener.
                        if (listener != null && !sendMode) {
                            listener.onRowClick(data);
                        }
                    }
                });
        TextView attention = holder.getView(R.id.attention_img);
        // The uid is turned into a string for the friend lookup. For a friend, the listener is
        // removed and the button is restyled grey with no text; otherwise a tap calls
        // onFollowClick.
        if (IMFriendModel.get().isMyFriend("" + data.getUid())) {
            attention.setOnClickListener(null);
            holder.setBackgroundRes(R.id.attention_img, R.drawable.shape_stroke_cccccc);
            holder.setText(R.id.attention_img, "");
            holder.setTextColor(R.id.attention_img, mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            attention.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onFollowClick(data);
                }
            });
        }
        ImageView imageView = holder.getView(R.id.imageView);
        ImageLoader.loadAvatarImage(mContext, data.getAvatar(), imageView);
        TextView mTvNick = holder.getView(R.id.tv_nick_send);
        mTvNick.setVisibility(sendMode ? View.VISIBLE : View.GONE);
        mTvNick.setText(NickFormatter.format(data.getNick()));
        // INVISIBLE, not GONE, so the hidden level icons keep their space in the row.
        if (sendMode) {
            binding.experImage.setVisibility(View.INVISIBLE);
            binding.charmImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each callback gets the FansInfo captured when the tapped row was bound.
     */
    public interface OnFansActionListener {

        void onRowClick(FansInfo info);

        void onSendClick(FansInfo info);

        void onFollowClick(FansInfo info);
    }
}
