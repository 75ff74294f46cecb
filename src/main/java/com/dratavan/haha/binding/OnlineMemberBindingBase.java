/*
 * Declares the views of an online member row and the two variables bound to them, NimUserInfo and
 * OnlineChatMember, for OnlineMemberBinding to fill. The subclass passes all eleven views from its
 * mapped array into the constructor. It also implements both setters, which store the variable,
 * mark it dirty and request a rebind.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

public abstract class OnlineMemberBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;

    /**
     * avatarContainer, centreView, charmLevelView, levelView, officialView and upMicView are found
     * by id and are not written in OnlineMemberBinding.executeBindings.
     */
    @NonNull
    public final RelativeLayout avatarContainer;

    @NonNull
    public final View centreView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView charmLevelView;

    @NonNull
    public final ImageView levelView;

    @NonNull
    public final ImageView officialView;

    @NonNull
    public final TextView nickView;

    @NonNull
    public final ImageView roleIcon;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView upMicView;

    /**
     * Read by OnlineMemberBinding only to choose the gender icon; may be null.
     */
    @Bindable
    protected NimUserInfo userInfo;

    /**
     * Supplies the nickname, avatar and the admin and owner flags behind the role icon; may be
     * null.
     */
    @Bindable
    protected OnlineChatMember chatMember;

    protected OnlineMemberBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatarView, RelativeLayout avatarContainer, View centreView, RelativeLayout rootLayout, ImageView charmLevelView, ImageView levelView, ImageView officialView, TextView nickView, ImageView roleIcon, ImageView genderIcon, TextView upMicView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.avatarContainer = avatarContainer;
        this.centreView = centreView;
        this.rootLayout = rootLayout;
        this.charmLevelView = charmLevelView;
        this.levelView = levelView;
        this.officialView = officialView;
        this.nickView = nickView;
        this.roleIcon = roleIcon;
        this.genderIcon = genderIcon;
        this.upMicView = upMicView;
    }

    /**
     * OnlineMemberBinding stores the value, sets dirty bit 1 and requests a rebind of the gender
     * icon.
     */
    public abstract void setUserInfo(@Nullable NimUserInfo userInfo);

    public abstract void setChatMember(@Nullable OnlineChatMember chatMember);

}
