/*
 * Supplies the status rows that BaseCommonModel shows around a list: empty, load-more, network
 * error and start-loading. Each row is built lazily on first request, then reused, and spans
 * getSpanCount(). A click on the network-error row hides the status, shows the start-loading row,
 * restarts its animation and calls loadData(true, null). showLoading and handleOther start and
 * stop that animation, and subclasses still supply the data source and the item mapping.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseCommonModel;
import com.dratavan.haha.base.multilist.lib.IItem;
import com.dratavan.haha.base.multilist.lib.IStartListener;

public abstract class RecyclerViewModel<T, E> extends BaseCommonModel<T, E> {


    /**
     * These cached rows stay null until the matching create method first runs, and later calls
     * return that same instance.
     */
    protected IItem startLoadingItem;
    protected IItem emptyItem;
    protected IItem netErrorItem;
    protected IItem loadMoreItem;

    public RecyclerViewModel(Context context, LifecycleProvider<E> lifeProvider) {
        // Passes 26 as the span size when none is given.
        this(context, 26, lifeProvider);
    }

    public RecyclerViewModel(Context context, int spanSize, LifecycleProvider<E> lifeProvider) {
        super(context, spanSize, lifeProvider);
    }

    @Override
    public IItem createEmptyItem() {
        if (emptyItem == null) {
            StatusInfo statusInfo = new StatusInfo("暂无数据", context.getResources().getDrawable(R.drawable.content_empty));

            emptyItem = new EmptyItemVM(context, statusInfo, getSpanCount());
        }
        return emptyItem;
    }

    @Override
    public IItem createLoadMoreItem() {
        if (loadMoreItem == null) {
            loadMoreItem = new LoadMoreItemVM(context, "正在加载中...", getSpanCount());
        }
        return loadMoreItem;
    }

    @Override
    public IItem createNetErrorItem() {
        if (netErrorItem == null) {
            StatusInfo statusInfo = new StatusInfo(context.getResources().getString(R.string.network_error_reload),
                    context.getResources().getDrawable(R.drawable.icon_error));

            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getAdpter().hideStatus();
                    getAdpter().startLoading(createStartLoadingItem());
                    IStartListener itemStartLoadingVM = (IStartListener) createStartLoadingItem();
                    // Stopping first clears the frame list, so playDrawable, which only fills a
                    // null list, sets it again and the binding builds a fresh animation.
                    itemStartLoadingVM.stopDrawable();
                    itemStartLoadingVM.playDrawable();

                    loadData(true, null);
                }
            };

            netErrorItem = new NetErrorItemVM(context, statusInfo, getSpanCount(), onClickListener);
        }
        return netErrorItem;
    }

    @Override
    public IItem createStartLoadingItem() {
        if (startLoadingItem == null) {
            startLoadingItem = new StartLoadingVM(context, getSpanCount());
        }
        return startLoadingItem;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Reads the field directly, so nothing plays if the start-loading row has not been created
        // yet.
        if (startLoadingItem instanceof IStartListener) {
            ((IStartListener) startLoadingItem).playDrawable();
        }
    }

    @Override
    public void handleOther() {
        // Unlike showLoading, this creates the row if needed and casts it, so the row must
        // implement IStartListener.
        IStartListener itemStartLoadingVM = (IStartListener) createStartLoadingItem();
        itemStartLoadingVM.stopDrawable();
    }
}
