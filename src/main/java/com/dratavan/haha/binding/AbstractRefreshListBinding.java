/*
 * Declares a list screen's views (back button, RecyclerView, container and SwipeRefreshLayout)
 * together with a click listener and a BaseListViewModel that subclasses accept through the two
 * abstract setters. RefreshListBinding passes the views in, stores both variables here and reads
 * them back when it rebinds, so the fields stay null until a setter runs.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dratavan.haha.base.BaseListViewModel;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected BaseListViewModel viewModel;

    /**
     * Arguments follow this parameter order, which differs from the field order; localFieldCount
     * goes straight to ViewDataBinding as the number of observable slots.
     */
    protected AbstractRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton backButton,
            RecyclerView recyclerView,
            LinearLayout container,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.container = container;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setViewModel(@Nullable BaseListViewModel viewModel);
}
