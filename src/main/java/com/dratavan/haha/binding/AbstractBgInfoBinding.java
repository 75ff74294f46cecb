/*
 * Base binding for a card layout of several image views plus a selection view, driven by one bound
 * BgInfo. The view references are fixed in the constructor and never reassigned, and a subclass
 * decides which of them receive values from bgInfo.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public abstract class AbstractBgInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dynamicImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView labelImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final View selectView;

    /**
     * The subclass setter writes this field. A null value makes the shown subclass fall back to
     * null text and zero numbers.
     */
    @Bindable
    protected BgInfo bgInfo;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the shown subclass passes 0.
     */
    protected AbstractBgInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView dynamicImage,
                                    ImageView statusImage,
                                    ImageView labelImage,
                                    CardView cardView,
                                    ImageView selectImage,
                                    View selectView) {
        super(bindingComponent, root, localFieldCount);

        this.dynamicImage = dynamicImage;
        this.statusImage = statusImage;
        this.labelImage = labelImage;
        this.cardView = cardView;
        this.selectImage = selectImage;
        this.selectView = selectView;
    }
}
