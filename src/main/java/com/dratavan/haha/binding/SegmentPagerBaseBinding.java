/*
 * Abstract holder for a layout pairing a SegmentTabLayout with a ViewPager; the subclass passes
 * both views to the constructor, which stores them in public final fields for callers to reach.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final SegmentTabLayout segmentTabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected SegmentPagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SegmentTabLayout segmentTabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.segmentTabLayout = segmentTabLayout;
        this.viewPager = viewPager;
    }
}
