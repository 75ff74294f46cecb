/*
 * Base for a load-more item binding that holds only the LoadMoreItemVM; its subclass keeps its own
 * view references.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.haha.base.multilist.haha.LoadMoreItemVM;

public abstract class LoadMoreItemBinding extends ViewDataBinding {
  @Bindable
  protected LoadMoreItemVM itemVm;

  protected LoadMoreItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
