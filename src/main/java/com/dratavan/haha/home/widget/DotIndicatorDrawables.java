package com.dratavan.haha.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.c;

public class DotIndicatorDrawables extends com.jude.rollviewpager.b.b {
    private int selectedColor = 0xffffffff;
    /**
     * 0x88 alpha is about 53% opaque white; selectedColor is fully opaque.
     */
    private int normalColor = Color.parseColor("#88ffffff");



    public DotIndicatorDrawables(Context context) {
        super(context);
    }

    @Override
    public Drawable a() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        drawable.setCornerRadius(c.a(getContext(), 4));
        // Width argument is 10 against b()'s 5; both share height 5 and corner radius 4.
        drawable.setSize(c.a(getContext(), 10), c.a(getContext(), 5));
        return drawable;
    }

    @Override
    public Drawable b() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalColor);
        drawable.setCornerRadius(c.a(getContext(), 4));
        drawable.setSize(c.a(getContext(), 5), c.a(getContext(), 5));
        return drawable;
    }
}
