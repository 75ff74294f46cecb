/*
 * Abstract view holder for a background-item layout that keeps the bound BgInfo and four child
 * views. The subclass constructor takes the views out of its bindings array and hands them here,
 * where each is stored once in a final field.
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

public abstract class BgItemBaseBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can write it and its executeBindings can read it back on
     * the next binding pass.
     */
    @Bindable
    protected BgInfo info;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final View selectionView;

    protected BgItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView backgroundImage
            , CardView cardContainer
            , ImageView previewImage
            , View selectionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.cardContainer = cardContainer;
        this.previewImage = previewImage;
        this.selectionView = selectionView;
    }
}
