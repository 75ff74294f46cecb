/*
 * Holds the fourteen views of one fans list row in final fields and declares fansInfo as the row's
 * only variable. A concrete subclass passes the views to the constructor and implements
 * setFansInfo. This class only stores view references and the variable slot; all mapping of
 * FansInfo onto the views lives in the subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

/** Base of FansInfoItemBindingImpl: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class FansInfoItemBinding extends ViewDataBinding {

    /**
     * attentionImg is a TextView and stateText is a RelativeLayout, despite their names. Code that
     * touches them must use those types.
     */
    @NonNull
    public final TextView attentionImg;

    @NonNull
    public final com.dratavan.haha.common.widget.CircleImageView imageView;

    @NonNull
    public final android.widget.ImageView charmImage;

    @NonNull
    public final android.widget.ImageView experImage;

    /**
     * genderIcon, charmImage and experImage are all ImageViews. A caller that passes them to the
     * constructor in the wrong order will compile but bind the wrong icon.
     */
    @NonNull
    public final android.widget.ImageView genderIcon;

    @NonNull
    public final android.widget.LinearLayout llName;

    @NonNull
    public final android.widget.RelativeLayout stateText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tvFindHim;

    @NonNull
    public final TextView tvNickSend;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final android.view.View viewLine;

    @Nullable
    protected FansInfo fansInfo;

    /**
     * The fourteen views follow localFieldCount in this fixed order. Five of the TextViews are
     * adjacent, from descText to tvUserName, so a swap among them would go unnoticed by the
     * compiler.
     */
    protected FansInfoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView attentionImg,
            com.dratavan.haha.common.widget.CircleImageView imageView,
            android.widget.ImageView charmImage,
            android.widget.ImageView experImage,
            android.widget.ImageView genderIcon,
            android.widget.LinearLayout llName,
            android.widget.RelativeLayout stateText,
            TextView descText,
            TextView tvFindHim,
            TextView tvNickSend,
            TextView tvSend,
            TextView tvState,
            TextView tvUserName,
            android.view.View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.attentionImg = attentionImg;
        this.imageView = imageView;
        this.charmImage = charmImage;
        this.experImage = experImage;
        this.genderIcon = genderIcon;
        this.llName = llName;
        this.stateText = stateText;
        this.descText = descText;
        this.tvFindHim = tvFindHim;
        this.tvNickSend = tvNickSend;
        this.tvSend = tvSend;
        this.tvState = tvState;
        this.tvUserName = tvUserName;
        this.viewLine = viewLine;
    }

    /**
     * Abstract; this is the only method this class offers for changing fansInfo, and null is
     * allowed.
     */
    public abstract void setFansInfo(@Nullable FansInfo FansInfo);
}
