/*
 * Holds the typed views and five bindable variables for a week-star list screen: a header showing
 * last, current and next week-star entries, a swipe-refresh container around a recycler view, a
 * title bar and a right-hand text. A subclass passes the mapped views to the constructor and
 * implements the five setters, each storing its value and scheduling a rebind that copies it into
 * the views.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;

public abstract class WeekStarListBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Supplies the list's observable state (loading flag, data, load data, error) and its page
     * size, which the subclass reads and watches.
     */
    @Bindable
    protected BaseListViewModel viewModel;

    /**
     * The three week-star values are independent: in the subclass each drives only its own gift
     * name, nick and avatar views, and null is accepted.
     */
    @Bindable
    protected FindWeekStarInfo lastWeekStar;

    @Bindable
    protected FindWeekStarInfo currentWeekStar;

    @Bindable
    protected FindWeekStarInfo nextWeekStar;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView rightText;

    protected WeekStarListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , RelativeLayout contentLayout
            , TitleBar titleBar
            , TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.rightText = rightText;
    }

    /**
     * Each setter in the subclass stores the value, raises its own dirty bit and requests a
     * rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

    public abstract void setCurrentWeekStar(@Nullable FindWeekStarInfo currentWeekStar);

    public abstract void setLastWeekStar(@Nullable FindWeekStarInfo lastWeekStar);

    public abstract void setNextWeekStar(@Nullable FindWeekStarInfo nextWeekStar);
}
