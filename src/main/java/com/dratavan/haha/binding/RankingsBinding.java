/*
 * Holds the three ranking frames of a layout and the variables that feed them: a visibility flag,
 * a click listener and one ConsumeInfo.RankingsBean per place. Subclasses supply the five setters;
 * the frames are fixed once in the constructor.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;

public abstract class RankingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    // variables
    @Bindable
    protected Boolean visible;
    @Bindable
    protected ConsumeInfo.RankingsBean secondRankings;
    @Bindable
    protected ConsumeInfo.RankingsBean thirdRankings;
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected ConsumeInfo.RankingsBean firstRankings;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the frames are stored in the
     * first, second, third order received.
     */
    protected RankingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame) {
        super(bindingComponent, root, localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setSecondRankings(@Nullable ConsumeInfo.RankingsBean secondRankings);
    public abstract void setThirdRankings(@Nullable ConsumeInfo.RankingsBean thirdRankings);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    public abstract void setFirstRankings(@Nullable ConsumeInfo.RankingsBean firstRankings);
}
