package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/** The whole-server gift notice (level one): the same views and giftData binding as level two. */
public class DialogGiftAllServiceLevelOneBinding extends DialogGiftAllServiceLevelTwoBinding {
    public DialogGiftAllServiceLevelOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
