/*
 * getItemOffsets opens a gap of headerHeight above each row that starts a group. onDrawOver paints
 * a header into each such gap after the rows are drawn, so the headers sit on top of the rows.
 * Groups come from comparing each position's tag from the callback with the tag before it, and a
 * position with a null tag gets no header. When sticky is on, the first visible row always gets
 * its group's header pinned at the top padding.
 */
package com.dratavan.haha.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Puts a header above the first row of each group (rows whose tag differs from the row before).
 * When sticky, the header of the group at the top stays pinned there until the next group's
 * header pushes it up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderCallback callback;
    private final int headerHeight;
    private final boolean sticky;
    private final Paint paint = new Paint();

    private StickyHeaderDecoration(Builder builder) {
        this.callback = builder.callback;
        this.headerHeight = builder.headerHeight;
        this.sticky = builder.sticky;
        paint.setColor(builder.color);
    }

    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        String tag = callback.getHeaderTag(pos);
        // A null tag never starts a group, and rows with equal tags stay in one group.
        return tag != null && !TextUtils.equals(tag, callback.getHeaderTag(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && callback.getHeaderTag(pos) != null && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || callback.getHeaderTag(pos) == null) {
                continue;
            }
            int top;
            // Only the first attached child can carry the pinned header; every other row gets a
            // header only where a group starts.
            if (i == 0 && sticky) {
                // The pinned header sits at the list's top padding, or lower while this row's own
                // header gap is still below that line.
                top = Math.max(parent.getPaddingTop(), child.getTop() - headerHeight);
                int next = pos + 1;
                // When the next row starts a new group and this row's bottom has scrolled above
                // the header's bottom, the header moves up with the row. Example: with a height of
                // 40, a top of 0 and a row bottom of 30, 30 < 40, so top becomes -10 and the
                // header is pushed 10 px up.
                if (next < state.getItemCount() && isFirstInGroup(next) && child.getBottom() < top + headerHeight) {
                    top = child.getBottom() - headerHeight;
                }
            } else if (isFirstInGroup(pos)) {
                // Drawn into the gap reserved by getItemOffsets; headers drawn later in the loop
                // paint over the pinned one.
                top = child.getTop() - headerHeight;
            } else {
                continue;
            }
            drawHeader(c, pos, left, top, right);
        }
    }

    private void drawHeader(Canvas c, int pos, int left, int top, int right) {
        // The background is drawn first, so a null header view still leaves a coloured band.
        c.drawRect(left, top, right, top + headerHeight, paint);
        View header = callback.getHeaderView(pos);
        if (header == null) {
            return;
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, right - left, headerHeight);
        // save and restore undo the translate, so later headers and decorations are drawn in the
        // right place.
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final StickyHeaderCallback callback;
        private int headerHeight;
        private boolean sticky = true;
        private int color;

        private Builder(StickyHeaderCallback callback) {
            this.callback = callback;
        }

        /**
         * This is the only way to get a Builder. The callback is fixed here and must not be null,
         * because every layout and draw pass calls it.
         */
        public static Builder init(StickyHeaderCallback callback) {
            return new Builder(callback);
        }

        public Builder setHeaderHeight(int headerHeight) {
            this.headerHeight = headerHeight;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public StickyHeaderDecoration build() {
            return new StickyHeaderDecoration(this);
        }
    }
}
