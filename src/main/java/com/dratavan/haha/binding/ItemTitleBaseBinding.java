/*
 * Abstract holder for a title-bar layout with a left icon, a right icon and a title text. It also
 * holds two bindable values, a click listener and a title string, which the subclass reads when it
 * binds.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTitleBaseBinding extends ViewDataBinding {

    /**
     * Both bindable fields are protected, so the subclass setters write them and its binding pass
     * reads them.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected String title;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    protected ItemTitleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
