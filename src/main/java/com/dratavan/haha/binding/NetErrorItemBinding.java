/*
 * Holds a NetErrorItemVM and the root layout, icon and message views of a network-error item,
 * stored as given by a binding subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.base.multilist.haha.NetErrorItemVM;

public abstract class NetErrorItemBinding extends ViewDataBinding {
  @Bindable
  protected NetErrorItemVM itemVm;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textMessage;

  protected NetErrorItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout, ImageView imageIcon, TextView textMessage) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.textMessage = textMessage;
  }
}
