/*
 * Base binding for a find-list item, holding the root RelativeLayout and the bindable FindInfo
 * that a subclass reads during its binding pass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.xchat_android_core.find.bean.FindInfo;

public abstract class FindItemBinding extends ViewDataBinding {

    @Bindable
    protected FindInfo findInfo;

    /**
     * Supplied by the subclass from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    protected FindItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
