/*
 * Abstract binding for one head-wear row: it holds the row's views as public final fields and a
 * bindable HeadWearInfo that a concrete subclass binds into them.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

/** Base for one owned head wear: picture, name, days left and the in-use badge. */
public abstract class AbstractHeadWearBinding extends ViewDataBinding {
    /**
     * Non-null: each view field is filled from the inflated layout by the subclass before this
     * constructor runs.
     */
    @NonNull
    public final ImageView headWearImage;
    @NonNull
    public final ImageView ivMyHeadTag;
    @NonNull
    public final ImageView usedImage;
    @NonNull
    public final LinearLayout llHeadTimeLeft;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView expireDaysText;
    @NonNull
    public final LinearLayout tvNoUser;
    @NonNull
    public final View view;
    /**
     * Bindable, so a subclass can read it in its bindings and notify on change; it has no setter
     * in this class.
     */
    @Bindable
    protected HeadWearInfo headWearInfo;

    /**
     * Called by a subclass after it has located each view; the views are stored once and never
     * replaced, and localFieldCount sizes the base class's observable slots.
     */
    protected AbstractHeadWearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView headWearImage,
            ImageView ivMyHeadTag,
            ImageView usedImage,
            LinearLayout llHeadTimeLeft,
            RelativeLayout rootLayout,
            TextView nameText,
            TextView expireDaysText,
            LinearLayout tvNoUser,
            View view) {
        super(bindingComponent, root, localFieldCount);
        this.headWearImage = headWearImage;
        this.ivMyHeadTag = ivMyHeadTag;
        this.usedImage = usedImage;
        this.llHeadTimeLeft = llHeadTimeLeft;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.expireDaysText = expireDaysText;
        this.tvNoUser = tvNoUser;
        this.view = view;
    }
}
