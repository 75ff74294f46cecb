/*
 * Abstract binding for a chat-room member row: the avatar, name row, level and gender icons,
 * tvErbanNo and the action button as public final fields, plus a nullable member variable that
 * subclasses bind through setMember.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dratavan.haha.R;

/** Base of MemberItemBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class AbstractMemberItemBinding extends ViewDataBinding {

    /**
     * Non-null: filled from the inflated row by the subclass before this constructor runs, like
     * every view field here.
     */
    @NonNull
    public final com.dratavan.haha.common.widget.CircleImageView avatarImage;

    @NonNull
    public final android.widget.RelativeLayout itemContent;

    @NonNull
    public final android.widget.TextView tvErbanNo;

    @NonNull
    public final android.widget.ImageView ivCharmLevel;

    @NonNull
    public final android.widget.ImageView ivUserLevel;

    @NonNull
    public final android.widget.ImageView ivGender;

    @NonNull
    public final android.widget.LinearLayout llName;

    @NonNull
    public final android.widget.TextView nickText;

    @NonNull
    public final android.widget.TextView btnAction;

    /**
     * Held for subclasses to read in their bindings; set only through setMember, which accepts
     * null.
     */
    @Nullable
    protected com.netease.nimlib.sdk.chatroom.model.ChatRoomMember member;

    /**
     * Subclasses pass each view after locating it in the inflated layout; each is assigned once,
     * so a row keeps the same views for its lifetime. localFieldCount sizes the base class's
     * observable slots.
     */
    protected AbstractMemberItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.dratavan.haha.common.widget.CircleImageView avatarImage,
            android.widget.RelativeLayout itemContent,
            android.widget.TextView tvErbanNo,
            android.widget.ImageView ivCharmLevel,
            android.widget.ImageView ivUserLevel,
            android.widget.ImageView ivGender,
            android.widget.LinearLayout llName,
            android.widget.TextView nickText,
            android.widget.TextView btnAction) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.itemContent = itemContent;
        this.tvErbanNo = tvErbanNo;
        this.ivCharmLevel = ivCharmLevel;
        this.ivUserLevel = ivUserLevel;
        this.ivGender = ivGender;
        this.llName = llName;
        this.nickText = nickText;
        this.btnAction = btnAction;
    }

    /**
     * Implemented by the concrete binding, which is where the member reaches the views.
     */
    public abstract void setMember(@Nullable com.netease.nimlib.sdk.chatroom.model.ChatRoomMember member);
}
