/*
 * Shows a user card from one UserInfo and wires the message button and attention layout to one
 * OnClickListener. The two setters store their value and set their own bit, 0x1 for the handler
 * and 0x2 for the user, while invalidateAll sets 0x4. executeBindings copies and clears
 * mDirtyFlags under the lock, then rebinds the user views when 0x2 or 0x4 is set and the two
 * listeners when 0x1 or 0x4 is set, so changing one variable leaves the other's views alone. User
 * views get avatar, headwear and level images, nick and its color, fan and id labels, a gender
 * icon and three visibility toggles.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;

/**
 * Adds one private view, genderIcon, to the views held by the base class.
 */
public class DialogUserInfoBinding2 extends DialogUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_layout, 14);
        sViewsWithIds.put(R.id.ll_level, 15);
        sViewsWithIds.put(R.id.tv_constellation, 16);
        sViewsWithIds.put(R.id.id_layout, 17);
        sViewsWithIds.put(R.id.lly_attention, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.flexbox, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.line_btm, 23);
        // Slots 14 to 24 are filled from these ids.
        sViewsWithIds.put(R.id.ll_botton, 24);
    }

    @NonNull
    private final android.widget.ImageView genderIcon;

    public DialogUserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 0 to 13 hold the root and the views with bound values, 14 to 24 the id-only
        // views above.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 25 /* numBindings */, sIncludes, sViewsWithIds));
    }
    private DialogUserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        super(bindingComponent, root
            , 0
                , (com.dratavan.haha.common.widget.CircleImageView) boundObjects[1]
                , (android.widget.FrameLayout) boundObjects[14]
                , (android.widget.ImageView) boundObjects[13]
                , (android.widget.TextView) boundObjects[11]
                , (android.widget.FrameLayout) boundObjects[0]
                , (com.google.android.flexbox.FlexboxLayout) boundObjects[21]
                , (android.widget.LinearLayout) boundObjects[17]
                , (android.widget.ImageView) boundObjects[2]
                , (android.widget.ImageView) boundObjects[8]
                , (android.widget.ImageView) boundObjects[6]
                , (android.widget.ImageView) boundObjects[5]
                , (android.widget.ImageView) boundObjects[7]
                , (android.widget.ImageView) boundObjects[9]
                , (android.view.View) boundObjects[20]
                , (android.view.View) boundObjects[23]
                , (android.widget.LinearLayout) boundObjects[24]
                , (android.widget.LinearLayout) boundObjects[15]
                , (android.widget.LinearLayout) boundObjects[18]
                , (android.widget.TextView) boundObjects[3]
                , (android.support.v7.widget.RecyclerView) boundObjects[22]
                , (android.view.View) boundObjects[19]
                , (android.widget.TextView) boundObjects[16]
                , (android.widget.TextView) boundObjects[10]
                , (android.widget.TextView) boundObjects[12]
            );
        this.avatarImage.setTag(null);
        this.messageButton.setTag(null);
        this.fansText.setTag(null);
        this.badgeImage.setTag(null);
        this.headwearImage.setTag(null);
        this.prettyIdLayout.setTag(null);
        this.charmImage.setTag(null);
        this.experImage.setTag(null);
        this.defUserLayout.setTag(null);
        this.newUserLayout.setTag(null);
        // genderIcon lives only in this class, at slot 4; executeBindings sets its drawable from
        // userInfo.gender.
        this.genderIcon = (android.widget.ImageView) boundObjects[4];
        this.genderIcon.setTag(null);
        this.nickText.setTag(null);
        this.idText.setTag(null);
        this.attentionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any pending 0x1 or 0x2 bit; 0x4 is part of both masks, 0x6
            // and 0x5, so every view is still rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 7 maps to clickHandler and 44 to userInfo; other ids return false. A non-null value
            // of the wrong type fails the cast.
            if (7 == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (44 == variableId) {
                setUserInfo((com.dratavan.xchat_android_core.user.bean.UserInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 only passes the 0x5 check, so a new handler rebinds the two listeners
            // without rereading userInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            // Bit 0x2 only passes the 0x6 check, so a new user leaves the listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together, so a setter called during the bind marks bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userInfo.newUser
        boolean userInfoNewUser = false;
        com.dratavan.xchat_android_core.level.UserLevelVo userInfoUserLevelVo = null;
        com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo userInfoUserHeadwear = null;
        java.lang.String fansTextResourcesGetStringRStringJavaLangStringUserInfoFansNum = null;
        boolean userInfoHasPrettyErbanNo = false;
        int userInfoGender = 0;
        java.lang.String userInfoNick = null;
        int userInfoNewUserVISIBLEGONE = 0;
        java.lang.String userInfoUserLevelVoExperUrl = null;
        // userInfo.gender == 1
        boolean userInfoGender1 = false;
        java.lang.String idTextResourcesGetStringRStringJavaLangStringUserInfoErbanNo = null;
        // userInfo.avatar
        java.lang.String userInfoAvatar = null;
        // userInfo.defUser == 2
        boolean defUserVisibility = false;
        java.lang.String userInfoUserLevelVoCharmUrl = null;
        // userInfo.defUser
        int userInfoDefUser = 0;
        android.graphics.drawable.Drawable genderIconAndroidDrawableUserInfoGender1IconManDrawableIconFemale = null;
        // userInfo
        com.dratavan.xchat_android_core.user.bean.UserInfo userInfo = this.userInfo;
        long userInfoFansNum = 0;
        java.lang.String userInfoUserHeadwearPic = null;
        long userInfoErbanNo = 0;
        int userInfoHasPrettyErbanNoVISIBLEGONE = 0;
        int userInfoNickTextColorId = 0;
        // clickHandler
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        int userInfoGender1VISIBLEGONE = 0;


        // Example: flags 0x1 give 0x1 & 0x6 = 0, so this block is skipped; flags 0x2 or 0x4 run
        // it.
        if ((dirtyFlags & 0x6L) != 0) {



                // If userInfo is null every local keeps its default: newUser and hasPrettyErbanNo
                // false, fansNum, erbanNo, gender and defUser 0, strings and nested objects null.
                // The card then shows both labels ending in 0, the female icon and a color_333333
                // nick, and hides all three toggled layouts.
                if (userInfo != null) {
                    // read userInfo.newUser
                    userInfoNewUser = userInfo.isNewUser();
                    // read userInfo.fansNum
                    userInfoFansNum = userInfo.getFansNum();
                    // read userInfo.erbanNo
                    userInfoErbanNo = userInfo.getErbanNo();
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                    // read userInfo.userLevelVo
                    userInfoUserLevelVo = userInfo.getUserLevelVo();
                    // read userInfo.defUser
                    userInfoDefUser = userInfo.getDefUser();
                    // read userInfo.userHeadwear
                    userInfoUserHeadwear = userInfo.getUserHeadwear();
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.nick
                    userInfoNick = userInfo.getNick();
                    // read userInfo.hasPrettyErbanNo
                    userInfoHasPrettyErbanNo = userInfo.isHasPrettyErbanNo();
                }
                // Branch bits here and below go into the local copy only. The visibilities that
                // follow reduce to VISIBLE for newUserLayout only when newUser is true and for
                // prettyIdLayout only when hasPrettyErbanNo is true, GONE otherwise.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userInfoNewUser) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userInfoHasPrettyErbanNo) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read userInfo.newUser ? userInfo.newUser ? View.VISIBLE : View.GONE : View.GONE
                userInfoNewUserVISIBLEGONE = ((userInfoNewUser) ? (userInfoNewUser ? android.view.View.VISIBLE : android.view.View.GONE) : android.view.View.GONE);
                // read (@string/fan) + (userInfo.fansNum)
                fansTextResourcesGetStringRStringJavaLangStringUserInfoFansNum = fansText.getResources().getString(R.string.fan) + userInfoFansNum;
                // read (@string/me_user_id_null) + (userInfo.erbanNo)
                idTextResourcesGetStringRStringJavaLangStringUserInfoErbanNo = idText.getResources().getString(R.string.me_user_id_null) + userInfoErbanNo;
                // read (userInfo.gender) == (1)
                userInfoGender1 = (userInfoGender) == (1);
                // read (userInfo.defUser) == (2)
                defUserVisibility = (userInfoDefUser) == (2);
                // read userInfo.hasPrettyErbanNo ? userInfo.hasPrettyErbanNo ? View.VISIBLE : View.GONE : View.GONE
                userInfoHasPrettyErbanNoVISIBLEGONE = ((userInfoHasPrettyErbanNo) ? (userInfoHasPrettyErbanNo ? android.view.View.VISIBLE : android.view.View.GONE) : android.view.View.GONE);
                // read userInfo.hasPrettyErbanNo ? getColorFromResource(nickText, R.color.color_EB5335) : getColorFromResource(nickText, R.color.color_333333)
                userInfoNickTextColorId = userInfoHasPrettyErbanNo ? getColorFromResource(nickText, R.color.color_EB5335) : getColorFromResource(nickText, R.color.color_333333);
                // The labels above append the number in decimal to the resource text, so fansNum
                // 1200 gives the fan string followed by 1200; the nick turns color_EB5335 when
                // hasPrettyErbanNo is true and color_333333 otherwise.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userInfoGender1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // defUserVisibility is true only for defUser == 2; any other value, including 0
                // from a null userInfo, hides defUserLayout.
                if((dirtyFlags & 0x6L) != 0) {
                    if(defUserVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read userInfo.userLevelVo.experUrl
                if (userInfoUserLevelVo != null) {
                    // experUrl and charmUrl are read only when userLevelVo exists; otherwise both
                    // level images get null.
                    userInfoUserLevelVoExperUrl = userInfoUserLevelVo.getExperUrl();

                    // read userInfo.userLevelVo.charmUrl
                    userInfoUserLevelVoCharmUrl = userInfoUserLevelVo.getCharmUrl();
                }
                // read userInfo.userHeadwear.pic
                if (userInfoUserHeadwear != null) {
                    // A missing userHeadwear likewise sends null to setHeadWear.
                    userInfoUserHeadwearPic = userInfoUserHeadwear.getPic();
                }
                // Only gender 1 picks icon_man; 0, 2 or any other value picks icon_female.
                if (userInfoGender1) {
                    // read @drawable/icon_man
                    genderIconAndroidDrawableUserInfoGender1IconManDrawableIconFemale = getDrawableFromResource(genderIcon, R.drawable.icon_man);
                } else {
                    // read @drawable/icon_female
                    genderIconAndroidDrawableUserInfoGender1IconManDrawableIconFemale = getDrawableFromResource(genderIcon, R.drawable.icon_female);
                }
            // userInfoGender1VISIBLEGONE is derived from defUserVisibility, not from gender, and
            // is the value given to defUserLayout.
            if (defUserVisibility) {
                userInfoGender1VISIBLEGONE = android.view.View.VISIBLE;
            } else {
                userInfoGender1VISIBLEGONE = android.view.View.GONE;
            }
        }
        // Images and the nick go through ViewAdapter, labels through the TextView binding adapter,
        // visibility and color straight onto the views.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.avatarImage, userInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, fansTextResourcesGetStringRStringJavaLangStringUserInfoFansNum);
            com.dratavan.haha.bindadapter.ViewAdapter.setHeadWear(this.headwearImage, userInfoUserHeadwearPic);
            this.prettyIdLayout.setVisibility(userInfoHasPrettyErbanNoVISIBLEGONE);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.charmImage, userInfoUserLevelVoCharmUrl);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.experImage, userInfoUserLevelVoExperUrl);
            this.defUserLayout.setVisibility(userInfoGender1VISIBLEGONE);
            this.newUserLayout.setVisibility(userInfoNewUserVISIBLEGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconAndroidDrawableUserInfoGender1IconManDrawableIconFemale);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.nickText, userInfoNick);
            this.nickText.setTextColor(userInfoNickTextColorId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idText, idTextResourcesGetStringRStringJavaLangStringUserInfoErbanNo);
        }
        // 0x5 is the handler bit plus the full-rebind bit; both views share the listener, so it
        // must tell them apart by the View it receives, and a null handler removes both listeners.
        if ((dirtyFlags & 0x5L) != 0) {

            this.messageButton.setOnClickListener(clickHandler);
            this.attentionLayout.setOnClickListener(clickHandler);
        }
    }
    /**
     * Accessed only under this object's lock; the constructor's invalidateAll swaps the all-ones
     * start value for 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
