/*
 * Abstract base for bindings with no variables or view fields. It only forwards the component,
 * root view and observed-field count to ViewDataBinding.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    protected LayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
