/*
 * Abstract binding holder for a home-room list item. It declares a bindable HomeRoom value for
 * subclasses to hold. It also keeps final references to six views, which a subclass constructor
 * hands in and which stay fixed for the life of the binding.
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

public abstract class ItemHomeRoomBinding extends ViewDataBinding {

    // variable
    @Bindable
    protected HomeRoom homeRoom;
    // view
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CircleImageView roomImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView lockImage;
    @NonNull
    public final CircleImageView ownerImage;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already located in the inflated layout. localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots a subclass may register.
     */
    protected ItemHomeRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, CircleImageView roomImage, ImageView coverImage, ImageView lockImage, CircleImageView ownerImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.roomImage = roomImage;
        this.coverImage = coverImage;
        this.lockImage = lockImage;
        this.ownerImage = ownerImage;
        this.titleText = titleText;
    }
}
