/*
 * Adds a fixed pixel gap after each item of a linear list and, when a colour drawable is set,
 * paints a bar in that gap. getItemOffsets reserves the gap below the item for vertical
 * orientation, or to its right otherwise. onDraw fills a strip of the same height under each
 * visible child. The constructors differ in orientation and in whether they create the drawable.
 */
package com.dratavan.haha.base.multilist.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_library.utils.SizeUtils;

public class LineanCommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This default is kept by the eight-argument constructor, which does not set orientation.
     */
    private int orientation = LinearLayoutManager.HORIZONTAL;
    private int         divider;
    private Drawable drawable;

    public LineanCommonItemDecoration(Context context, int dividerHeight, int left, int top, int
            right, int bottom, int topColor, int bottomColor) {
        this.divider = SizeUtils.dp2px(context, dividerHeight);
        Resources resources = context.getResources();
        // The bar colour here is the fixed blue_2097fb resource. The spacing-only constructors
        // leave drawable null, so nothing is painted.
        this.drawable = new ColorDrawable(resources.getColor(R.color.blue_2097fb));

    }

    public LineanCommonItemDecoration(Context context, int orientation,int dividerHeight) {
        this. divider = SizeUtils.dp2px(context,dividerHeight);
        this.orientation=orientation;
    }
    public LineanCommonItemDecoration(Context context, int orientation, int dividerHeight, int left, int top, int
            right, int bottom) {
        this. divider = SizeUtils.dp2px(context,dividerHeight);
        this.orientation = orientation;
        // The bar colour is read from the resource id passed as left.
        this.drawable = new ColorDrawable(context.getResources().getColor(left));

    }

    /**
     * Vertical spacing only, with no drawable.
     */
    public LineanCommonItemDecoration(Context context, int dividerHeight) {
        this(context,LinearLayoutManager.VERTICAL, dividerHeight);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider);
        } else {
            outRect.set(0, 0, divider, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (drawable == null) return;

        // The bar is inset 20px from both sides and is always drawn below the child, whatever the
        // orientation.
        int right = parent.getWidth() - 20;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewAdapterPosition();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider;
            drawable.setBounds(20, top, right, bottom);
            Logger.i(position+"--->"+drawable.getBounds().toString());
            drawable.draw(c);
        }
    }
}
