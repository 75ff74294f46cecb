/*
 * Holds the eleven views of the whole-server gift notice layout as public final fields and
 * declares giftData as the one variable to bind into them. A concrete subclass finds the views,
 * passes them to the protected constructor and supplies setGiftData. Because the fields are final,
 * each one keeps the view it was given at construction for the binding's whole life. This class
 * holds no binding logic of its own, so how giftData reaches the views is decided entirely in the
 * subclass.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

/** Base of DialogGiftAllServiceLevelTwoBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class DialogGiftAllServiceLevelTwoBindingBase extends ViewDataBinding {

    @NonNull
    public final com.dratavan.haha.common.widget.CircleImageView avatarImage;

    @NonNull
    public final android.widget.RelativeLayout benefactorContainer;

    @NonNull
    public final android.widget.TextView senderNickText;

    @NonNull
    public final android.widget.ImageView giftImage;

    @NonNull
    public final android.widget.TextView giftCountText;

    @NonNull
    public final android.widget.ImageView giveText;

    @NonNull
    public final com.dratavan.haha.common.widget.CircleImageView receiverAvatarImage;

    @NonNull
    public final android.widget.RelativeLayout receiverContainer;

    @NonNull
    public final android.widget.TextView receiverNickText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView tvRoomId;

    @Nullable
    protected com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean giftData;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots to track.
     * The views are stored exactly as passed, with no null check, so callers must supply them in
     * this parameter order.
     */
    protected DialogGiftAllServiceLevelTwoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.dratavan.haha.common.widget.CircleImageView avatarImage,
            android.widget.RelativeLayout benefactorContainer,
            android.widget.TextView senderNickText,
            android.widget.ImageView giftImage,
            android.widget.TextView giftCountText,
            android.widget.ImageView giveText,
            com.dratavan.haha.common.widget.CircleImageView receiverAvatarImage,
            android.widget.RelativeLayout receiverContainer,
            android.widget.TextView receiverNickText,
            android.widget.TextView messageText,
            android.widget.TextView tvRoomId) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.benefactorContainer = benefactorContainer;
        this.senderNickText = senderNickText;
        this.giftImage = giftImage;
        this.giftCountText = giftCountText;
        this.giveText = giveText;
        this.receiverAvatarImage = receiverAvatarImage;
        this.receiverContainer = receiverContainer;
        this.receiverNickText = receiverNickText;
        this.messageText = messageText;
        this.tvRoomId = tvRoomId;
    }

    /**
     * Each concrete subclass supplies the body. The annotation allows null, which is also the
     * field's starting value.
     */
    public abstract void setGiftData(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean giftData);
}
