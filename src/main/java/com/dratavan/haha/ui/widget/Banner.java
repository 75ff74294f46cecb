/*
 * Keeps a RollPagerView in charge of its own touches by disabling an attached SwipeRefreshLayout
 * and asking the parent not to intercept while a finger is down. On each move it adds up the
 * horizontal and vertical travel since the gesture began, and hands mostly vertical drags back to
 * the parent. On up or cancel it turns the refresh layout back on. setSwipeRefreshLayout must be
 * called before a gesture starts for the refresh layout to be toggled, and isTouching reports
 * whether a gesture is in progress.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.rollviewpager.RollPagerView;

public class Banner extends RollPagerView {

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sums of absolute per-move distances, so back-and-forth motion adds up instead of cancelling;
     * moves of +30 then -30 pixels give totalDeltaX 60.
     */
    private float totalDeltaX, totalDeltaY;
    private float lastX, lastY, downX;
    private boolean touching;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event, UP included, first marks touching and disables refresh; the UP/CANCEL
        // branch below then restores both.
        touching = true;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each new gesture so totals never carry over between touches.
                totalDeltaX = totalDeltaY = 0;
                lastX = event.getX();
                lastY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // keep the touch only for mostly horizontal drags that did not start near the left edge
                boolean request = downX >= 100 && totalDeltaX >= totalDeltaY;
                if (request)
                    getParent().requestDisallowInterceptTouchEvent(true);
                else
                    getParent().requestDisallowInterceptTouchEvent(false);
                if (totalDeltaY > 100) {
                    if (totalDeltaX < 100) {
                    } else if (totalDeltaX == 100) {
                    } else {
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(true);
                break;
        }
        // The event always reaches the pager, whatever was decided about the parent above.
        return super.dispatchTouchEvent(event);
    }

    public boolean isTouching() {
        return touching;
    }
}
