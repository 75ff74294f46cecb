// Stand-in for pager-layoutmanager (com.gcssloop.widget): PagerGridSnapHelper.
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/** Makes a PagerGridLayoutManager list come to rest on whole pages; a fling turns one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            // Only the horizontal distance is filled in, so the vertical one is always 0. The
            // library's pager grid can also page vertically and snaps on that axis too.
            out[0] = manager.distanceToPage(manager.getPosition(targetView));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int target = manager.pageStartPosition(0);
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPosition(child) == target) {
                return child;
            }
        }
        return manager.getChildCount() > 0 ? manager.getChildAt(0) : null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Only velocityX is read, so in this stub a vertical fling never turns the page. The
        // library uses velocityY when its grid scrolls vertically.
        int delta = velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0;
        return manager.pageStartPosition(delta);
    }
}
