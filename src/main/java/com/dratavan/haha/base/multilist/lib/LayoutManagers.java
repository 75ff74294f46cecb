/*
 * Supplies factories that build a new layout manager for each RecyclerView, since one manager
 * can't serve two views; linear gives a vertical list made with the view's own context.
 */
package com.dratavan.haha.base.multilist.lib;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Layout managers for RecyclerViewBindingAdapter.setRecyclerModel, made per RecyclerView. */
public class LayoutManagers {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /** A vertical list. */
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }
}
