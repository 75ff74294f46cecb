/*
 * Defines the contract of a list model that loads data into a MultiTypeAdapter and keeps plain
 * state flags for the screen: whether a load is running, whether the error or empty state is
 * shown, and whether paging has ended. Subclasses such as BaseCommonModel set these flags from
 * their load callbacks. This class only stores them, along with the context, an optional lifecycle
 * provider and a grid span count.
 */
package com.dratavan.haha.base.multilist.lib;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Single;

import java.util.List;

public abstract class BaseListModel<T, E> {
    protected Context context;
    protected LifecycleProvider<E> lifecycle;
    private boolean isLoading;
    private boolean errorOrEmpty;
    private boolean noMoreData;
    private int spanCount;
    public BaseListModel(Context context, LifecycleProvider<E> lifecycle){
        this.context=context;
        this.lifecycle=lifecycle;
    }

    public abstract RecyclerView.ItemDecoration getItemDecoration();
    /**
     * 显示加载中loading
     */
    public abstract void showLoading();

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isErrorOrEmpty() {
        return errorOrEmpty;
    }

    public void setErrorOrEmpty(boolean errorOrEmpty) {
        this.errorOrEmpty = errorOrEmpty;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * 加载数据
     *
     * @param refresh       true刷新,false加载更多
     * @param refreshLayout 刷新控件,可为null
     */
    public abstract void loadData(final boolean refresh, final SwipeRefreshLayout refreshLayout);
    /**
     * Called on each load to obtain the page request that loadData subscribes to.
     */
    public abstract Single<List<T>> getSingle();
    /**
     * 刷新数据
     *
     * @param refreshLayout 刷新控件,可为null
     */
    public abstract void refresh(SwipeRefreshLayout refreshLayout);
    /**
     * 刷新
     */
    public abstract void refresh();
    /**
     * 获取adapter
     *
     * @return 当前adapter
     */
    public abstract MultiTypeAdapter getAdpter();


    /**
     * Read by BaseCommonModel's constructor to turn the adapter's load-more footer on or off.
     */
    public abstract boolean needLoadMore();

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
