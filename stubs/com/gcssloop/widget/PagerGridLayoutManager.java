// Stand-in for pager-layoutmanager (com.gcssloop.widget): PagerGridLayoutManager.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out in pages of rows x columns that scroll sideways, each page one list width. Tells
 * its listener the page count when it changes and the page that comes to rest in view.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int offsetX;
    private int pageCount = -1;
    private int currentPage = -1;
    private PageListener pageListener;
    private RecyclerView recyclerView;

    /**
     * The orientation argument is ignored and canScrollVertically is never overridden, so pages
     * always scroll sideways; the library also pages vertically when given VERTICAL.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getOffsetX() {
        return offsetX;
    }

    private int totalPages() {
        return getItemCount() == 0 ? 0 : (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private Rect itemRect(int position) {
        int page = position / onePageSize;
        int index = position % onePageSize;
        int itemWidth = getPageWidth() / columns;
        int itemHeight = getPageHeight() / rows;
        int left = getPaddingLeft() + page * getPageWidth() + (index % columns) * itemWidth;
        int top = getPaddingTop() + (index / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            return;
        }
        if (state.isPreLayout() || getPageWidth() <= 0) {
            return;
        }
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
        setPageCount(totalPages());
        setCurrentPage(Math.round(offsetX / (float) getPageWidth()));
    }

    private int maxOffset() {
        return Math.max(0, (totalPages() - 1) * getPageWidth());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, 0, offsetX + getWidth(), getHeight());
        int itemWidth = getPageWidth() / columns;
        int itemHeight = getPageHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, getWidth() - itemWidth, getHeight() - itemHeight);
            layoutDecorated(child, rect.left - offsetX, rect.top, rect.right - offsetX, rect.bottom);
        }
        for (RecyclerView.ViewHolder scrap : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(scrap.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offsetX = Math.max(0, Math.min(maxOffset(), position / onePageSize * getPageWidth()));
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Math.signum(distanceToPage(targetPosition)), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && getPageWidth() > 0) {
            setCurrentPage(Math.round(offsetX / (float) getPageWidth()));
        }
    }

    /**
     * First position of the page to rest on: the nearest page for direction 0, else the next page
     * in that direction from where the list now is.
     */
    int pageStartPosition(int direction) {
        if (getPageWidth() <= 0) {
            return 0;
        }
        float pages = offsetX / (float) getPageWidth();
        int page = direction > 0 ? (int) Math.floor(pages) + 1
                : direction < 0 ? (int) Math.ceil(pages) - 1 : Math.round(pages);
        page = Math.max(0, Math.min(totalPages() - 1, page));
        return page * onePageSize;
    }

    /** Scroll distance from the current offset to the page of this position. */
    int distanceToPage(int position) {
        return (position / onePageSize) * getPageWidth() - offsetX;
    }

    private void setPageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void setCurrentPage(int page) {
        if (page != currentPage && page >= 0) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }
}
