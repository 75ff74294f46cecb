/*
 * Binds a user profile header built from twenty-four view slots, two of them found by id. Two
 * variables drive it: a click listener and a UserInfo. setClickListener sets bit 0x1, setUserInfo
 * sets bit 0x2 and invalidateAll sets bit 0x4 of mDirtyFlags, and each requests a rebind.
 * executeBindings snapshots and clears the flags. When mask 0x6 matches, it derives texts,
 * visibilities, a colour, a drawable and image URLs from UserInfo. When mask 0x5 matches, it
 * attaches the single listener to fourteen views, so changing only the listener never re-reads the
 * user.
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

public class UserProfileBinding2 extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the header background and the level row are found by id; every other slot comes
        // from layout tags. Slot 23 is the highest slot, which is why the array size is 24.
        sViewsWithIds.put(R.id.me_bg_header, 22);
        sViewsWithIds.put(R.id.ll_level, 23);
    }

    /**
     * Bit 0x1 marks the click listener, bit 0x2 the user info and bit 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[23]
                , (ImageView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[21]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
        );
        // mapBindings located these views by their layout tags, so each tag is cleared once the
        // view is held in a field. The two views mapped by id are not in this list.
        this.ivCharmLevel.setTag(null);
        this.ivGender.setTag(null);
        this.ivExperLevel.setTag(null);
        this.ivDefUserBadge.setTag(null);
        this.ivPrettyErbanNo.setTag(null);
        this.ivNewUser.setTag(null);
        this.ivAvatar.setTag(null);
        this.llRoot.setTag(null);
        this.llUserInfo.setTag(null);
        this.tvEntryThird.setTag(null);
        this.tvEntrySeventh.setTag(null);
        this.tvEntrySixth.setTag(null);
        this.tvEntryEighth.setTag(null);
        this.tvEntryFifth.setTag(null);
        this.llEntryFourth.setTag(null);
        this.tvEntryNinth.setTag(null);
        this.tvEntryFirst.setTag(null);
        this.tvEntrySecond.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvErbanNo.setTag(null);
        this.tvNick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 routes to setClickListener and id 44 to setUserInfo, matching the ids those setters
        // pass to notifyPropertyChanged. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (44 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Stores the user, sets bit 0x2 and notifies id 44. The views change only in the next
        // executeBindings pass.
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step lets a setter called during this pass
        // set a fresh bit and get another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener userInfoClickListener = this.clickListener;
        UserInfo userInfo = this.userInfo;

        // A default stays only where the block below does not assign that value. For example, both
        // level URLs stay null when the user has no level object.
        String userInfoCharmUrl = null;
        int prettyErbanNoVisibility = 0;
        String erbanNoText = null;
        int newUserVisibility = 0;
        String userInfoAvatar = null;
        Drawable genderDrawable = null;
        String followNumText = null;
        String fansNumText = null;
        int defUserVisibility = 0;
        String userInfoExperUrl = null;
        String userInfoNick = null;
        int nickTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            long userInfoFansNum = 0;
            long userInfoErbanNo = 0;
            boolean userInfoHasPrettyErbanNo = false;
            boolean userInfoIsNewUser = false;
            int userInfoGender = 0;
            int userInfoDefUser = 0;
            long userInfoFollowNum = 0;
            UserLevelVo userInfoUserLevelVo = null;

            // A null userInfo keeps the zero and false defaults. The header then shows counts of
            // 0, hides the new-user, pretty-number and badge icons, shows the female icon and
            // colours the nick black.
            if (userInfo != null) {
                userInfoIsNewUser = userInfo.isNewUser();
                userInfoFansNum = userInfo.getFansNum();
                userInfoErbanNo = userInfo.getErbanNo();
                userInfoGender = userInfo.getGender();
                userInfoUserLevelVo = userInfo.getUserLevelVo();
                userInfoDefUser = userInfo.getDefUser();
                userInfoFollowNum = userInfo.getFollowNum();
                userInfoAvatar = userInfo.getAvatar();
                userInfoNick = userInfo.getNick();
                userInfoHasPrettyErbanNo = userInfo.isHasPrettyErbanNo();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfoIsNewUser) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfoHasPrettyErbanNo) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }

            // Hidden icons use GONE rather than INVISIBLE, so they take up no space in the layout.
            newUserVisibility = userInfoIsNewUser ? View.VISIBLE : View.GONE;
            fansNumText = String.valueOf(userInfoFansNum);
            // The resource string is a prefix with the number appended; for example, erbanNo 12345
            // gives that string followed by 12345.
            erbanNoText = tvErbanNo.getResources().getString(R.string.me_user_id_null) + userInfoErbanNo;
            // Only gender 1 picks icon_man. A gender of 0, 2 or any other value picks icon_female.
            boolean isMale = userInfoGender == 1;
            // Only a defUser value of 2 shows ivDefUserBadge; every other value hides it.
            boolean isDefUserTwo = userInfoDefUser == 2;
            followNumText = String.valueOf(userInfoFollowNum);
            prettyErbanNoVisibility = userInfoHasPrettyErbanNo ? View.VISIBLE : View.GONE;
            // A pretty number both shows ivPrettyErbanNo and colours the nick with color_EB5335;
            // otherwise the nick is black.
            nickTextColor = userInfoHasPrettyErbanNo ? getColorFromResource(tvNick, R.color.color_EB5335) : getColorFromResource(tvNick, R.color.black);

            if ((dirtyFlags & 0x6L) != 0) {
                if (isMale) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isDefUserTwo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // The level icons get URLs only when the user has a level object. Otherwise
            // ViewAdapter.setNomalUrl receives null for both icons.
            if (userInfoUserLevelVo != null) {
                userInfoExperUrl = userInfoUserLevelVo.getExperUrl();
                userInfoCharmUrl = userInfoUserLevelVo.getCharmUrl();
            }
            genderDrawable = isMale ? getDrawableFromResource(ivGender, R.drawable.icon_man) : getDrawableFromResource(ivGender, R.drawable.icon_female);
            defUserVisibility = isDefUserTwo ? View.VISIBLE : View.GONE;
        }
        // These writes run even when userInfo is null, so clearing the user resets every header
        // view to the defaults above.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.setNomalUrl(this.ivCharmLevel, userInfoCharmUrl);
            ImageViewBindingAdapter.setImageDrawable(this.ivGender, genderDrawable);
            ViewAdapter.setNomalUrl(this.ivExperLevel, userInfoExperUrl);
            this.ivDefUserBadge.setVisibility(defUserVisibility);
            this.ivPrettyErbanNo.setVisibility(prettyErbanNoVisibility);
            this.ivNewUser.setVisibility(newUserVisibility);
            ViewAdapter.setAvatarUrl(this.ivAvatar, userInfoAvatar);
            TextViewBindingAdapter.setText(this.tvFollowNum, followNumText);
            TextViewBindingAdapter.setText(this.tvFansNum, fansNumText);
            TextViewBindingAdapter.setText(this.tvErbanNo, erbanNoText);
            ViewAdapter.setNick(this.tvNick, userInfoNick);
            this.tvNick.setTextColor(nickTextColor);
        }
        // Mask 0x5 reattaches the listener when the listener itself changes or on a full
        // invalidation, but not when only the user changes. A null listener removes click handling
        // from all fourteen views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivAvatar.setOnClickListener(userInfoClickListener);
            this.llRoot.setOnClickListener(userInfoClickListener);
            this.llUserInfo.setOnClickListener(userInfoClickListener);
            this.tvEntryThird.setOnClickListener(userInfoClickListener);
            this.tvEntrySeventh.setOnClickListener(userInfoClickListener);
            this.tvEntrySixth.setOnClickListener(userInfoClickListener);
            this.tvEntryEighth.setOnClickListener(userInfoClickListener);
            this.tvEntryFifth.setOnClickListener(userInfoClickListener);
            this.llEntryFourth.setOnClickListener(userInfoClickListener);
            this.tvEntryNinth.setOnClickListener(userInfoClickListener);
            this.tvEntryFirst.setOnClickListener(userInfoClickListener);
            this.tvEntrySecond.setOnClickListener(userInfoClickListener);
            this.tvFollowNum.setOnClickListener(userInfoClickListener);
            this.tvFansNum.setOnClickListener(userInfoClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
