/*
 * Holds direct references to the views of one layout (three icons, a radio group with three
 * buttons, a recycler view and a status layout) plus a bindable click listener, for a
 * ViewDataBinding whose concrete subclass supplies the listener setter.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratavan.haha.common.widget.StatusLayout;

public abstract class StatusRadioBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusLayout statusLayout;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding first, then
     * stores each view as given; the fields are final and marked non-null, so callers must pass
     * real views.
     */
    protected StatusRadioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, RadioGroup filterGroup, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RecyclerView recyclerView, StatusLayout statusLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.filterGroup = filterGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
    }

    /**
     * A concrete subclass implements this, and a null listener is allowed.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
