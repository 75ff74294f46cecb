/*
 * setPageCount rebuilds one round dot per page and marks page 0. setSelectedPage recolours every
 * dot so that only the given page's dot uses SELECTED.
 */
package com.dratavan.haha.ui.widget.gift;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots, one per page of the gift grid; the current page's dot is white, the rest grey. */
public class PageIndicatorView extends LinearLayout {

    private static final int SELECTED = 0xFFFFFFFF;
    private static final int NORMAL = 0x66FFFFFF;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageCount(int count) {
        removeAllViews();
        // Dots are 6 dp with 3 dp on each side; at density 2 that is 12 px dots whose centres are
        // 24 px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // A count of 0 leaves no children, and this call then has nothing to colour.
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // An index outside 0..count-1 leaves every dot in NORMAL.
            dot.setColor(i == page ? SELECTED : NORMAL);
            getChildAt(i).setBackground(dot);
        }
    }
}
