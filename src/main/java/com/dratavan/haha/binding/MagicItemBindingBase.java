/*
 * Holds the icon, name and amount views of a magic item row and the MagicInfo they show;
 * MagicItemBinding supplies the views from its mapped array and fills them in executeBindings.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

public abstract class MagicItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView amountView;

    /**
     * Set through setMagic, which also marks the binding dirty; may be null.
     */
    @Bindable
    protected MagicInfo magic;

    protected MagicItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconView, TextView nameView, TextView amountView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.amountView = amountView;
    }

}
