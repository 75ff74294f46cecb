/*
 * Drives a paged list into a MultiTypeAdapter. A subclass supplies getSingle for the data and the
 * create*Item factories. loadData subscribes, maps each bean to an item through createItem, and
 * then appends the rows, shows an empty or network-error status, or adds or drops the load-more
 * footer. pageCounter is the shared page cursor: it is reset to 1 on refresh and advanced after
 * each success, while the inherited loading, empty and no-more-data flags are updated along the
 * way. When a lifecycle is present, it binds the subscription so the subscription ends with the
 * owning component.
 */
package com.dratavan.haha.base.multilist.lib;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonModel<T, E> extends BaseListModel<T, E> {
    private MultiTypeAdapter adapter;
    protected int pageCounter = 1;

    public BaseCommonModel(Context context, int variableId, LifecycleProvider<E> lifecycle) {
        super(context, lifecycle);
        // needLoadMore and createHeaderItem are called from this constructor, so subclass
        // overrides run before the subclass's own fields are assigned.
        adapter=new MultiTypeAdapter(variableId);
        adapter.setCanLoadMore(needLoadMore());
        if (createHeaderItem()!=null){
            adapter.addHeaderItem(createHeaderItem());
        }
    }

    @Override
    public void showLoading() {
        adapter.startLoading(createStartLoadingItem());
    }

    @Override
    public void loadData(final boolean refresh, final SwipeRefreshLayout refreshLayout) {
        Logger.i("loadData---调用");
        setLoading(true);
        // Saved so a failed refresh can restore the cursor; for example, 3 is saved, reset to 1,
        // and put back to 3 on error.
        final int previousPageCounter = pageCounter;
        if (refresh){
            pageCounter = 1;
        }
        // getSingle is called after the reset, so a request built from pageCounter asks for page 1
        // when refreshing.
        Single<List<T>> single = getSingle();
        if (lifecycle != null)
            single = single.compose(lifecycle.bindToLifecycle());
        single.subscribe(new Consumer<List<T>>() {
            @Override
            public void accept(List<T> data) throws Exception {
                setLoading( false);
                setErrorOrEmpty(false);
                handleOther();
                adapter.hideStatus();
                // Advanced on every successful reply, so the next load-more reads the following
                // page.
                pageCounter ++;
                List<IItem> viewModelList = beanListToVmList(data);
                if (refreshLayout!=null) {
                    refreshLayout.setRefreshing(false);
                }
                if (refresh) {
                    // On refresh the old rows are dropped only here, after new data has arrived,
                    // so the previous list stays visible while the request is pending.
                    adapter.clearData();
                }
                // A short page ends paging. With the default size 20, a reply of 12 items is
                // appended, noMoreData becomes true and the footer is removed, while 20 or more
                // items keep the footer. An empty reply shows the empty item only on refresh; an
                // empty load-more just stops paging.
                if (viewModelList.size() < getPageSize()) {
                    if (viewModelList.size() == 0) {
                        if (refresh) {
                            setErrorOrEmpty(true);
                            adapter.setEmpty(createEmptyItem());
                        }
                    }else{
                        adapter.addData(viewModelList);
                    }
                    setNoMoreData(true);
                    adapter.removeLoadMoreView();

                } else {
                    setNoMoreData(false);
                    adapter.addData(viewModelList);
                    adapter.setLoadMoreView(createLoadMoreItem());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setLoading(false);
                if (refresh) {
                    pageCounter = previousPageCounter;
                }
                handleOther();
                if (refreshLayout!=null) {
                    refreshLayout.setRefreshing(false);
                }
                adapter.hideStatus();
                // The network-error item appears only when no data rows exist, so a failed
                // load-more leaves the shown rows as they were.
                if (adapter.getDataItems().size()==0){
                    setErrorOrEmpty(true);
                    adapter.setNetError(createNetErrorItem());
                }
            }
        });
    }

    /**
     * 集合数据转换
     *
     * @param newDataList 数据集合
     * @return 转换后的数据
     */
    public List<IItem> beanListToVmList(List<T> newDataList) {
        List<IItem> viewModelList = new ArrayList<>();
        for (T bean : newDataList) {
            viewModelList.add(createItem(bean));
        }
        return viewModelList;
    }
    @Override
    public MultiTypeAdapter getAdpter() {
        return adapter;
    }
    /**
     * 自定义可继承
     *
     * @param bean bean对象
     * @return 当前item实例
     */
    public abstract IItem createItem(T bean);
    /**
     * 创建item 开始加载
     *
     * @return item对象
     */
    public abstract IItem createStartLoadingItem();
    /**
     * 创建网络错误item
     *
     * @return item对象
     */
    public abstract IItem createNetErrorItem();
    /**
     * 创建加载更多item
     *
     * @return 当前item实例
     */
    public abstract IItem createLoadMoreItem();
    /**
     * 创建无数据item 继承重写改方法 创建自己UI
     *
     * @return 当前item实例
     */
    public abstract IItem createEmptyItem();
    /**
     * 创建顶部item 继承重写该方法 创建自己UI
     *
     * @return 当前item实例
     */
    public IItem createHeaderItem() {
        return null;
    }
    @Override
    public void refresh(SwipeRefreshLayout refreshLayout) {
        loadData(true, refreshLayout);
    }

    @Override
    public void refresh() {
        refresh(null);
    }
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean needLoadMore() {
        return true;
    }
    /**
     * Threshold compared with each reply's size to decide whether more pages exist.
     */
    public int getPageSize() {
        return 20;
    }
    /**
     * Hook run on both success and failure, before the adapter's status item is hidden; empty by
     * default.
     */
    public void handleOther(){

    }
}
