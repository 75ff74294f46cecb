/*
 * Holds, as public final fields, the views of a room screen that a concrete binding looks up and
 * passes in, plus three variables to bind: a RoomInfo, a click listener and a hidden flag. The
 * constructor forwards localFieldCount to ViewDataBinding and stores each view. Storing the
 * variables and rebinding are left to the subclass through the abstract setters.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/** Base of RoomMainBindingImpl: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class RoomMainBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and stays the same for the life of the
     * binding.
     */
    @NonNull
    public final android.widget.FrameLayout flBoxNotify;

    @NonNull
    public final android.widget.FrameLayout fmContent;

    @NonNull
    public final com.dratavan.haha.avroom.widget.GiftV2View giftView;

    @NonNull
    public final android.widget.ImageView qualityIcon;

    @NonNull
    public final android.widget.ImageView ivBeautiful;

    @NonNull
    public final android.widget.ImageView officialIcon;

    @NonNull
    public final android.widget.ImageView newIcon;

    @NonNull
    public final android.widget.ImageView ivRoomNew;

    @NonNull
    public final android.widget.ImageView ivRoomOfficial;

    @NonNull
    public final android.widget.ImageView contentFrame;

    @NonNull
    public final android.widget.LinearLayout llId;

    @NonNull
    public final android.widget.LinearLayout llTitle;

    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView roomCarSvga;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView titleLayout;

    @NonNull
    public final TextView idLayout;

    @NonNull
    public final android.view.View statusBar;

    /**
     * Starts null; protected so the subclass can read it when it binds.
     */
    @Nullable
    protected RoomInfo roomInfo;

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * A boxed Boolean, so it has three states: true, false and null, which is its starting value.
     */
    @Nullable
    protected java.lang.Boolean hidden;

    /**
     * Views arrive in the subclass's order, and each is stored unchecked in the field of the same
     * name. Swapping two arguments of the same type would still compile but would bind the wrong
     * view.
     */
    protected RoomMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flBoxNotify,
            android.widget.FrameLayout fmContent,
            com.dratavan.haha.avroom.widget.GiftV2View giftView,
            android.widget.ImageView qualityIcon,
            android.widget.ImageView ivBeautiful,
            android.widget.ImageView officialIcon,
            android.widget.ImageView newIcon,
            android.widget.ImageView ivRoomNew,
            android.widget.ImageView ivRoomOfficial,
            android.widget.ImageView contentFrame,
            android.widget.LinearLayout llId,
            android.widget.LinearLayout llTitle,
            android.widget.RelativeLayout rlTitleBar,
            com.opensource.svgaplayer.SVGAImageView roomCarSvga,
            TextView statusText,
            TextView tvOnlineNum,
            TextView titleLayout,
            TextView idLayout,
            android.view.View statusBar) {
        // localFieldCount sizes ViewDataBinding's table of observed fields and must match what the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.flBoxNotify = flBoxNotify;
        this.fmContent = fmContent;
        this.giftView = giftView;
        this.qualityIcon = qualityIcon;
        this.ivBeautiful = ivBeautiful;
        this.officialIcon = officialIcon;
        this.newIcon = newIcon;
        this.ivRoomNew = ivRoomNew;
        this.ivRoomOfficial = ivRoomOfficial;
        this.contentFrame = contentFrame;
        this.llId = llId;
        this.llTitle = llTitle;
        this.rlTitleBar = rlTitleBar;
        this.roomCarSvga = roomCarSvga;
        this.statusText = statusText;
        this.tvOnlineNum = tvOnlineNum;
        this.titleLayout = titleLayout;
        this.idLayout = idLayout;
        this.statusBar = statusBar;
    }

    /**
     * Abstract here so callers holding this base type can set the variable without knowing the
     * subclass.
     */
    public abstract void setRoomInfo(@Nullable RoomInfo RoomInfo);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Takes a nullable Boolean, matching the three-state field above.
     */
    public abstract void setHidden(@Nullable java.lang.Boolean hidden);
}
