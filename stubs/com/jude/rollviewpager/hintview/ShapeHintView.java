// Stand-in for RollViewPager (com.jude.rollviewpager): hintview.ShapeHintView.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of dots, one per page; the current page's dot uses the focus drawable. */
public abstract class ShapeHintView extends LinearLayout {

    private ImageView[] dots = new ImageView[0];
    private Drawable focus;
    private Drawable normal;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    /** Builds one dot per page. */
    public void initView(int length) {
        removeAllViews();
        focus = makeFocusDrawable();
        normal = makeNormalDrawable();
        dots = new ImageView[length];
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap / 2, 0, gap / 2, 0);
            dot.setImageDrawable(normal);
            addView(dot, lp);
            dots[i] = dot;
        }
        setCurrent(0);
    }

    public void setCurrent(int current) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageDrawable(i == current ? focus : normal);
        }
    }
}
