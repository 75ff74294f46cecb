/*
 * Abstract binding base whose single variable, clickListener, is set through an abstract setter
 * that a subclass implements.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/** Base for the invite-friend screen: the share entries send their clicks to clickListener. */
public abstract class BaseTitleCancelBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    protected BaseTitleCancelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
