/*
 * Gathers the twenty-four views of the user info dialog into final fields and declares two
 * variables, userInfo and clickHandler, for a concrete subclass to bind. The subclass passes the
 * views to the protected constructor and implements both setters. Nothing here reads either
 * variable, so every view update happens in the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.dratavan.haha.R;

/** Base of DialogUserInfoBinding2: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class DialogUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.dratavan.haha.common.widget.CircleImageView avatarImage;

    @NonNull
    public final android.widget.FrameLayout avatarLayout;

    @NonNull
    public final android.widget.ImageView messageButton;

    @NonNull
    public final android.widget.TextView fansText;

    /**
     * Several names here do not match their types. badgeImage is a FrameLayout, prettyIdLayout,
     * defUserLayout and newUserLayout are ImageViews, and attentionLayout is a TextView, so code
     * that uses them must follow the declared types.
     */
    @NonNull
    public final android.widget.FrameLayout badgeImage;

    /**
     * FlexboxLayout comes from the Google flexbox library, which must be on the classpath wherever
     * this binding is loaded.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexbox;

    @NonNull
    public final android.widget.LinearLayout idLayout;

    @NonNull
    public final android.widget.ImageView prettyIdLayout;

    @NonNull
    public final android.widget.ImageView headwearImage;

    @NonNull
    public final android.widget.ImageView charmImage;

    @NonNull
    public final android.widget.ImageView experImage;

    @NonNull
    public final android.widget.ImageView defUserLayout;

    @NonNull
    public final android.widget.ImageView newUserLayout;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.view.View lineBtm;

    @NonNull
    public final android.widget.LinearLayout llBotton;

    @NonNull
    public final android.widget.LinearLayout llLevel;

    @NonNull
    public final android.widget.LinearLayout llyAttention;

    @NonNull
    public final android.widget.TextView nickText;

    /**
     * This class sets neither an adapter nor a layout manager on this RecyclerView.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView micRecyclerView;

    @NonNull
    public final android.view.View space;

    @NonNull
    public final android.widget.TextView constellation;

    @NonNull
    public final android.widget.TextView idText;

    @NonNull
    public final android.widget.TextView attentionLayout;

    @Nullable
    protected com.dratavan.xchat_android_core.user.bean.UserInfo userInfo;

    @Nullable
    protected android.view.View.OnClickListener clickHandler;

    /**
     * The assignments below run in a different order from the parameters. Each argument still goes
     * to the field of the same name, so only the parameter order matters to callers. Two arguments
     * of the same view type passed in swapped order would still compile and bind the wrong view.
     */
    protected DialogUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.dratavan.haha.common.widget.CircleImageView avatarImage,
            android.widget.FrameLayout avatarLayout,
            android.widget.ImageView messageButton,
            android.widget.TextView fansText,
            android.widget.FrameLayout badgeImage,
            com.google.android.flexbox.FlexboxLayout flexbox,
            android.widget.LinearLayout idLayout,
            android.widget.ImageView prettyIdLayout,
            android.widget.ImageView headwearImage,
            android.widget.ImageView charmImage,
            android.widget.ImageView experImage,
            android.widget.ImageView defUserLayout,
            android.widget.ImageView newUserLayout,
            android.view.View line,
            android.view.View lineBtm,
            android.widget.LinearLayout llBotton,
            android.widget.LinearLayout llLevel,
            android.widget.LinearLayout llyAttention,
            android.widget.TextView nickText,
            android.support.v7.widget.RecyclerView micRecyclerView,
            android.view.View space,
            android.widget.TextView constellation,
            android.widget.TextView idText,
            android.widget.TextView attentionLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.messageButton = messageButton;
        this.fansText = fansText;
        this.prettyIdLayout = prettyIdLayout;
        this.flexbox = flexbox;
        this.idLayout = idLayout;
        this.badgeImage = badgeImage;
        this.headwearImage = headwearImage;
        this.charmImage = charmImage;
        this.experImage = experImage;
        this.defUserLayout = defUserLayout;
        this.newUserLayout = newUserLayout;
        this.line = line;
        this.lineBtm = lineBtm;
        this.llBotton = llBotton;
        this.llLevel = llLevel;
        this.llyAttention = llyAttention;
        this.nickText = nickText;
        this.micRecyclerView = micRecyclerView;
        this.space = space;
        this.constellation = constellation;
        this.idText = idText;
        this.attentionLayout = attentionLayout;
    }

    /**
     * The subclass decides which views receive this listener. The annotation permits null.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    /**
     * The same contract applies to userInfo: the subclass supplies the body, and null is accepted.
     */
    public abstract void setUserInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserInfo userInfo);
}
