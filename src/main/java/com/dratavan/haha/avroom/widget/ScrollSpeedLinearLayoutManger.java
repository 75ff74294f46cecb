/*
 * A linear layout manager whose smooth scrolls do not stack. A new request made while the previous
 * scroller is still running first jumps straight to the previous target, then smooth scrolls to
 * the new one.
 */
package com.dratavan.haha.avroom.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private LinearSmoothScroller smoothScroller;
    private int pendingPosition;

    // 上一次平滑滚动未结束时，先直接跳到上一次的目标位置
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (smoothScroller != null && smoothScroller.isRunning() && pendingPosition != -1)
            scrollToPosition(pendingPosition);
        smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        // Remembered for the next call.
        pendingPosition = position;
    }

    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }
}
