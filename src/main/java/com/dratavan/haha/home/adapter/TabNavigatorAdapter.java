/*
 * Feeds a CommonNavigator with one ColorTitleView per TabInfo and a single LinePagerIndicator.
 * Title taps are sent as the tab index to an OnTabClickListener, which is read when the tap
 * happens and so may be set at any time; taps are dropped while it is null. Colors and dp sizes
 * are resolved with the constructor's context, while the views are created with the context the
 * navigator passes in.
 */
package com.dratavan.haha.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.haha.ui.widget.title.ColorTitleView;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

/**
 * Tab导航适配器
 */

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    private List<TabInfo> tabs;
    private Context context;
    private int tabTextSize = 16;
    private OnTabClickListener tabClickListener;
    /**
     * Bottom margin in pixels applied to the indicator's layout params.
     */
    private int bottomMargin;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getCount() {
        // A null tab list shows no tabs.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ColorTitleView titleView = new ColorTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_666666));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.pink_fa7197));
        titleView.setMinScale(1.0f);
        titleView.setTextSize(tabTextSize);
        titleView.setText(tabs.get(index).getName());
        // index is captured as final, so each title's listener reports its own position.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(1);
        linePagerIndicator.setLineHeight(DensityUtil.dp2px(this.context, 0.0));
        linePagerIndicator.setRoundRadius(DensityUtil.dp2px(this.context, 1.25));
        linePagerIndicator.setLineWidth(DensityUtil.dp2px(this.context, 27.0));
        linePagerIndicator.setColors(Color.parseColor("#ffffff"));
        // -1 is MATCH_PARENT for both width and height, so the indicator fills the navigator area
        // except for bottomMargin at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.bottomMargin = bottomMargin;
        linePagerIndicator.setLayoutParams(layoutParams);
        return linePagerIndicator;
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
