/*
 * Holds the views of a home room list item and the room they show, as the shared parent of
 * HomeRoomCompactBinding. The subclass hands in views pulled from its mapped view array and stores
 * the room through its setter. It then copies room fields onto these views when the binding
 * library runs executeBindings.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

public abstract class HomeRoomBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final CircleImageView tagView;

    @NonNull
    public final TextView onlineCountView;

    @NonNull
    public final TextView titleView;

    /**
     * Written only by the subclass setter, which also marks the binding dirty; null is allowed and
     * renders the empty defaults.
     */
    @Bindable
    protected HomeRoom room;

    protected HomeRoomBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatarView, ImageView statusIcon, ImageView badgeView, CircleImageView tagView, TextView onlineCountView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.statusIcon = statusIcon;
        this.badgeView = badgeView;
        this.tagView = tagView;
        this.onlineCountView = onlineCountView;
        this.titleView = titleView;
    }

}
