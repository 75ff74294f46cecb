/*
 * Abstract holder for a car-item layout that keeps a bindable CarInfo and nine child views. The
 * constructor stores all nine views as final fields so a subclass can pass in the views it has
 * located. Callers reach the views through these public fields, while the info field is protected.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.scale_view.ScaleImageView;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public abstract class CarItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ScaleImageView carImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected CarInfo info;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks; every view argument is stored as given.
     */
    protected CarItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageBackground
            , ScaleImageView carImage
            , ImageView badgeImage
            , RelativeLayout rootLayout
            , CardView cardView
            , TextView titleText
            , TextView priceText
            , ImageView iconImage
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageBackground = imageBackground;
        this.carImage = carImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.divider = divider;
    }
}
