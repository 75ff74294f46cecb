/*
 * Declares the two buttons, two text views and the click handler field that a concrete subclass
 * binds; the subclass's setClickHandler stores the handler and schedules the rebind that applies
 * it.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;

public abstract class DialogKeyDeficiencyBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView leftButton;
    @NonNull
    public final SuperTextView rightButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Only stores the views handed in; localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogKeyDeficiencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SuperTextView leftButton
            , SuperTextView rightButton
            , TextView contentText
            , TextView hintText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentText = contentText;
        this.hintText = hintText;
    }
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
