/*
 * Converts 10 dp to pixels once, then splits that gap between the left and right sides of each
 * cell according to its column.
 */
package com.dratavan.haha.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even 10 dp gaps between grid cells and along the grid's edges. */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridSpaceItemDecoration(Context context) {
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 1.5 gives 15.
        space = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 spans and 30 px, the columns get left/right offsets of 30/10, 20/20 and 10/30.
        // Each cell loses 40 px, every inner gap is 30 and each edge is 30. This assumes every
        // item fills exactly one span.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
