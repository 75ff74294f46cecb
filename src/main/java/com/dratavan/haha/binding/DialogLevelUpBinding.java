/*
 * Declares the five views of the level-up dialog and one Boolean variable, isExper, for a concrete
 * binding to fill in. The constructor only stores the views it is given, and the setter is left to
 * the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Base for the level-up dialog: close button, rotating light, title and content, and isExper. */
public abstract class DialogLevelUpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Boolean isExper;

    protected DialogLevelUpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   RelativeLayout container, ImageView ivClose, ImageView ivRotate,
                                   TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivClose = ivClose;
        this.ivRotate = ivRotate;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsExper(@Nullable Boolean isExper);
}
