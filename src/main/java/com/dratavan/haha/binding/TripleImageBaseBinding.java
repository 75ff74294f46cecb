/*
 * Abstract holder for a row of three images and a bindable click listener. The constructor stores
 * the three views, and the subclass supplies setClickListener, through which the listener reaches
 * the binding.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

public abstract class TripleImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @Bindable
    protected View.OnClickListener clickListener;

    protected TripleImageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView firstImage
            , ImageView secondImage
            , ImageView thirdImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    /**
     * Abstract, so each subclass decides how a new listener is recorded and when it reaches the
     * three images.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
