/*
 * Declares the root layout, icon and text views of a prize item row and the PrizeInfo bound to
 * them. The constructor stores the views once; nothing here reads prize or writes the views.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

public abstract class PrizeItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @Bindable
    protected PrizeInfo prize;

    protected PrizeItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }

}
