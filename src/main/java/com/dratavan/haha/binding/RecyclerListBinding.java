/*
 * Abstract binding base for a list screen. It keeps the RecyclerView and SwipeRefreshLayout that a
 * subclass resolves, holds a bindable list view model, and leaves setViewModel for the subclass to
 * implement.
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

public abstract class RecyclerListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected BaseListViewModel viewModel;
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable BaseListViewModel viewModel);
}
