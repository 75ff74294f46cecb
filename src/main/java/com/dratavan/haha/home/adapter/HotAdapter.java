/*
 * Binds the hot tab's room list, where item type 1 is a banner carousel built from the item's
 * banner list. Every other type is bound through Android data binding on the row view. The
 * constructor registers the type 1 and 2 layouts and fixes the banner width once from the display
 * width.
 */
package com.dratavan.haha.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.home.widget.DotIndicatorDrawables;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

/**
 * 最热tab页的适配器
 */

public class HotAdapter extends BaseMultiItemQuickAdapter<HomeRoom, BaseViewHolder> {
    private int itemWidth;// banner Item Layout width

    public HotAdapter(List<HomeRoom> data) {
        super(data);
        addItemType(1, R.layout.main_list_item_hot_banner);
        addItemType(2, R.layout.list_item_home_hot_normal_new);
        // Banner width is the display width minus 30dp of side margins.
        int margin = ScreenUtil.dip2px(24 + 6);
        itemWidth = ScreenUtil.getDisplayWidth() - margin;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, HomeRoom item) {
        if (item == null) return;
        if (item.getItemType() == 1) {
            bindBanner(helper, item);
        } else {
            // The row layout must be a data binding layout. The HomeRoom is set on the binding and
            // pending bindings run at once, so the row holds its values before it is drawn.
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setVariable(17, item);
            binding.executePendingBindings();
        }
    }

    private void bindBanner(BaseViewHolder helper, HomeRoom item) {
        if (ListUtils.isListEmpty(item.getBannerInfos())) return;
        RollPagerView rollPagerView = helper.getView(R.id.roll_view);
        ViewGroup.LayoutParams layoutParams = rollPagerView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Multiplying before dividing keeps the 345:78 ratio precise in integer math. For example,
        // itemWidth 1000 gives 78000 / 345 = 226px, while dividing first would give 2 * 78 =
        // 156px.
        layoutParams.height = (itemWidth * 78) / 345;
        rollPagerView.setLayoutParams(layoutParams);
        BannerPagerAdapter adapter = new BannerPagerAdapter(item.getBannerInfos(), mContext);
        adapter.setRoundCorners(true);
        rollPagerView.setAdapter(adapter);
        rollPagerView.setPlayDelay(3000);
        rollPagerView.setHintView(new DotIndicatorDrawables(mContext));

        rollPagerView.setHintPadding(0, 0,
                DensityUtil.dp2px(mContext, 27.0), DensityUtil.dp2px(mContext, 9.0));
        rollPagerView.setAnimationDurtion(500);
        rollPagerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
