/*
 * Gives direct access to a back icon, a TabLayout, a bar view and a ViewPager of one layout as
 * final fields, set once through the constructor after the ViewDataBinding part is initialised; it
 * declares no bindable variables.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager viewPager;

  protected MainTabBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TabLayout tabLayout, View viewBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.viewBar = viewBar;
    this.viewPager = viewPager;
  }

}
