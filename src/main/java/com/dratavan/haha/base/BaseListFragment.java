/*
 * Builds a paged, pull-to-refresh list: initiate finds the swipe_refresh and recycler_view views,
 * installs the subclass's adapter and optional header, and starts the first load. Pulling down
 * resets page to 1 and load-more advances it; both then call loadListData, which subscribes to the
 * subclass's getModel Single. Page 1 results replace the adapter's rows and later pages append,
 * while the fragment's own data list follows what has been shown. getModel takes no arguments, so
 * page is the only value here that tells it which slice to fetch.
 */
package com.dratavan.haha.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>list fragment，可直接继承使用<p/>
 */

public abstract class BaseListFragment<T> extends BaseFragment{

    protected BaseQuickAdapter adapter;
    protected List<T> data = new ArrayList<>();
    //页码数。用于加载
    protected int page = 1;
    //用于判断是否在加载更多
    protected boolean isLoading = false;
    //用于加载更多
    protected boolean noMoreData = false;
    SwipeRefreshLayout swipeRefresh;

    @Override
    public void initiate() {
        swipeRefresh = mView.findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        // A missing view only prints a stack trace and returns, so adapter stays null and no load
        // starts.
        if (recyclerView == null) {
            try {
                throw new Exception("recyclerView's id must be R.id.recycler_view");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (swipeRefresh == null) {
            try {
                throw new Exception("swipeRefresh's id must be R.id.swipe_refresh");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        setLayoutManager(recyclerView);

        // The cast requires getAdapter to return a BaseQuickAdapter subclass; any other adapter
        // throws ClassCastException here.
        adapter = (BaseQuickAdapter) getAdapter();
        // getHeaderView is called twice, and the view passed to the adapter is the result of the
        // second call.
        if (getHeaderView() != null) {
            adapter.setHeaderView(getHeaderView());
        }
        recyclerView.setAdapter(adapter);
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing noMoreData lets load-more run again after a list that had reached its
                // end is refreshed.
                page = 1;
                noMoreData = false;
                loadListData();
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once a page came back empty, further requests are ignored and page is not
                // advanced; for example after page 3 returns nothing, page stays 3 until a
                // refresh.
                if (noMoreData) return;
                page++;
                loadListData();
            }
        }, recyclerView);

        loadListData();
    }

    /**
     * Requests whatever getModel builds for the current page value, so callers set page before
     * calling.
     */
    private void loadListData() {
        isLoading = true;
        getModel().subscribe(new BeanObserver<List<T>>() {

            @Override
            public void onSuccess(List<T> data) {
                // Both callbacks stop the refresh spinner and finish load-more, so neither path
                // leaves them running.
                isLoading = false;
                swipeRefresh.setRefreshing(false);
                // An empty batch marks load-more as finished on the adapter; a non-empty one lets
                // it ask for the next page.
                if (data.size() == 0) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                //数据处理
                if (page == 1) {
                    // A first page drops the previously kept rows; if it is empty the empty view
                    // is shown and the method returns before noMoreData is touched, leaving it
                    // false from the refresh.
                    BaseListFragment.this.data.clear();
                    if (data.size() == 0) {
                        showEmptyView();
                        return;
                    } else {
                        adapter.setNewData(data);
                    }
                } else {
                    adapter.addData(data);
                }
                // data follows what the adapter shows, so onErrorMsg can tell an empty screen from
                // a populated one.
                BaseListFragment.this.data.addAll(data);
                if (data.size() == 0) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }

            @Override
            public void onErrorMsg(String msg) {
                isLoading = false;
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreEnd(true);
                // With nothing on screen an error replaces the list with the network error view;
                // with rows already shown they stay and the message is only toasted.
                if (BaseListFragment.this.data.size() == 0) {
                    showNetworkErr();
                } else {
                    toast(msg);
                }
            }
        });
    }

    /**
     * 每页条数
     */
    protected int getPageSize() {
        return 15;
    }


    /**
     * 空布局
     */
    protected void showEmptyView() {
        // Picks the most specific showNoData overload: an icon counts only when positive and a
        // message only when non-empty, so the defaults of 0 and null fall through to the plain
        // call.
        if (getEmptyIcon() > 0 && !TextUtils.isEmpty(getEmptyMsg())) {
            showNoData(getEmptyIcon(), getEmptyMsg());
        } else if (getEmptyIcon() > 0) {
            showNoData(getEmptyIcon());
        } else if (!TextUtils.isEmpty(getEmptyMsg())) {
            showNoData(getEmptyMsg());
        } else {
            showNoData();
        }
    }

    @Override
    public void onReloadData() {
        // Retries with the current page value rather than resetting it to 1.
        loadListData();
    }

    /**
     * 设置layoutManager
     */
    protected void setLayoutManager(RecyclerView recyclerView) {
        // Overrides can supply a grid or other manager; this runs before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected int getEmptyIcon() {
        return 0;
    }

    protected String getEmptyMsg() {
        return null;
    }

    protected View getHeaderView() {
        return null;
    }


    /**
     * adapter, 一般需要重写此方法
     */
    public abstract RecyclerView.Adapter getAdapter();

    public abstract Single<List<T>> getModel();
}
