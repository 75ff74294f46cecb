/*
 * Base binding for a relation list screen: it holds the RecyclerView, the SwipeRefreshLayout and
 * the title bar, plus a FansViewModel that the subclass passes to both the list and the refresh
 * layout. The subclass supplies the views through the constructor and implements setRelationModel.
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

import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.relation.fans.FansViewModel;

public abstract class RelationListBinding extends ViewDataBinding {

    @Bindable
    protected FansViewModel relationModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    protected RelationListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the model and schedule a rebind so the list and refresh layout are
     * bound to it again.
     */
    public abstract void setRelationModel(@Nullable FansViewModel relationModel);
}
