/*
 * A horizontal scroll view used as a swipe-to-reveal row. Its LinearLayout child holds the content
 * plus a second view fixed at 80dp wide, and on release the row snaps fully open or fully closed.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;

/**
 * <p> 抽屉侧滑
 * <p>
 */

public class SliddingView extends HorizontalScrollView {

    private LinearLayout contentLayout;

    private View secondChild;

    private int secondChildWidth;

    private boolean widthApplied;

    public SliddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /*
            先调用父类的 onMeasure 方法获取到宽高之后
            再设置第二个子 view 的宽度
         */
        if (!widthApplied) {
            // Runs once and requires the first child to be a LinearLayout with at least two
            // children.
            contentLayout = (LinearLayout) getChildAt(0);
            secondChild = contentLayout.getChildAt(1);

            ViewGroup.LayoutParams layoutParams = secondChild.getLayoutParams();
            layoutParams.width = UIUtil.dip2px(getContext(), 80);
            secondChildWidth = layoutParams.width;
            widthApplied = true;

        }
    }

    /*
        松开时滑动到展开或收起的位置
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(ev);
        } else {

            int curScrollX = getScrollX();

            // Snaps at the halfway mark: with an 80dp panel of 160px, a scroll of 80px or more
            // opens it and anything less closes it. The up event is consumed here and not passed
            // to the superclass.
            if (curScrollX >= secondChildWidth / 2) {
                smoothScrollTo(secondChildWidth, 0);
            } else {
                smoothScrollTo(0, 0);
            }

            return true;
        }
    }
}
