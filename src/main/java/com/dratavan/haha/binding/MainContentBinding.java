/*
 * Holds twelve views of one layout, among them a RecyclerView, as final public fields, together
 * with a bindable click handler whose setter a subclass must implement. The constructor hands the
 * binding component, root and local field count to ViewDataBinding before storing the views, so
 * each field is set exactly once. Callers use the fields to reach the widgets directly, while how
 * the handler reaches them is left to the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  @Bindable
  protected View.OnClickListener clickHandler;

  protected MainContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, ImageView leftIcon, LinearLayout contentLayout,
      TextView subtitleText, ImageView rightIcon, LinearLayout bottomLayout, ImageView headerIcon,
      RecyclerView recyclerView, TextView footerText, RelativeLayout headerLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.rightIcon = rightIcon;
    this.bottomLayout = bottomLayout;
    this.headerIcon = headerIcon;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.divider = divider;
  }

  /**
   * Implementations are expected to store the handler and request a rebind; a null handler is
   * allowed by the annotation.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
