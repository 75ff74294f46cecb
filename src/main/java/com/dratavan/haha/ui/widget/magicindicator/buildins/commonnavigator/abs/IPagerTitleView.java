package com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs;

/** A navigator title: told when it is selected, deselected, and as a page scroll enters or leaves it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
