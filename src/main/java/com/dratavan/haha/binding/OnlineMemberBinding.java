/*
 * Binds an online chat room member row from two variables: NimUserInfo supplies the gender icon,
 * and OnlineChatMember supplies the avatar, nickname and a role icon. setUserInfo sets dirty bit
 * 1, setChatMember sets bit 2 and invalidateAll sets bit 4. executeBindings clears the flags under
 * the lock, refreshes the gender icon for mask 5 and the member views for mask 6. Changing one
 * variable therefore leaves the other's views untouched.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

public class OnlineMemberBinding extends OnlineMemberBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views without a binding tag are found by id and placed at indices 5 to 10 of the mapped
        // array, after the five tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_container, 5);
        sViewsWithIds.put(R.id.centre, 6);
        sViewsWithIds.put(R.id.iv_offical, 7);
        sViewsWithIds.put(R.id.iv_level, 8);
        sViewsWithIds.put(R.id.iv_charm_level, 9);
        sViewsWithIds.put(R.id.tv_up_mic, 10);
    }

    public OnlineMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OnlineMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own order, e.g. index 1 is the avatar, 3
        // the gender icon and 4 the role icon, so reordering these indices swaps which view each
        // field refers to.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (RelativeLayout) bindings[5], (View) bindings[6], (RelativeLayout) bindings[0], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[10]);

        // Only the five views found by binding tag have their tags cleared.
        this.avatarView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.nickView.setTag((Object) null);
        this.roleIcon.setTag((Object) null);
        this.genderIcon.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is included in both mask 5 and mask 6, so a full invalidate refreshes
            // the gender icon and the member views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 30 routes to setUserInfo and id 31 to setChatMember; any other id returns false.
        if (30 == variableId) {
            this.setUserInfo((NimUserInfo) variable);
        } else if (31 == variableId) {
            this.setChatMember((OnlineChatMember) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable NimUserInfo userInfo) {
        super.userInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setChatMember(@Nullable OnlineChatMember chatMember) {
        super.chatMember = chatMember;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NimUserInfo nimUserInfo = this.userInfo;
        OnlineChatMember chatMember = this.chatMember;

        GenderEnum genderEnum;
        boolean isMale;
        Drawable bottomIcon = null;
        boolean isAdmin = false;
        Drawable iconLeft = null;
        String nick = null;
        String avatar = null;

        // Runs for a user info change or full invalidate. A gender value of 1 picks icon_man; a
        // null user info, a null gender or any other value picks icon_female.
        if ((dirtyFlags & 5L) != 0L) {
            if (nimUserInfo != null) {
                genderEnum = nimUserInfo.getGenderEnum();
            } else {
                genderEnum = null;
            }

            Integer genderValue;
            if (genderEnum != null) {
                genderValue = genderEnum.getValue();
            } else {
                genderValue = null;
            }

            if ((genderValue != null ? genderValue.intValue() : 0) != 1) {
                isMale = false;
            } else {
                isMale = true;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isMale) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            ImageView imageView;
            int imageId;
            if (isMale) {
                imageView = this.genderIcon;
                imageId = R.drawable.icon_man;
            } else {
                imageView = this.genderIcon;
                imageId = R.drawable.icon_female;
            }

            iconLeft = getDrawableFromResource(imageView, imageId);
        }

        // Runs for a member change or full invalidate; a null member leaves nick and avatar null
        // and isAdmin false, which selects the room owner drawable.
        if ((dirtyFlags & 6L) != 0L) {
            ChatRoomMember chatRoomMember = null;
            if (chatMember != null) {
                chatRoomMember = chatMember.chatRoomMember;
                isAdmin = chatMember.isAdmin;
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (isAdmin) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 512L;
                }
            }

            if (chatRoomMember != null) {
                nick = chatRoomMember.getNick();
                avatar = chatRoomMember.getAvatar();
            }

            // Admins get the admin logo; every other member, owner or not, gets the room owner
            // drawable, whose visibility is decided below.
            if (isAdmin) {
                bottomIcon = getDrawableFromResource(this.roleIcon, R.drawable.icon_admin_logo);
            } else {
                bottomIcon = getDrawableFromResource(this.roleIcon, R.drawable.icon_user_list_room_owner);
            }
        }

        // the owner flag is only read when the member is not an admin
        boolean roomOwner = false;
        // Bit 8 is set only in the member block when isAdmin is false, so this read happens only
        // in a pass that also refreshes the member views.
        if ((dirtyFlags & 8L) != 0L && chatMember != null) {
            roomOwner = chatMember.isRoomOwer;
        }

        int iconRole = 0;
        if ((dirtyFlags & 6L) != 0L) {
            // Either flag makes the icon visible: an admin shows the admin logo, a non-admin owner
            // shows the owner drawable, and a plain member gets GONE (8).
            int isRoomOwner = 0;
            if (isAdmin) {
                isRoomOwner = 1;
            }

            if (roomOwner) {
                isRoomOwner = 1;
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (isRoomOwner != 0) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // role icon is shown for admins and room owners only
            iconRole = isRoomOwner != 0 ? 0 : 8;
        }

        // Member views are written only for mask 6, so a pass triggered by setUserInfo alone keeps
        // the current avatar and nickname.
        if ((dirtyFlags & 6L) != 0L) {
            ViewAdapter.setAvatarUrl(this.avatarView, avatar);
            ViewAdapter.setNick(this.nickView, nick);
            ImageViewBindingAdapter.setImageDrawable(this.roleIcon, bottomIcon);
            this.roleIcon.setVisibility(iconRole);
        }


        // The gender drawable from the first block is applied last, for mask 5 only.
        if ((dirtyFlags & 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, iconLeft);
        }

    }
}
