/*
 * Base type for bindings whose layout has a back image and a recycler view; a subclass finds both
 * views in its own slot array and passes them up, and ViewDataBinding keeps the root and the
 * binding component.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;

    protected BaseRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView backButton, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
