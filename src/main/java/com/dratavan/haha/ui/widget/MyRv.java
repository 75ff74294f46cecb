/*
 * Turns an attached SwipeRefreshLayout off and on around each touch gesture on the list. It is
 * disabled when the first finger goes down and enabled again when the gesture ends with up or
 * cancel. The touching flag changes at the same points. Every event is still passed on to
 * RecyclerView, so scrolling works as usual.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that keeps an attached SwipeRefreshLayout from starting a refresh while a finger
 * is on the list, and reports whether it is being touched.
 */
public class MyRv extends RecyclerView {

    /**
     * Optional; when it is null, only the touching flag is tracked.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean touching;

    public MyRv(Context context) {
        super(context);
    }

    public MyRv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRv(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so the refresh layout is enabled again even when a parent
            // takes over the gesture.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTouching() {
        return touching;
    }
}
