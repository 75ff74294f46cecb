/*
 * Pushes a bound page of list data into the RecyclerView's BaseAdapter and updates its load-more
 * footer. A bound error marks the load as failed. A list that is null or shorter than pageSize
 * ends paging. Otherwise, when isLode is true, the load-more is marked complete.
 */
package com.dratavan.haha.bindadapter;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class RvAdapter {


    /**
     * Attributes map to parameters by position, so "date" feeds newData and "newData" feeds
     * oleData.
     */
    @BindingAdapter(value = {"date", "newData",
            "isLode" ,"error", "pageSize"},
            requireAll = false)
    public static <T> void  bindRvData(RecyclerView recyclerView, List<T> newData, List<T> oleData, boolean isLode, Throwable error, int pageSize) {
        BaseAdapter adapter= (BaseAdapter) recyclerView.getAdapter();
        adapter.setNewData(newData);
        if (error != null) {
            adapter.loadMoreFail();
            return;
        }
        // With pageSize 20, a list of 12 ends paging, while a list of 20 continues. An unbound
        // pageSize is 0, so then only a null list ends paging.
        if (oleData == null || oleData.size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        if (isLode){
            adapter.loadMoreComplete();
        }
    }

}
