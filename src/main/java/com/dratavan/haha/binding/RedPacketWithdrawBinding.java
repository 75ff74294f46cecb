/*
 * Declares the shared shape of a binding: two RelativeLayout rows passed in by a subclass
 * constructor, and two bindable variables, a click listener and a RedPacketViewModel, whose
 * setters each subclass must supply.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.haha.ui.wallet.redpacket.RedPacketViewModel;

/** Base for the red-packet withdraw screen: the bound / unbound account rows, click and viewModel. */
public abstract class RedPacketWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout boundLayout;
    @NonNull
    public final RelativeLayout unboundLayout;
    @Bindable
    protected View.OnClickListener click;
    @Bindable
    protected RedPacketViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected RedPacketWithdrawBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       RelativeLayout boundLayout, RelativeLayout unboundLayout) {
        super(bindingComponent, root, localFieldCount);
        this.boundLayout = boundLayout;
        this.unboundLayout = unboundLayout;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    public abstract void setViewModel(@Nullable RedPacketViewModel viewModel);
}
