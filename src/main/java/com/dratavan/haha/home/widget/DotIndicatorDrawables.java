/*
 * Supplies the drawables for a rolling view pager's page indicator: a wider opaque white pill for
 * the current page and a smaller translucent white dot for the others. Sizes and the corner radius
 * are given in dp and converted with the library's dip2px against this view's context.
 */
package com.dratavan.haha.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.Util;

public class DotIndicatorDrawables extends com.jude.rollviewpager.hintview.ShapeHintView {
    /**
     * Fully opaque white. normalColor below is white at alpha 0x88, about 53 percent opacity.
     */
    private int selectedColor = 0xffffffff;
    private int normalColor = Color.parseColor("#88ffffff");



    public DotIndicatorDrawables(Context context) {
        super(context);
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        drawable.setCornerRadius(Util.dip2px(getContext(), 4));
        // Width argument is 10 against makeNormalDrawable's 5; both share height 5 and corner radius 4.
        drawable.setSize(Util.dip2px(getContext(), 10), Util.dip2px(getContext(), 5));
        return drawable;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalColor);
        // A radius of 4 dp on a 5 dp square gives a nearly circular dot.
        drawable.setCornerRadius(Util.dip2px(getContext(), 4));
        drawable.setSize(Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5));
        return drawable;
    }
}
