/*
 * Declares a tabbed pager layout's views (back button, container, SegmentTabLayout and ViewPager)
 * and a click listener that a concrete binding must store and apply through setClickHandler. The
 * view references are assigned once in the constructor and never change.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AbstractTabPagerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.flyco.tablayout.SegmentTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    protected AbstractTabPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.LinearLayout container
        , com.flyco.tablayout.SegmentTabLayout tabLayout
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * The parameter is marked nullable, so implementations must cope with a null listener.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
