/*
 * Base for a start-loading item binding that holds only the StartLoadingVM; its subclass keeps the
 * view references.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.haha.base.multilist.haha.StartLoadingVM;

public abstract class StartLoadingBinding extends ViewDataBinding {
  @Bindable
  protected StartLoadingVM itemVm;

  protected StartLoadingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
