/*
 * Holds the views of a login layout as final public fields, plus a bindable click handler, so
 * callers reach widgets directly while a subclass decides how the handler gets onto the views. A
 * subclass locates every view and passes it to the constructor, which first hands the binding
 * component, root and local field count to ViewDataBinding and then stores each view once. The
 * handler field is changed through setClickHandler, which each subclass implements so that the
 * change also schedules a rebind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.ClearEditText;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ClearEditText clearInput;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final ImageView clearPwdIcon;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final View pwdDivider;

  @NonNull
  public final TextView agreementText;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected LoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button submitButton, TextView hintText, EditText phoneInput,
      ClearEditText clearInput, ImageView clearPhoneIcon, ImageView clearPwdIcon,
      ImageView eyeIcon, LinearLayout phoneLayout, LinearLayout passwordLayout, View phoneDivider,
      View pwdDivider, TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.phoneInput = phoneInput;
    this.clearInput = clearInput;
    this.clearPhoneIcon = clearPhoneIcon;
    this.clearPwdIcon = clearPwdIcon;
    this.eyeIcon = eyeIcon;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.phoneDivider = phoneDivider;
    this.pwdDivider = pwdDivider;
    this.agreementText = agreementText;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted and becomes the
   * views' listener on the next bind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
