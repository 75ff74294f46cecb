/*
 * Data-binding adapters that connect a BaseListModel to a SwipeRefreshLayout and a RecyclerView.
 * The "refresh" adapter starts a load as soon as it is bound, and it sends pull-to-refresh to the
 * model unless a load is already running. The RecyclerView adapter installs a layout manager and
 * the model's adapter, and takes grid span sizes from each item. It also adds the model's
 * decoration and registers a scroll listener that asks the model for the next page once the last
 * item is visible. Loads started here pass true for a first request and false for later pages.
 */
package com.dratavan.haha.base.multilist.lib;

import android.databinding.BindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerViewBindingAdapter {

    /**
     * Binding the attribute is enough to show the loading state and start the first load, with the
     * refresh layout passed along so the model can reach it.
     */
    @BindingAdapter(value = {"refresh"})
    public static void setRefresh(SwipeRefreshLayout refreshLayout, final BaseListModel model) {
        model.showLoading();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is running only stops the spinner, so two loads never
                // overlap from this listener.
                if (model.isLoading()) {
                    refreshLayout.setRefreshing(false);
                } else {
                    model.refresh(refreshLayout);
                }
            }
        });
        model.loadData(true, refreshLayout);
    }

    /**
     * With requireAll false, any attribute can be left out: a missing layout manager factory falls
     * back to a vertical LinearLayoutManager, and a missing start flag is false.
     */
    @BindingAdapter(value = {"rv_model", "rv_start_loading", "rv_layoutManager", "rv_divier"}, requireAll = false)
    public static void setRecyclerModel(final RecyclerView recyclerView, final BaseListModel model, boolean startLoading, LayoutManagers.LayoutManagerFactory layoutManager, int divier) {
        if (layoutManager == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        } else {
            recyclerView.setLayoutManager(layoutManager.create(recyclerView));
        }
        // The manager is read back from the view so that the type checks below cover both the
        // default and the factory-made manager.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        recyclerView.setAdapter(model.getAdpter());
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            model.setSpanCount(gridLayoutManager.getSpanCount());
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read when each span size is asked for and cast to
                    // MultiTypeAdapter, so a grid list needs a MultiTypeAdapter as the model's
                    // adapter.
                    final MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
                    return adapter.getIndexItem(position).getSpanSize();
                }
            });
        } else if (manager instanceof LinearLayoutManager) {
        }
        // This check runs after the adapter is already set, so the exception leaves a
        // half-configured view behind.
        if (manager instanceof StaggeredGridLayoutManager) {
            throw new IllegalArgumentException("can support StaggeredGridLayoutManager");
        }
        if (model.getItemDecoration() != null) {
            recyclerView.addItemDecoration(model.getItemDecoration());
        }
        // The load-more listener is registered only when the model asks for it.
        if (model.needLoadMore()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The position check runs only once scrolling stops, and an empty adapter
                    // returns early because no position can match the last index.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        if (recyclerView.getAdapter().getItemCount() == 0) {
                            return;
                        }
                        // GridLayoutManager must be tested before LinearLayoutManager because it
                        // is a subclass and would otherwise take the linear branch.
                        if (manager instanceof GridLayoutManager) {
                            GridLayoutManager layoutManager = (GridLayoutManager) manager;
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            // For example, with 20 items the next page is requested when position
                            // 19 is visible, unless the model is loading, in an error or empty
                            // state, or out of data.
                            if (lastVisibleItem == (totalItemCount - 1)) {
                                if (model.isLoading() || model.isErrorOrEmpty() || model.isNoMoreData()) {
                                    return;
                                }
                                model.loadData(false, null);
                            }
                        } else if (manager instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            if (lastVisibleItem == (totalItemCount - 1)) {
                                if (model.isLoading() || model.isErrorOrEmpty() || model.isNoMoreData()) {
                                    return;
                                }
                                model.loadData(false, null);
                            }
                        }
                    }
                }
            });
        }
        if (startLoading) {
            model.showLoading();
            model.loadData(true, null);
        }
    }
}
