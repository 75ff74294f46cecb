/*
 * Builds the tab titles and the underline indicator for a navigator bar from a list of TabInfo
 * entries. The navigator asks getCount for the number of tabs, then getTitleView for each index
 * and getIndicator for the underline. A click on a title is passed to the registered
 * OnTabClickListener with that tab's index. The bottom margin given at construction lifts the
 * underline above the bottom edge of its container.
 */
package com.dratavan.haha.car;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public class CarTabAdapter extends CommonNavigatorAdapter {

    private OnTabClickListener listener;
    private List<TabInfo> tabs;
    private Context context;
    private int bottomMargin;

    public CarTabAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs; getTitleView itself does not check for null or for
        // an index outside the list.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CarTabIndicatorView indicatorView = new CarTabIndicatorView(context);
        indicatorView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_333333));
        indicatorView.setSelectedColor(ContextCompat.getColor(this.context, R.color.blue_2097fb));
        indicatorView.setMinScale(0.78f);
        indicatorView.setTextSize(18);
        indicatorView.setText(tabs.get(index).getName());

        // Only the tab whose name equals "车库" has its badge view given a different id, so that one
        // badge can be looked up apart from the others.
        if (tabs.get(index).getName().equals("车库")) {
            indicatorView.findViewById(R.id.car_badge).setId(R.id.car_badge_garage);
        }

        // The listener field is read at click time, so a listener set after the views were built
        // still receives clicks; with none set, the click is ignored.
        indicatorView.setOnClickListener(v -> {
            if (listener != null) listener.onTabClick(index);
        });
        return indicatorView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(this.context, 3));
        // A radius of half the 3dp line height gives the line fully rounded ends.
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(this.context, 1.5));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(this.context, 23));
        linePagerIndicator.setColors(Color.parseColor("#2097fb"));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the bottom margin is set, from the constructor value in pixels, so the line sits
        // that far above the bottom edge.
        layoutParams.bottomMargin = bottomMargin;

        linePagerIndicator.setLayoutParams(layoutParams);
        return linePagerIndicator;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
