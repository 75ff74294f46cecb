/*
 * Snaps a horizontal RecyclerView so the item nearest the left edge aligns with the padded start.
 * A fling moves 3 items at a time. findSnapView picks the left-most item that is at least half
 * visible, calculateDistanceToFinalSnap measures how far its start is from the RecyclerView's
 * start, and the custom smooth scroller uses that distance to settle the item. The RecyclerView is
 * kept from attachToRecyclerView, because the scroller needs its context and layout manager. The
 * OrientationHelper is cached the first time it is requested.
 */
package com.dratavan.haha.home.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.view.View;

public class CenterSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Stored before the super call, which may already use createSnapScroller and the
        // RecyclerView it reads.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[1] is never set, so vertical snapping is always 0. For a non-horizontal layout, both
        // distances are 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        return out;
    }

    private int distanceFromStart(View view, OrientationHelper helper) {
        // return distance between item start and recycler view start
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    @Override
    @Nullable
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null tells SnapHelper to fall back, since the smooth scroller needs a layout
        // manager that provides scroll vectors.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The duration is based on the larger of the two distances. A zero distance gives
                // time 0, so the action is not updated.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 480 dpi this is about 0.042, so a 1000 px scroll
                // takes about 42 ms before deceleration.
                return 20f / displayMetrics.densityDpi;

            }

        };
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(layoutManager);
        if (currentView == null){
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);

        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // Any non-positive velocity, including 0, jumps backward 3. Vertical velocity is ignored.
        int deltaJump = velocityX > 0 ? 3 : -3;

        int targetPos = currentPosition + deltaJump;
        // The target is clamped to the list bounds. For example, at position 5 of 7 items a
        // forward fling gives 8, which is clamped to 6. At position 1 a backward fling gives -2,
        // which is clamped to 0.
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }

        return targetPos;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            int leftFirstItemPosition = lm.findFirstVisibleItemPosition();
            // -1 means no item is laid out, so there is nothing to snap to.
            if (leftFirstItemPosition == -1) return null;

            int lastItemPosition = lm.findLastCompletelyVisibleItemPosition();
            // When the last item is fully visible, no snap view is returned, so the list rests at
            // its end instead of pulling that item to the start.
            if (lastItemPosition == layoutManager.getItemCount() - 1) return null;

            View child = layoutManager.findViewByPosition(leftFirstItemPosition);
            // left > 1/2 return it
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            }

            return layoutManager.findViewByPosition(leftFirstItemPosition + 1);

        }
        return null;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Created once from the first layout manager seen and reused on every later call.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

}
