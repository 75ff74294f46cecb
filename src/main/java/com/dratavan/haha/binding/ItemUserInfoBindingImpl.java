/*
 * Binds a UserInfo and an online flag onto a user-info row. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits,
 * recomputes only the groups whose bits are set and writes them to the views. The user group (mask
 * 0x5) sets avatar, badges, gender icon, nick, description and text colours; the online group
 * (mask 0x6) sets visibilities. No observable fields are registered, so edits inside a UserInfo
 * show only after setUserInfo is called again.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class ItemUserInfoBindingImpl extends ItemUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to binding-array slots: tv_send to 9, which becomes nameText, and top_line
     * to 10, which becomes divider.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept only in this class: nickText comes from slot 2 and descText2 from slot 8, while the
     * base descText is a different view in slot 4.
     */
    @NonNull
    private final TextView nickText;
    @NonNull
    private final TextView descText2;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_send, 9);
        sViewsWithIds.put(R.id.top_line, 10);
    }

    public ItemUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 to 10, and the private constructor reads every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. The base-class order is root,
        // avatar, charm, expert, gender, extra, divider, nameText, descText, so charmImage
        // receives slot 7 and expertImage slot 6.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (View) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.expertImage.setTag(null);
        this.charmImage.setTag(null);
        this.genderImage.setTag(null);
        this.extraLayout.setTag(null);
        this.nickText = (TextView) bindings[2];
        this.nickText.setTag(null);
        this.descText2 = (TextView) bindings[8];
        this.descText2.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set by neither setter but lies inside both masks used in executeBindings (0x5
            // and 0x6), so it forces both groups to rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only setter and invalidateAll bits live here, and executeBindings zeroes them, so
            // after a bind this stays false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 44 routes to setUserInfo and id 24 to setOnline. Any other id returns false
        // so the caller knows it was not handled. A value of the wrong type fails the cast with
        // ClassCastException.
        if (44 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (24 == variableId) {
            setOnline((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks only the user group dirty; a null argument later binds the defaults described
     * in executeBindings.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setOnline(@Nullable Boolean online) {
        this.online = online;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit
        // again and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserInfo userInfo = this.userInfo;
        Boolean online = this.online;
        // Nonzero when setUserInfo was called (0x1) or everything was invalidated (0x4).
        long userInfoDirty = dirtyFlags & 0x5L;
        String userInfoAvatar;
        String userInfoExperienceUrl;
        String userInfoCharmUrl;
        Drawable genderImageDrawable;
        boolean userInfoUserDescEmpty;
        int nickTextColor;
        String userInfoNick;
        String userInfoUserDesc;
        int descTextColor;
        if (userInfoDirty != 0L) {
            int userInfoGender;
            UserLevelVo userInfoUserLevelVo;
            boolean userInfoHasPrettyErbanNo;
            // A null UserInfo binds as gender 0, no level badges, no pretty number, and a null
            // description.
            if (userInfo != null) {
                // read userInfo.gender
                userInfoGender = userInfo.getGender();
                // read userInfo.userLevelVo
                userInfoUserLevelVo = userInfo.getUserLevelVo();
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
                // read userInfo.nick
                userInfoNick = userInfo.getNick();
                // read userInfo.hasPrettyErbanNo
                userInfoHasPrettyErbanNo = userInfo.isHasPrettyErbanNo();
                // read userInfo.userDesc
                userInfoUserDesc = userInfo.getUserDesc();
            } else {
                userInfoUserDesc = null;
                userInfoGender = 0;
                userInfoUserLevelVo = null;
                userInfoAvatar = null;
                userInfoNick = null;
                userInfoHasPrettyErbanNo = false;
            }
            if (userInfoDirty != 0L) {
                if (userInfoHasPrettyErbanNo) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }

            // read userInfo.gender == 1
            boolean userInfoGenderEquals1 = userInfoGender == 1;
            // Both colours depend only on hasPrettyErbanNo. True gives color_EB5335 to both texts;
            // false gives color_333333 to nickText and grey to descText.
            nickTextColor = userInfoHasPrettyErbanNo ? getColorFromResource(nickText, R.color.color_EB5335) : getColorFromResource(nickText, R.color.color_333333);
            descTextColor = userInfoHasPrettyErbanNo ? getColorFromResource(descText, R.color.color_EB5335) : getColorFromResource(descText, R.color.grey);
            // read TextUtils.isEmpty(userInfo.userDesc)
            userInfoUserDescEmpty = TextUtils.isEmpty(userInfoUserDesc);
            // Only gender 1 later selects icon_man; any other value, such as 0 for a null user or
            // 2, selects icon_female.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (userInfoGenderEquals1) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (userInfoUserDescEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Without a level object both badge URLs are null, and they are still passed to the
            // image adapters.
            if (userInfoUserLevelVo != null) {
                // read userInfo.userLevelVo.experUrl
                userInfoExperienceUrl = userInfoUserLevelVo.getExperUrl();
                // read userInfo.userLevelVo.charmUrl
                userInfoCharmUrl = userInfoUserLevelVo.getCharmUrl();
            } else {
                userInfoExperienceUrl = null;
                userInfoCharmUrl = null;
            }

            // read userInfo.gender == 1 ? @drawable/icon_man : @drawable/icon_female
            genderImageDrawable = userInfoGenderEquals1 ? getDrawableFromResource(genderImage, R.drawable.icon_man) : getDrawableFromResource(genderImage, R.drawable.icon_female);
        } else {
            // Placeholders only: the write block below uses the same 0x5 mask, so these values are
            // never applied.
            userInfoAvatar = null;
            userInfoExperienceUrl = null;
            userInfoCharmUrl = null;
            genderImageDrawable = null;
            userInfoUserDescEmpty = false;
            nickTextColor = 0;
            userInfoNick = null;
            userInfoUserDesc = null;
            descTextColor = 0;
        }
        long onlineDirty = dirtyFlags & 0x6L;
        int onlineHiddenVisibility;
        int onlineShownVisibility;
        if (onlineDirty != 0L) {
            // read safeUnbox(online)
            boolean onlineUnboxed = ViewDataBinding.safeUnbox(online);
            if (onlineDirty != 0L) {
                if (onlineUnboxed) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // read safeUnbox(online) ? View.VISIBLE : View.GONE
            onlineShownVisibility = onlineUnboxed ? 0 : 8;
            // read safeUnbox(online) ? View.INVISIBLE : View.VISIBLE
            onlineHiddenVisibility = onlineUnboxed ? 4 : 0;
        } else {
            onlineHiddenVisibility = 0;
            onlineShownVisibility = 0;
        }
        long descDirty = dirtyFlags & 0x5L;
        // TextUtils.isEmpty covers null and "", so a null user or an empty userDesc shows the
        // empty_desc string read through descText2's resources. userDesc "hi" shows "hi". With no
        // user-group change the result is null and never applied.
        String userInfoDescText = descDirty != 0L ? userInfoUserDescEmpty ? descText2.getResources().getString(R.string.empty_desc) : userInfoUserDesc : null;
        // Writes the user group: descText, the base-class view in slot 4, receives the nick and
        // descTextColor, while descText2 receives the description.
        if (descDirty != 0L) {
            ViewAdapter.setAvatarUrl(this.avatarImage, userInfoAvatar);
            ViewAdapter.setNomalUrl(this.charmImage, userInfoCharmUrl);
            ViewAdapter.setNomalUrl(this.expertImage, userInfoExperienceUrl);
            ImageViewBindingAdapter.setImageDrawable(this.genderImage, genderImageDrawable);
            ViewAdapter.setNick(this.nickText, userInfoNick);
            this.nickText.setTextColor(nickTextColor);
            TextViewBindingAdapter.setText(this.descText2, userInfoDescText);
            TextViewBindingAdapter.setText(this.descText, userInfoNick);
            this.descText.setTextColor(descTextColor);
        }
        // extraLayout and descText2 share one visibility and nickText takes the other case, so for
        // any flag value exactly one side is visible.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.extraLayout.setVisibility(onlineHiddenVisibility);
            this.nickText.setVisibility(onlineShownVisibility);
            this.descText2.setVisibility(onlineHiddenVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to handle, since the binding was built with zero local fields and never calls
        // updateRegistration.
        return false;
    }
}
