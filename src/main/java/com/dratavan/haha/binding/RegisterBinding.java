/*
 * Holds ten views of a form, two EditTexts inside TextInputLayouts, a Button, a TitleBar, a
 * LinearLayout and three TextViews, as final public fields, together with a bindable click
 * handler. The constructor initialises the ViewDataBinding part first and then stores each view
 * once. This class declares no setter for the handler, so a subclass provides its own.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextInputLayout pwdInputLayout;

  @NonNull
  public final TextView forgotText;

  /**
   * Not final and protected; in the shown code RegisterBindingImpl assigns it in its own
   * setClickHandler.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  /**
   * Views must be passed in the order of the parameters, which differs from their slot numbers in
   * the subclass.
   */
  protected RegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, Button nextButton, TextView phoneLabel,
      EditText phoneInput, EditText pwdInput, LinearLayout bottomLayout,
      TextInputLayout phoneInputLayout, TitleBar titleBar, TextInputLayout pwdInputLayout,
      TextView forgotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.pwdInput = pwdInput;
    this.bottomLayout = bottomLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.titleBar = titleBar;
    this.pwdInputLayout = pwdInputLayout;
    this.forgotText = forgotText;
  }

}
