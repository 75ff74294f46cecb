/*
 * Holds six views of a form, three of them PwdEditText inputs, plus a Button, a TextView and a
 * TitleBar, as final fields, together with a bindable click handler. The constructor initialises
 * the ViewDataBinding part first and then stores each view once. A subclass must implement
 * setClickHandler so that the handler is stored and applied on a later bind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.PwdEditText;

public abstract class ModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final PwdEditText oldPwdInput;

  @NonNull
  public final PwdEditText newPwdInput;

  @NonNull
  public final PwdEditText confirmPwdInput;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected ModifyPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView tipText, PwdEditText oldPwdInput,
      PwdEditText newPwdInput, PwdEditText confirmPwdInput, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tipText = tipText;
    this.oldPwdInput = oldPwdInput;
    this.newPwdInput = newPwdInput;
    this.confirmPwdInput = confirmPwdInput;
    this.titleBar = titleBar;
  }

  /**
   * A null handler is allowed and, in the shown implementation, is passed on to the views as their
   * listener on the next bind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
