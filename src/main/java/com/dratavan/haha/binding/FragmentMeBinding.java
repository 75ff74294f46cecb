/*
 * Collects the twenty-four views of the profile page into final fields and declares clickListener
 * and userInfo as its variables. A concrete subclass passes the views to the constructor and
 * implements both setters. This class only stores references and has no binding logic of its own,
 * so any view update driven by userInfo or clickListener is found in the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

/** Base of UserProfileBinding2: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class FragmentMeBinding extends ViewDataBinding {

    /**
     * Six ImageViews open the parameter list: charm level, gender, experience level, default
     * badge, pretty number and new user. They share a type, so their order in the constructor call
     * must be kept exactly.
     */
    @NonNull
    public final ImageView ivCharmLevel;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivExperLevel;

    @NonNull
    public final ImageView ivDefUserBadge;

    @NonNull
    public final ImageView ivPrettyErbanNo;

    @NonNull
    public final ImageView ivNewUser;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final LinearLayout llLevel;

    @NonNull
    public final ImageView meBgHeader;

    /**
     * The nine entry views are declared out of numeric order, matching the constructor's parameter
     * order. llEntryFourth is a LinearLayout, while the other eight are TextViews, so any loop
     * over all nine must treat them as View.
     */
    @NonNull
    public final TextView tvEntryThird;

    @NonNull
    public final TextView tvEntrySeventh;

    @NonNull
    public final TextView tvEntrySixth;

    @NonNull
    public final TextView tvEntryEighth;

    @NonNull
    public final TextView tvEntryFifth;

    @NonNull
    public final LinearLayout llEntryFourth;

    @NonNull
    public final TextView tvEntryNinth;

    @NonNull
    public final TextView tvEntryFirst;

    @NonNull
    public final TextView tvEntrySecond;

    /**
     * tvFollowNum, tvFansNum, tvErbanNo and tvNick are four TextViews in a row. For example,
     * swapping tvFollowNum and tvFansNum in the constructor call would compile and show each count
     * in the other's place.
     */
    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvErbanNo;

    @NonNull
    public final TextView tvNick;

    @Nullable
    protected View.OnClickListener clickListener;

    @Nullable
    protected UserInfo userInfo;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The twenty-four views must follow it in
     * exactly this order, because the final fields are assigned one-to-one from these parameters.
     */
    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivCharmLevel,
            ImageView ivGender,
            ImageView ivExperLevel,
            ImageView ivDefUserBadge,
            ImageView ivPrettyErbanNo,
            ImageView ivNewUser,
            CircleImageView ivAvatar,
            LinearLayout llRoot,
            LinearLayout llUserInfo,
            LinearLayout llLevel,
            ImageView meBgHeader,
            TextView tvEntryThird,
            TextView tvEntrySeventh,
            TextView tvEntrySixth,
            TextView tvEntryEighth,
            TextView tvEntryFifth,
            LinearLayout llEntryFourth,
            TextView tvEntryNinth,
            TextView tvEntryFirst,
            TextView tvEntrySecond,
            TextView tvFollowNum,
            TextView tvFansNum,
            TextView tvErbanNo,
            TextView tvNick) {
        super(bindingComponent, root, localFieldCount);
        this.ivCharmLevel = ivCharmLevel;
        this.ivGender = ivGender;
        this.ivExperLevel = ivExperLevel;
        this.ivDefUserBadge = ivDefUserBadge;
        this.ivPrettyErbanNo = ivPrettyErbanNo;
        this.ivNewUser = ivNewUser;
        this.ivAvatar = ivAvatar;
        this.llRoot = llRoot;
        this.llUserInfo = llUserInfo;
        this.llLevel = llLevel;
        this.meBgHeader = meBgHeader;
        this.tvEntryThird = tvEntryThird;
        this.tvEntrySeventh = tvEntrySeventh;
        this.tvEntrySixth = tvEntrySixth;
        this.tvEntryEighth = tvEntryEighth;
        this.tvEntryFifth = tvEntryFifth;
        this.llEntryFourth = llEntryFourth;
        this.tvEntryNinth = tvEntryNinth;
        this.tvEntryFirst = tvEntryFirst;
        this.tvEntrySecond = tvEntrySecond;
        this.tvFollowNum = tvFollowNum;
        this.tvFansNum = tvFansNum;
        this.tvErbanNo = tvErbanNo;
        this.tvNick = tvNick;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * The same contract applies to userInfo: null is permitted, and the implementation is left to
     * the subclass.
     */
    public abstract void setUserInfo(@Nullable UserInfo UserInfo);
}
