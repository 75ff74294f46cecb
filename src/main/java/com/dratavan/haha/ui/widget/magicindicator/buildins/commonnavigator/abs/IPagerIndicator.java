package com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs;

import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under the current title; it follows page scrolls. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
