/*
 * Holds the five views shared by prize layouts (a root row, an avatar image, and name, count and
 * time texts) together with the PrizeInfo they display. PrizeDetailBinding supplies the views,
 * writes prizeInfo and reads it back when bindings run.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractPrizeInfoBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView prizeNumText;
    @NonNull
    public final android.widget.TextView prizeTimeText;
    @Bindable
    protected com.dratavan.xchat_android_core.room.bean.PrizeInfo prizeInfo;

    /**
     * The layout root comes first in the parameter list but third among the field declarations, so
     * subclasses must pass arguments in parameter order.
     */
    protected AbstractPrizeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutRoot
        , android.widget.ImageView avatarImage
        , android.widget.TextView nameText
        , android.widget.TextView prizeNumText
        , android.widget.TextView prizeTimeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.layoutRoot = layoutRoot;
        this.prizeNumText = prizeNumText;
        this.prizeTimeText = prizeTimeText;
    }
}
