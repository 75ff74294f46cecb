/*
 * Holds the nine views of the phone registration layout as public final fields, together with one
 * bindable click listener. PhoneRegistBinding supplies the views from its bindings array, in the
 * order of this constructor's parameters. No abstract setter is declared, so the listener can only
 * be set through the subclass type.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.ClearEditText;

public abstract class PhoneRegistBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegist;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout tilPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by PhoneRegistBinding.setClickListener but read by none of its bindings.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected PhoneRegistBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnRegist, LinearLayout codeLayout,
      ClearEditText etCode, EditText etPhone, LinearLayout llText, TextView tvText,
      LinearLayout tilPhone, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnRegist = btnRegist;
    this.codeLayout = codeLayout;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llText = llText;
    this.tvText = tvText;
    this.tilPhone = tilPhone;
    this.titleBar = titleBar;
  }
}
