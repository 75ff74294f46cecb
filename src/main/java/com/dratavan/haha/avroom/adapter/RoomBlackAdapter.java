/*
 * Binds chat room members into data-bound rows that each carry an action button, and reports taps
 * on that button through OnMemberClickListener. Each row also starts an async user info lookup
 * that fills in the numeric ID, gender icon and level icons once it returns.
 */
package com.dratavan.haha.avroom.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.AbstractMemberItemBinding;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.UserModel;

public class RoomBlackAdapter extends BaseAdapter<ChatRoomMember> {
    private OnMemberClickListener listener;

    public interface OnMemberClickListener {
        void onMemberClick(ChatRoomMember member);
    }

    public RoomBlackAdapter(int layoutId, int brId) {
        super(layoutId, brId);
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BindingViewHolder helper, ChatRoomMember item) {
        bindMember(helper, item);
    }

    protected void bindMember(BindingViewHolder helper, ChatRoomMember item) {
        // The base convert runs the generic item binding before the row-specific fields below are
        // set.
        super.convert(helper, item);
        AbstractMemberItemBinding binding = (AbstractMemberItemBinding) helper.getBinding();
        ViewGroup.LayoutParams params = binding.itemContent.getLayoutParams();
        // The row content is stretched to the full screen width.
        params.width = UIUtil.getScreenWidth(mContext);
        binding.itemContent.setLayoutParams(params);
        binding.btnAction.setOnClickListener(v -> {
            if (listener != null) listener.onMemberClick(item);
        });
        // The root is tagged with the account, so the async result below writes only to a row
        // still showing the same member.
        binding.getRoot().setTag(item.getAccount());
        // The account has to parse as a long; Long.valueOf throws NumberFormatException otherwise.
        UserModel.get().getUserInfo(Long.valueOf(item.getAccount()), false).subscribe(userInfoResp -> {
            if (userInfoResp == null || !item.getAccount().equals(binding.getRoot().getTag())) return;
            binding.tvErbanNo.setText("ID:" + userInfoResp.getErbanNo());//数字id
            // Gender 1 gets the male icon and any other value the female one.
            binding.ivGender.setImageResource(userInfoResp.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female);
            UserLevelVo userLevelVo = userInfoResp.getUserLevelVo();
            // With no level object or an empty experience URL, both level icons are cleared, the
            // charm icon included.
            if (userLevelVo == null || TextUtils.isEmpty(userLevelVo.getExperUrl())) {
                binding.ivUserLevel.setImageDrawable(null);
                binding.ivCharmLevel.setImageDrawable(null);
                return;
            }
            ImageLoader.loadImage(mContext, userLevelVo.getExperUrl(), binding.ivUserLevel);
            ImageLoader.loadImage(mContext, userLevelVo.getCharmUrl(), binding.ivCharmLevel);
        });
    }

}
