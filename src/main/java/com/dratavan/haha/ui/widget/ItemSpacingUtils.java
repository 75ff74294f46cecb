/*
 * Static helpers that add RecyclerView item decorations for spacing. Each helper converts dp to px
 * once when it is called, and its decoration then sets per-item offsets. One gives every item a
 * right gap with a separate gap after the last item, one gives a uniform right gap, and one
 * spreads equal gaps across grid columns.
 */
package com.dratavan.haha.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Adds spacing (in dp) between the items of a list or grid. */
public class ItemSpacingUtils {

    private static int px(RecyclerView rv, float dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * rv.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A gap after every item, and a (possibly different) one after the last. */
    public static void addSpacingWithLastItemSpacing(RecyclerView rv, float spacing, float lastSpacing) {
        final int gap = px(rv, spacing);
        final int lastGap = px(rv, lastSpacing);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The last item is found by comparing with the state's item count, and its gap
                // goes on the right, which suits horizontal lists.
                boolean last = position == state.getItemCount() - 1;
                outRect.set(0, 0, last ? lastGap : gap, 0);
            }
        });
    }

    /** A gap on the right of every item. */
    public static void addRightSpacing(RecyclerView rv, float spacing) {
        final int gap = px(rv, spacing);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, gap, 0);
            }
        });
    }

    /** Equal gaps between the cells of a grid and round its edges. */
    public static void addGridSpacing(RecyclerView rv, float spacing) {
        final int gap = px(rv, spacing);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Without a GridLayoutManager the span count is 1, which treats the list as one
                // column.
                int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                        ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                // Left and right shift by column so that outer edges get the full gap and
                // neighbouring cells together add up to it: with 3 spans and gap 12, columns 0, 1
                // and 2 get left/right 12/4, 8/8 and 4/12.
                outRect.left = gap - column * gap / spanCount;
                outRect.right = (column + 1) * gap / spanCount;
                // Only the first row gets a top gap, and every row gets a bottom gap, so vertical
                // gaps also equal gap.
                outRect.top = position < spanCount ? gap : 0;
                outRect.bottom = gap;
            }
        });
    }
}
