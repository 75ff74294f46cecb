/*
 * Declares the fifteen views of the home notice block and a Boolean circleVisible variable. A
 * concrete subclass passes the views in and implements setCircleVisible. Only the fields and the
 * setter contract are here, so which views react to circleVisible is decided in the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Base for the home notice block: the circle covers and frames that circleVisible switches. */
public abstract class NoticeCircleBindingBase extends ViewDataBinding {
    /**
     * cover7 and cover8 are FrameLayouts, while cover1 to cover6 are ImageViews, so the numbered
     * names do not share one type.
     */
    @NonNull
    public final FrameLayout cover7;
    @NonNull
    public final FrameLayout cover8;
    @NonNull
    public final ImageView cover2;
    @NonNull
    public final ImageView cover4;
    @NonNull
    public final ImageView cover6;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ImageView ivCircleCover1;
    @NonNull
    public final ImageView ivCircleCover2;
    @NonNull
    public final ImageView ivCircleCover3;
    @NonNull
    public final ImageView cover1;
    @NonNull
    public final ImageView cover3;
    @NonNull
    public final ImageView cover5;
    @NonNull
    public final TextView tvNoticeTitle;
    /**
     * This is a boxed Boolean, so null, true and false are three distinct states. Unboxing a null
     * into a plain boolean test would throw NullPointerException.
     */
    @Bindable
    protected Boolean circleVisible;

    /**
     * The parameters run cover7 and cover8, then the even covers, then iv4 to iv6 and the circle
     * covers, then the odd covers. Callers must keep this order, because swapping two ImageViews
     * compiles but binds the wrong view.
     */
    protected NoticeCircleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout cover7,
            FrameLayout cover8,
            ImageView cover2,
            ImageView cover4,
            ImageView cover6,
            ImageView iv4,
            ImageView iv5,
            ImageView iv6,
            ImageView ivCircleCover1,
            ImageView ivCircleCover2,
            ImageView ivCircleCover3,
            ImageView cover1,
            ImageView cover3,
            ImageView cover5,
            TextView tvNoticeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cover7 = cover7;
        this.cover8 = cover8;
        this.cover2 = cover2;
        this.cover4 = cover4;
        this.cover6 = cover6;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.ivCircleCover1 = ivCircleCover1;
        this.ivCircleCover2 = ivCircleCover2;
        this.ivCircleCover3 = ivCircleCover3;
        this.cover1 = cover1;
        this.cover3 = cover3;
        this.cover5 = cover5;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    /**
     * Abstract; null is accepted.
     */
    public abstract void setCircleVisible(@Nullable Boolean circleVisible);
}
