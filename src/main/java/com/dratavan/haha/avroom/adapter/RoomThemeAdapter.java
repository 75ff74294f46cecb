/*
 * Binds room background themes into circle items through the base data-binding adapter and turns
 * the last item into a "more" entry.
 */
package com.dratavan.haha.avroom.adapter;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.AbstractBgCircleBinding;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class RoomThemeAdapter extends BaseAdapter<BgInfo> {
    @Override
    protected void convert(BindingViewHolder helper, BgInfo item) {
        bindTheme(helper, item);
    }

    protected void bindTheme(BindingViewHolder helper, BgInfo item) {
        super.convert(helper, item);
        AbstractBgCircleBinding binding = (AbstractBgCircleBinding) helper.getBinding();
        // The last position has its image and name replaced by the more icon and "更多", so the
        // data's last element is never shown as a theme.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            binding.circleAvatar.setImageResource(R.drawable.ic_theme_more);
            binding.nameText.setText("更多");
        }
    }

    protected RoomThemeAdapter() {
        super(0, 0);
    }
}
