/*
 * Stores the two views a subclass hands in and declares a bindable click variable. The subclass
 * implements the setter, as DialogBuyKeyBinding2 does.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** Base for the buy-key dialog: the count input, the price and the click variable. */
public abstract class DialogBuyKeyBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtNum;
    @NonNull
    public final TextView tvPrice;
    @Bindable
    protected View.OnClickListener click;

    protected DialogBuyKeyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  EditText edtNum, TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.edtNum = edtNum;
        this.tvPrice = tvPrice;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);
}
