/*
 * Abstract binding base for a title bar layout. It keeps the TitleBar and three TextViews handed
 * in by a subclass along with a bindable click listener. The subclass must implement
 * setClickListener to store that listener and schedule its binding.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;

public abstract class TitleBarBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    // views
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    protected TitleBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
            , TextView firstText
            , TextView secondText
            , TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
