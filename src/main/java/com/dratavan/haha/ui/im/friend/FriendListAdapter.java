/*
 * Binds each friend row from a UserInfo and switches the row between two modes by the isSend flag
 * fixed at construction. In send mode the send button shows and its taps go to the host's
 * child-click listener. Otherwise tapping the avatar opens that user's profile.
 */
package com.dratavan.haha.ui.im.friend;

import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.ItemUserInfoBinding;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.SizeUtils;

public class FriendListAdapter extends BaseAdapter {

    private boolean isSend;

    public FriendListAdapter(int layoutResId, int brId, boolean isSend) {
        super(layoutResId, brId);
        this.isSend = isSend;
    }

    @Override
    protected void convert(BindingViewHolder holder, Object item) {
        bindItem(holder, ((UserInfo) item));
    }

    protected void bindItem(BindingViewHolder holder, UserInfo userInfo) {
        super.convert(holder, userInfo);
        ItemUserInfoBinding binding = (ItemUserInfoBinding) holder.getBinding();
        binding.setOnline(isSend);
        binding.avatarImage.setOnClickListener(v -> {
            // Avatar taps do nothing in send mode, even though the listener is attached either
            // way.
            if (!isSend) {
                UserInfoActivity.start(mContext, JavaUtil.str2long(String.valueOf(userInfo.getUid())));
            }
        });
        holder.getView(R.id.tv_send).setVisibility(isSend ? View.VISIBLE : View.GONE);
        // Registering tv_send routes its taps to the adapter's OnItemChildClickListener, which the
        // fragment sets.
        holder.addOnClickListener(R.id.tv_send);
        // The description is capped at the screen width less 250 dp; e.g. on a 1080 px screen
        // where 250 dp comes to 750 px, the cap is 330 px.
        int maxWidth = UIUtil.getScreenWidth(mContext) - SizeUtils.dp2px(mContext, 250);
        binding.descText.setMaxWidth(maxWidth);
    }
}
