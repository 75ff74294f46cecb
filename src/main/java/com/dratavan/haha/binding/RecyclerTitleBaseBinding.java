/*
 * Holds a RecyclerView, a title bar and a bindable click listener for a layout with a title over a
 * list. A subclass supplies the located views and decides in setClickListener how the listener is
 * used.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;

import com.dratavan.haha.base.TitleBar;

public abstract class RecyclerTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected OnClickListener clickListener;

    protected RecyclerTitleBaseBinding(DataBindingComponent _bindingComponent, View _root
            , int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
