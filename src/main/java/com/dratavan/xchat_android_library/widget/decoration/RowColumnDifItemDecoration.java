/*
 * Spaces the cells of a RecyclerView grid. The constructor converts the two dp spacings to pixels
 * once, and getItemOffsets uses each item's adapter position to set its insets. vPx is shared out
 * across the columns as left and right insets, and hPx separates rows, with the outer top and
 * bottom edges optional.
 */
package com.dratavan.xchat_android_library.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 行列item 不均等
 */
public class RowColumnDifItemDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;
    private int vPx;
    private int hPx;
    private boolean needTop;
    private boolean needBottom;

    /**
     * 行列item 不均等
     *
     * @param spanCount       列数
     * @param verticalSpace   竖直item间距 dp
     * @param horizontalSpace 水平item间距 dp
     * @param needTop         是否需要第一排顶部的间距
     * @param needBottom      是否需要最后一排底部的间距
     */
    public RowColumnDifItemDecoration(Context context, int spanCount,
                                      int verticalSpace, int horizontalSpace, boolean needTop, boolean needBottom) {
        this.spanCount = spanCount;
        this.vPx = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpace, context.getResources().getDisplayMetrics());
        this.hPx = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpace, context.getResources().getDisplayMetrics());
        this.needTop = needTop;
        this.needBottom = needBottom;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);//获取view 在adapter中的位置。
        int column = childAdapterPosition % spanCount;//获取 view 所在的列
        int row = childAdapterPosition / spanCount;//获取 view 所在的排

        int childCount = parent.getAdapter().getItemCount();

        // Rounds up, so 10 items over 3 columns give 3 + 1 = 4 rows.
        int rowSize = childCount / spanCount + (childCount % spanCount == 0 ? 0 : 1);
        if (needTop && row == 0) {
            outRect.top = hPx;
        } else {
            outRect.top = 0;
        }
        // Only the last row loses its bottom inset, and only when needBottom is false.
        if (row >= rowSize - 1 && !needBottom) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = hPx;
        }

        // With vPx 30 and 3 columns, the left/right insets are 0/20, 10/10 and 20/0, so every gap
        // between neighbouring cells adds up to 30 and the outer edges stay flush.
        outRect.left = column * vPx / spanCount;//左边距
        outRect.right = vPx - (column + 1) * vPx / spanCount;//右边距
    }
}
