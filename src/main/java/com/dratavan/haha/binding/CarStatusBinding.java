/*
 * Declares the views and the variable of a car status layout: two image views fixed at
 * construction, and a CarInfo that the subclass stores and binds.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public abstract class CarStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final ImageView statusImage;
    // variables
    @Bindable
    protected CarInfo carInfo;

    protected CarStatusBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView picImage, ImageView statusImage) {
        super(bindingComponent, root, localFieldCount);
        this.picImage = picImage;
        this.statusImage = statusImage;
    }
}
