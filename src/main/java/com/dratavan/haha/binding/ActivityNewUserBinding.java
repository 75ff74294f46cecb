/*
 * Abstract binding for the new-user list: it exposes the RecyclerView and its SwipeRefreshLayout
 * and holds a bindable NewUserViewModel that a concrete subclass binds through setViewModel.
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

import com.dratavan.haha.ui.find.NewUserViewModel;

/** Base for the new-user list: a refreshable recycler bound to a NewUserViewModel. */
public abstract class ActivityNewUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected NewUserViewModel viewModel;

    /**
     * Both views are stored once; localFieldCount sizes the base class's observable slots.
     */
    protected ActivityNewUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable NewUserViewModel viewModel);
}
