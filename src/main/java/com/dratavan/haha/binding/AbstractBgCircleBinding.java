/*
 * Base binding for a layout with a circular avatar and two text views, all driven by one bound
 * BgInfo. The view references are final fields set once in the constructor. Reading bgInfo and
 * pushing its values into those views is left to a subclass's executeBindings.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public abstract class AbstractBgCircleBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView circleAvatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView labelText;

    /**
     * The subclass setter writes this field, and its executeBindings reads it on each binding
     * pass.
     */
    @Bindable
    protected BgInfo bgInfo;

    protected AbstractBgCircleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      CircleImageView circleAvatar,
                                      TextView nameText,
                                      TextView labelText) {
        super(bindingComponent, root, localFieldCount);

        this.circleAvatar = circleAvatar;
        this.nameText = nameText;
        this.labelText = labelText;
    }
}
