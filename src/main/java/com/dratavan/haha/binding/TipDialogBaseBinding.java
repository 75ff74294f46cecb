/*
 * Holds the tip dialog's close image, confirm text and message text as public final fields and
 * declares no bindable variables. The subclass supplies the three views from its bindings array.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TipDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIknow;

  @NonNull
  public final TextView tvMsg;

  protected TipDialogBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvIknow, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvIknow = tvIknow;
    this.tvMsg = tvMsg;
  }
}
