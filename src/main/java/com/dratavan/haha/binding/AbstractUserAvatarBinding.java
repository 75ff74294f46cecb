/*
 * Base binding that holds one avatar ImageView and a bound NewUserInfo, leaving the mapping from
 * user data to views to a subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.xchat_android_core.user.bean.NewUserInfo;

public abstract class AbstractUserAvatarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    /**
     * The subclass's executeBindings reads this field, and a null value leaves the avatar URL and
     * nick null.
     */
    @Bindable
    protected NewUserInfo userInfo;

    protected AbstractUserAvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
    }
}
