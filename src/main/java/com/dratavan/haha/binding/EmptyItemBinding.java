/*
 * Holds the item view model and the three views of an empty-list item for a binding subclass to
 * fill in; the constructor only stores the views it is given.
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

import com.dratavan.haha.base.multilist.haha.EmptyItemVM;

public abstract class EmptyItemBinding extends ViewDataBinding {
  @Bindable
  protected EmptyItemVM itemVm;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textMessage;

  protected EmptyItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout, ImageView imageIcon, TextView textMessage) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.textMessage = textMessage;
  }
}
