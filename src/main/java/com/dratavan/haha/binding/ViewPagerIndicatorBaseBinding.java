/*
 * Holds the views of a paged screen: a title bar, a MagicIndicator, a separate indicator line view
 * and a ViewPager. It declares no bindable variable and no abstract setter, so subclasses only
 * supply the located views through the constructor.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;

public abstract class ViewPagerIndicatorBaseBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final View indicatorLine;
    @NonNull
    public final ViewPager viewPager;

    protected ViewPagerIndicatorBaseBinding(DataBindingComponent _bindingComponent, View _root
            , int _localFieldCount, TitleBar titleBar, MagicIndicator indicator, View indicatorLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.indicator = indicator;
        this.indicatorLine = indicatorLine;
        this.viewPager = viewPager;
    }
}
