/*
 * Declares the abstract binding for a layout that holds a swipe-refresh container and a list. It
 * exposes both views as final fields, plus a bindable list view model that subclasses store in
 * setViewModel before they rebind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.haha.base.BaseListViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    /**
     * Protected, so a subclass can write it in setViewModel and read it back in its binding pass.
     */
    @Bindable
    protected BaseListViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BaseListViewModel viewModel);
}
