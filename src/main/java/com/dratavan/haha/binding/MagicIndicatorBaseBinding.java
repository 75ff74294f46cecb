/*
 * Declares the view fields of the magic indicator layout and two bindable variables, a selected
 * tab index and a click listener. A concrete subclass fills the fields from its bindings array in
 * constructor parameter order. It also implements both abstract setters, so each one can mark its
 * own dirty bit and request a rebind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;

public abstract class MagicIndicatorBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTodaySelect;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager vPager;

  /**
   * Boxed so it can be null. MagicIndicatorBinding unboxes a null index to 0 when binding.
   */
  @Bindable
  protected Integer selectedIndex;

  /**
   * In MagicIndicatorBinding this one listener is set on both the left and right text views.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected MagicIndicatorBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTodaySelect, View line, LinearLayout llIndicator,
      MagicIndicator magicIndicator, TitleBar titleBar, ImageView ivSelector, TextView tvLeft,
      TextView tvRight, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTodaySelect = ivTodaySelect;
    this.line = line;
    this.llIndicator = llIndicator;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.ivSelector = ivSelector;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vPager = vPager;
  }

  /**
   * MagicIndicatorBinding stores the value, sets dirty bit 0x1 and schedules a rebind. Null is
   * accepted and binds as index 0.
   */
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
