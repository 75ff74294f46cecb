/*
 * Spaces the cells of a grid evenly. The dp gap is converted to pixels once and split between top
 * and bottom. It is then shared across each row's left and right insets according to the item's
 * column.
 */
package com.dratavan.haha.base.multilist.lib;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 自定义GridLayoutManager item分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    // 列
    private int spanCount;
    //转换后的分割线宽度
    private int dividerWidth;
    //转换后的分割线顶部宽度
    private int dividerWidthTop;
    //转换后的分割线底部部宽度
    private int dividerWidthBottom;

    public GridSpacingItemDecoration(Context context, int spanCount, int divider) {
        this.spanCount = spanCount;
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divider, context.getResources().getDisplayMetrics());
        dividerWidthTop = dividerWidth / 2;
        dividerWidthBottom = dividerWidth-dividerWidthTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position alone, so every item is treated as taking one
        // span.
        int column = position % spanCount; // item column
        outRect.top =dividerWidthTop ;
        outRect.bottom = dividerWidthBottom; // item bottom
        // With spanCount 3 and a 30px gap, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
        // and 20/0. Each inner gap therefore totals 30px and the outer edges get none.
        outRect.left = column * dividerWidth / spanCount; // column * ((1f / spanCount) * spacing)
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
    }
}
