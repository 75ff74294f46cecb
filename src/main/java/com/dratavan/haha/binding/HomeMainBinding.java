/*
 * Holds the typed view references and the bindable click listener for a home screen layout with an
 * app bar, toolbar, avatar and name, rolling banner, sliding tab strip over a view pager, recycler
 * view and swipe-to-refresh container. A subclass locates the views, passes them to the
 * constructor once, and implements setClickHandler to store the listener and schedule a rebind
 * that attaches it to views.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.widget.Banner;
import com.dratavan.haha.ui.widget.MyRv;

public abstract class HomeMainBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can read it when rebinding; the subclass's setter reports changes
     * to it under property id 7.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SlidingTabLayout mainIndicator;

    @NonNull
    public final ViewPager mainViewPager;

    @NonNull
    public final MyRv recyclerView;

    @NonNull
    public final Banner rollBanner;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout hotRoomLayout;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observable registrations;
     * the subclass passes 0 because it watches no observables. Every view argument lands in a
     * final field, so the references stay fixed for the binding's lifetime.
     */
    protected HomeMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , CircleImageView avatar
            , TextView nameText
            , SlidingTabLayout mainIndicator
            , ViewPager mainViewPager
            , MyRv recyclerView
            , Banner rollBanner
            , SwipeRefreshLayout swipeRefresh
            , TextView contentText
            , Toolbar toolBar
            , TextView titleText
            , LinearLayout hotRoomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatar = avatar;
        this.nameText = nameText;
        this.mainIndicator = mainIndicator;
        this.mainViewPager = mainViewPager;
        this.recyclerView = recyclerView;
        this.rollBanner = rollBanner;
        this.swipeRefresh = swipeRefresh;
        this.contentText = contentText;
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.hotRoomLayout = hotRoomLayout;
    }

    /**
     * Implementations store the listener and request a rebind; passing null clears the listener on
     * the bound views at the next rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
