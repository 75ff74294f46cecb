/*
 * Base binding for a user rank layout, holding a single bindable UserRankInfo for its subclass to
 * bind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.xchat_android_core.user.bean.UserRankInfo;

public abstract class UserRankBinding extends ViewDataBinding {

    @Bindable
    protected UserRankInfo userRankInfo;

    protected UserRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
