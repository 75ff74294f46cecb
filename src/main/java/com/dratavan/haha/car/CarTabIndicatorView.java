/*
 * Pager tab title made of a ColorTitleView centred in a RelativeLayout, plus a small badge pinned
 * to its right edge. Every indicator callback and styling setter is passed straight to the title
 * view, so the title colour and scale follow the pager. The badge starts hidden.
 */
package com.dratavan.haha.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.title.ColorTitleView;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CarTabIndicatorView extends RelativeLayout implements IPagerTitleView {
    private Context context;
    private ColorTitleView colorTitleView;
    private View badgeView;

    public CarTabIndicatorView(Context context) {
        this(context, null);
    }

    public CarTabIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarTabIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds the views once, from whichever constructor ran; every constructor ends up here.
     */
    private void init(Context context) {
        this.context = context;
        colorTitleView = new ColorTitleView(context);
        badgeView = new View(context);
        badgeView.setBackground(context.getResources().getDrawable(R.drawable.bg_car_tab_badge));
        // Sizes are raw pixels, because LayoutParams takes pixels, so the badge is 20 by 20 pixels
        // on every screen density.
        LayoutParams params = new LayoutParams(20, 20);
        // The badge is aligned to the title by id. RelativeLayout resolves the rule by id when
        // laying out, so adding the badge before the title still works.
        params.addRule(ALIGN_RIGHT, R.id.car_indicator);
        params.leftMargin = 10;
        params.addRule(CENTER_VERTICAL, 1);
        badgeView.setLayoutParams(params);
        badgeView.setId(R.id.car_badge);
        // The badge starts GONE, so it takes no space until something makes it visible.
        badgeView.setVisibility(GONE);
        addView(badgeView);
        LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centring the title in the layout keeps it in the middle of the tab whatever width the
        // navigator gives the tab.
        params1.addRule(CENTER_IN_PARENT);
        colorTitleView.setLayoutParams(params1);
        colorTitleView.setId(R.id.car_indicator);
        addView(colorTitleView);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The enter and leave fractions are passed on unchanged, so the title's colour and scale
        // blending during a swipe comes entirely from ColorTitleView.
        colorTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        colorTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        colorTitleView.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        colorTitleView.onDeselected(index, totalCount);
    }

    public void setMinScale(float minScale) {
        colorTitleView.setMinScale(minScale);
    }

    public void setNormalColor(int normalColor) {
        colorTitleView.setNormalColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        colorTitleView.setSelectedColor(selectedColor);
    }

    public void setTextSize(float size) {
        colorTitleView.setTextSize(size);
    }

    /**
     * The text is set on the inner title view, so the badge is not affected.
     */
    public void setText(String text) {
        colorTitleView.setText(text);
    }
}
