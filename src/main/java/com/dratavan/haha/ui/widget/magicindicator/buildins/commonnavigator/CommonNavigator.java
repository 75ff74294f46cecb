/*
 * Builds a row of title views and one indicator from its adapter, and rebuilds all of it whenever
 * an adapter is set or the adapter reports a change. Titles go in a horizontal LinearLayout with
 * the indicator's FrameLayout stacked over it, and the pair either fills this view or sits inside
 * a horizontal scroll view. After each layout it records every title's bounds and text span in a
 * list that it hands to the indicator. The host's page callbacks are passed on to the titles and
 * the indicator. currentIndex holds the selected page and is read both when rebuilding and after
 * layout.
 */
package com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from its adapter with the adapter's indicator drawn over them. In adjust mode
 * the titles share the width equally; otherwise they keep their size and the row scrolls.
 * It follows the pager through the MagicIndicator that hosts it.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    /**
     * Read only by init, so a change takes effect at the next setAdapter or data change.
     */
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    /**
     * The same list object is handed to the indicator, which keeps it, so each clear-and-refill in
     * onLayout is what the indicator reads next.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Selected page, 0 until onPageSelected runs; init and onLayout use it to mark the title and
     * place the indicator.
     */
    private int currentIndex;

    /**
     * Bound to whichever adapter is current, so notifyDataSetChanged on that adapter rebuilds this
     * view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this view,
        // and registering the same observer twice would make DataSetObservable throw.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even for a null adapter, which clears the views and positions.
        init();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Throws away all child views and builds new ones, so title state set from outside is lost and
     * each title is marked again from currentIndex.
     */
    private void init() {
        removeAllViews();
        positions.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped and adds no child, so child indices match
            // adapter indices only when every title is a View.
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            // In adjust mode each title gets width 0 and weight 1, so 4 titles in a 400 px row get
            // 100 px each whatever their text, while otherwise each title wraps its content.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, lp);
            if (i == currentIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            View view = (View) indicator;
            // An indicator that already has layout params keeps them, and one without params is
            // made to fill the container.
            ViewGroup.LayoutParams lp = view.getLayoutParams() != null ? view.getLayoutParams()
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            indicatorContainer.addView(view, lp);
        }
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without adjust mode the content wraps its width inside a HorizontalScrollView, so a row
        // wider than this view can be scrolled.
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Null until the first init with an adapter, and no positions exist before then.
        if (titleContainer == null) {
            return;
        }
        // Positions are rebuilt from the laid-out children after each layout pass, because left
        // and right are only known once layout has run.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            // A TextView's span is the measured width of its text, and any other view uses its
            // full width.
            int textWidth = v instanceof TextView
                    ? (int) ((TextView) v).getPaint().measureText(((TextView) v).getText().toString())
                    : v.getWidth();
            // The text span is centred on the title, so for left 100, right 200 and text width 60
            // the centre is 150 and the content runs from 120 to 180.
            data.contentLeft = data.horizontalCenter() - textWidth / 2;
            data.contentRight = data.horizontalCenter() + textWidth / 2;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Moves the indicator straight onto the selected title with new coordinates, since a
            // layout pass can move titles without any scroll happening.
            indicator.onPageScrolled(currentIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // Only a partial scroll with a real next title animates: position 1, offset 0.3 and 4
        // titles send onLeave(1, 4, 0.3) and onEnter(2, 4, 0.3), while offset 0 or the last
        // position leaves the titles alone.
        if (position >= 0 && position < count && positionOffset > 0 && position + 1 < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Stored before anything else so that a later rebuild or layout uses the new page even
        // when no titles exist yet.
        currentIndex = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) {
                    title.onSelected(i, count);
                } else {
                    title.onDeselected(i, count);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
            // Followed by a zero-offset scroll so the indicator snaps to the chosen title instead
            // of waiting for a scroll event.
            indicator.onPageScrolled(position, 0, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
