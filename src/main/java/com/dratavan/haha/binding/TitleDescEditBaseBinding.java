/*
 * Holds the views of a form with title and description edit fields, each paired with a count
 * TextView, below a title bar, plus a bindable click listener. The subclass passes the located
 * views in constructor order, with description before title, and implements setClickListener.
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

import com.dratavan.haha.base.TitleBar;

public abstract class TitleDescEditBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText descEdit;
    @NonNull
    public final EditText titleEdit;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView descCount;
    @NonNull
    public final TextView titleCount;
    @Bindable
    protected View.OnClickListener clickListener;

    protected TitleDescEditBaseBinding(DataBindingComponent _bindingComponent, View _root
            , int _localFieldCount, EditText descEdit, EditText titleEdit,
                                       TitleBar titleBar, TextView descCount, TextView titleCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descEdit = descEdit;
        this.titleEdit = titleEdit;
        this.titleBar = titleBar;
        this.descCount = descCount;
        this.titleCount = titleCount;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
