package com.dratavan.haha.base.multilist.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.xchat_android_library.utils.SizeUtils;

/**
 * Draws a coloured line under each data row. Header rows and the last adapter item get no line.
 */
public class LineColorDecoration extends RecyclerView.ItemDecoration {
    private int divider = 1;
    private Context   context;
    private MultiTypeAdapter adapter;
    private Drawable drawable;
    private int      leftPadding;
    private int      rightPadding;

    public LineColorDecoration(Context context, MultiTypeAdapter adapter, int dividerHeight, @ColorRes int colorRes,
                               int leftPadding, int rightPadding) {
        this.context = context;
        this.adapter = adapter;
        // dividerHeight is used as pixels unchanged. Only the two paddings are converted from dp.
        this.divider = dividerHeight;
        this.drawable = new ColorDrawable(context.getResources().getColor(colorRes));
        this.leftPadding = SizeUtils.dp2px(context, leftPadding);
        this.rightPadding = SizeUtils.dp2px(context, rightPadding);
    }

    public LineColorDecoration(Context context, MultiTypeAdapter adapter, @ColorRes int colorRes, int leftPadding,
                               int rightPadding) {
        this(context,adapter, 1, colorRes, leftPadding, rightPadding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Header rows and the last item get no bottom space. Every other row gets divider px below
        // it.
        outRect.set(0, 0, 0,
                position < adapter.getHeadersItems().size() || position == adapter.getItemCount() - 1 ? 0 : divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (drawable == null) return;
        // The line starts leftPadding from the left edge and ends rightPadding short of the right
        // edge.
        int left = leftPadding;
        int right = parent.getWidth() - rightPadding;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int position = params.getViewAdapterPosition();
            // This is the same position test as in getItemOffsets, so lines are drawn only where
            // space was reserved.
            if (position >= adapter.getHeadersItems().size() && position != adapter.getItemCount() - 1) {


                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }
}
