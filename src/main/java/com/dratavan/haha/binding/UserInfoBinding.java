/*
 * Binds the views of a user page to nine values: a UserInfo, four Integers, three Booleans and a
 * click listener. Each setter is reached directly or through setVariable. It stores its value,
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock. It derives texts, drawables and visibilities only for the
 * groups whose bits are set, then writes them to the views resolved at construction. Bit 0x200,
 * set by invalidateAll from the constructor, is part of every group mask, so the first pass and
 * any later invalidateAll rebuild everything.
 */
package com.dratavan.haha.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.binding.BindingAdapters;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserInfoBinding extends com.dratavan.haha.binding.UserProfileBinding  {

    /**
     * Null because no included layouts are handed to mapBindings for resolving.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps resource ids to fixed slots 41 to 71 of the bindings array that mapBindings fills.
        // Slot 71 is the highest, so the constructor asks for 72 slots. Slots 0 to 40 are not
        // listed here.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.divider, 41);
        viewIdMap.put(R.id.attention_text, 42);
        viewIdMap.put(R.id.already_attention_text, 43);
        viewIdMap.put(R.id.scroll_view, 44);
        viewIdMap.put(R.id.ll_user_nick, 45);
        viewIdMap.put(R.id.ll_id, 46);
        viewIdMap.put(R.id.ll_user_level, 47);
        viewIdMap.put(R.id.ll_user_count, 48);
        viewIdMap.put(R.id.lly_attention, 49);
        viewIdMap.put(R.id.lly_fans, 50);
        viewIdMap.put(R.id.user_where_line, 51);
        viewIdMap.put(R.id.voice_bg, 52);
        viewIdMap.put(R.id.tv_duration, 53);
        viewIdMap.put(R.id.iv_play_audio, 54);
        viewIdMap.put(R.id.view_gone_line, 55);
        viewIdMap.put(R.id.ll_view_count, 56);
        viewIdMap.put(R.id.tv_today_add, 57);
        viewIdMap.put(R.id.tv_all_view, 58);
        viewIdMap.put(R.id.tv_play_voice, 59);
        viewIdMap.put(R.id.photo_recyclerView, 60);
        viewIdMap.put(R.id.tv_tip, 61);
        viewIdMap.put(R.id.expand_text, 62);
        viewIdMap.put(R.id.iv_expand, 63);
        viewIdMap.put(R.id.text, 64);
        viewIdMap.put(R.id.rank_recycler_view, 65);
        viewIdMap.put(R.id.user_info_car_layout, 66);
        viewIdMap.put(R.id.rl_car_body_layout, 67);
        viewIdMap.put(R.id.magic_recycler_view, 68);
        viewIdMap.put(R.id.rl_nav, 69);
        viewIdMap.put(R.id.title, 70);
        viewIdMap.put(R.id.user_info_svga_car, 71);
    }
    // one bit per variable; 0x200 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These bound views sit in slots 12, 13, 14, 17, 23, 25, 27, 31 and 32, which are not handed
     * to the superclass constructor. This class therefore keeps its own references to set their
     * visibility, text or image.
     */
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final ImageView mboundView25;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final View mboundView31;
    @NonNull
    private final TextView mboundView32;

    /**
     * Resolves the 72-slot view array from root with mapBindings and hands it to the private
     * constructor. The array is built inside the this(...) arguments because the superclass call
     * needs it and must come first.
     */
    public UserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, includedLayouts, viewIdMap));
    }
    /**
     * Passes the resolved views to UserProfileBinding by slot index, each cast to its declared
     * widget type. A layout whose view at a slot has another type fails here with a
     * ClassCastException.
     */
    private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[41]
            , (com.dratavan.haha.ui.widget.ExpandableTextView) bindings[62]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[46]
            , (com.dratavan.haha.ui.widget.UserInfoBtnLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[34]
            , (android.support.v7.widget.RecyclerView) bindings[68]
            , (android.support.v7.widget.RecyclerView) bindings[60]
            , (android.support.v7.widget.RecyclerView) bindings[65]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[69]
            , (com.dratavan.haha.ui.widget.ObservableScrollView) bindings[44]
            , (com.dratavan.haha.ui.widget.UserInfoBtnLayout) bindings[3]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dratavan.haha.ui.widget.UserInfoBtnLayout) bindings[2]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[55]
            , (android.widget.RelativeLayout) bindings[52]
            );
        // Clears the tag of each view that gets a binding below, both the superclass fields and
        // the locally held views. Those tags served to place the views in the array while
        // mapBindings filled it.
        this.clHeader.setTag(null);
        this.rlSection1.setTag(null);
        this.rlSection2.setTag(null);
        this.rvHeaderList.setTag(null);
        this.tvHeaderText3.setTag(null);
        this.layoutIntro.setTag(null);
        this.tvLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.ivBadge1.setTag(null);
        this.ivBadge2.setTag(null);
        this.ivBadge3.setTag(null);
        this.ivBadge5.setTag(null);
        this.ivBadge6.setTag(null);
        this.layoutGift1.setTag(null);
        this.btnLayoutFollow.setTag(null);
        this.tvCount1.setTag(null);
        // Slot 0 is the root RelativeLayout. It takes no binding below but is kept and untagged
        // like the rest.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView31 = (View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.rvRoom.setTag(null);
        this.rlContent1.setTag(null);
        this.btnLayoutChat.setTag(null);
        this.tvValue4.setTag(null);
        this.tvValue5.setTag(null);
        this.tvValue7.setTag(null);
        this.tvValue8.setTag(null);
        this.tvValue9.setTag(null);
        this.tvValue11.setTag(null);
        this.tvValue13.setTag(null);
        this.tvValue15.setTag(null);
        this.tvValue16.setTag(null);
        this.layoutFooter1.setTag(null);
        this.layoutFooter2.setTag(null);
        this.btnLayoutBottom.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the -1 initial value of mDirtyFlags with 0x200 and requests the first rebind.
        // Until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bits set by earlier setters are dropped. That loses nothing
        // because 0x200 is inside every mask that executeBindings tests, so each group recomputes
        // from the current fields.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the first setter or invalidateAll until executeBindings snapshots and
        // zeroes the flags. The read holds the same lock the setters take when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, the same id that setter then passes to
     * notifyPropertyChanged; for example, id 42 goes to setLevelValue. The cast throws
     * ClassCastException when the value has another type, while null passes the cast and reaches
     * the setter as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setUserInfo((com.dratavan.xchat_android_core.user.bean.UserInfo) variable);
        }
        else if (1 == variableId) {
            setScoreValue((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setMuteState((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setBlackState((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setFollowState((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setFansCount((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setLevelValue((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setRankValue((java.lang.Integer) variable);
        }
        else {
            // Unknown ids change nothing, and the false result tells the caller the id was not
            // accepted.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like every setter here, writes the field first, then sets its bit under the lock so the next
     * executeBindings sees the new value, then notifies observers and asks for a rebind. Bit 0x1
     * drives the avatar, headwear, badges, counts, id, nick and both description views.
     */
    @Override
    public void setUserInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the bracketed score text on tvValue13.
     */
    @Override
    public void setScoreValue(@Nullable java.lang.Integer ScoreValue) {
        this.scoreValue = ScoreValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only tvValue15, where a true value swaps the description for the
     * empty-description tip.
     */
    @Override
    public void setMuteState(@Nullable java.lang.Boolean MuteState) {
        this.muteState = MuteState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the visibilities and the tvValue11 text. It also drives the rlContent1 click
     * binding, which shares the 0x228 mask with the click handler.
     */
    @Override
    public void setBlackState(@Nullable java.lang.Boolean BlackState) {
        this.blackState = BlackState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x10 updates the background and right-hand text of btnLayoutFollow.
     */
    @Override
    public void setFollowState(@Nullable java.lang.Boolean FollowState) {
        this.followState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reattaches this listener to the twelve clickable views and to rlContent1.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * This stores into extraValue under bit 0x40, the same value bound to tvCount1.
     */
    public void setFansCount(@Nullable java.lang.Integer CountValue) {
        this.extraValue = CountValue;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x80 updates tvLabel and toggles layoutIntro against rvRoom.
     */
    @Override
    public void setLevelValue(@Nullable java.lang.Integer LevelValue) {
        this.levelValue = LevelValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x100 updates tvHeaderText3, the rank list and the two rank empty-state views.
     */
    @Override
    public void setRankValue(@Nullable java.lang.Integer RankValue) {
        this.rankValue = RankValue;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Each block checks its own mask of changed bits plus 0x200. Values derived in a block are
     * written to views only under the same mask, so views whose inputs did not change keep what
     * they have. During the pass more bits are ORed into the local dirtyFlags copy, and 0x1000
     * among them is read later to pick the description source.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local so each block works from one value even if a setter
        // replaces the field mid-pass. Only the flags are read under the lock.
        UserInfo userInfo = this.userInfo;
        java.lang.Integer scoreValue = this.scoreValue;
        java.lang.Boolean muteState = this.muteState;
        java.lang.Boolean blackState = this.blackState;
        java.lang.Boolean followState = this.followState;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.Integer countValue = this.extraValue;
        java.lang.Integer levelValue = this.levelValue;
        java.lang.Integer rankValue = this.rankValue;

        // Mask 0x201 means the user info changed or a full rebind was requested.
        long userInfoDirty = dirtyFlags & 0x201L;
        String userDesc;
        int nickColor;
        String nick;
        String idText;
        String fansNumText;
        String followNumText;
        String charmUrl;
        int newUserVisibility;
        int defUserVisibility;
        int prettyNoVisibility;
        Drawable genderDrawable;
        String experUrl;
        String headwearPic;
        String avatar;
        if (userInfoDirty != 0L) {
            HeadWearInfo userHeadwear;
            UserLevelVo userLevelVo;
            int defUser;
            int gender;
            boolean newUser;
            boolean hasPrettyErbanNo;
            long fansNum;
            long followNum;
            long erbanNo;
            // Reads every UserInfo property up front. A null UserInfo gives null strings, zero
            // numbers and false flags, so the views show id 0, counts 0 and the female icon, and
            // the three badges mboundView12, 13 and 14 are gone.
            if (userInfo != null) {
                erbanNo = userInfo.getErbanNo();
                gender = userInfo.getGender();
                userLevelVo = userInfo.getUserLevelVo();
                defUser = userInfo.getDefUser();
                followNum = userInfo.getFollowNum();
                userHeadwear = userInfo.getUserHeadwear();
                avatar = userInfo.getAvatar();
                userDesc = userInfo.getUserDesc();
                newUser = userInfo.isNewUser();
                fansNum = userInfo.getFansNum();
                nick = userInfo.getNick();
                hasPrettyErbanNo = userInfo.isHasPrettyErbanNo();
            } else {
                userHeadwear = null;
                userLevelVo = null;
                avatar = null;
                userDesc = null;
                nick = null;
                defUser = 0;
                gender = 0;
                newUser = false;
                hasPrettyErbanNo = false;
                fansNum = 0L;
                followNum = 0L;
                erbanNo = 0L;
            }
            // These branches mark further bits in the local copy for the branch taken by each
            // condition. They are not written back to mDirtyFlags, which was already cleared.
            if (userInfoDirty != 0L) {
                if (newUser) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0L) {
                if (hasPrettyErbanNo) {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x4000000000L;
                }
            }
            // With erbanNo 123456, gender 1 and defUser 2, the id text becomes the pre_id_info
            // string followed by 123456, the male icon is chosen and mboundView12 is shown.
            String erbanNoText = String.valueOf(erbanNo);
            boolean male = gender == 1;
            boolean defUserIs2 = defUser == 2;
            followNumText = String.valueOf(followNum);
            // Visibilities use the View constants 0 for VISIBLE and 8 for GONE, so each badge is
            // removed from layout when its flag is false.
            newUserVisibility = newUser ? 0 : 8;
            fansNumText = String.valueOf(fansNum);
            // A pretty number colours the nick with color_EB5335 and shows mboundView13. Otherwise
            // the nick is white and that badge is gone.
            if (hasPrettyErbanNo) {
                nickColor = getColorFromResource(this.tvValue16, R.color.color_EB5335);
            } else {
                nickColor = getColorFromResource(this.tvValue16, R.color.white);
            }
            prettyNoVisibility = hasPrettyErbanNo ? 0 : 8;
            if ((dirtyFlags & 0x201L) != 0L) {
                if (male) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0L) {
                dirtyFlags = defUserIs2 ? dirtyFlags | 0x2000000L : dirtyFlags | 0x1000000L;
            }
            // A missing level or headwear object leaves the URLs null, and those nulls are still
            // passed to the ViewAdapter image setters below.
            if (userLevelVo != null) {
                experUrl = userLevelVo.getExperUrl();
                charmUrl = userLevelVo.getCharmUrl();
            } else {
                charmUrl = null;
                experUrl = null;
            }
            if (userHeadwear != null) {
                headwearPic = userHeadwear.getPic();
            } else {
                headwearPic = null;
            }
            // Resources come from the context of tvValue8, and the erbanNo text is appended to the
            // pre_id_info prefix with no separator.
            idText = tvValue8.getResources().getString(R.string.pre_id_info) + erbanNoText;
            if (male) {
                genderDrawable = getDrawableFromResource(this.ivBadge5, R.drawable.icon_man);
            } else {
                genderDrawable = getDrawableFromResource(this.ivBadge5, R.drawable.icon_female);
            }
            defUserVisibility = defUserIs2 ? 0 : 8;
        } else {
            genderDrawable = null;
            avatar = null;
            headwearPic = null;
            followNumText = null;
            idText = null;
            charmUrl = null;
            fansNumText = null;
            nick = null;
            experUrl = null;
            userDesc = null;
            defUserVisibility = 0;
            prettyNoVisibility = 0;
            newUserVisibility = 0;
            nickColor = 0;
        }

        // Mask 0x202. A score of 5 gives the ui_album_brac_left string, then 5, then brac_right. A
        // null score is concatenated as the text null, since the Integer is not unboxed.
        String scoreText;
        if ((dirtyFlags & 0x202L) != 0L) {
            String scoreLeft = tvValue13.getResources().getString(R.string.ui_album_brac_left) + scoreValue;
            scoreText = scoreLeft + tvValue13.getResources().getString(R.string.brac_right);
        } else {
            scoreText = null;
        }

        // Mask 0x205 includes the user info bit because the shown description mixes the mute state
        // with the user's description. safeUnbox turns a null Boolean into false.
        long muteDirty = dirtyFlags & 0x205L;
        boolean muteStateValue;
        if (muteDirty != 0L) {
            muteStateValue = ViewDataBinding.safeUnbox(muteState);
            // A false state sets 0x1000, which later makes descText read the description straight
            // from userInfo.
            if (muteDirty != 0L) {
                if (muteStateValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            muteStateValue = false;
        }

        String giftButtonText;
        int blackHiddenVisibility;
        int blackShownVisibility;
        int blackIconVisibility;
        boolean blackStateValue;
        // The outer mask covers the click handler (0x20) as well as the black state, because the
        // rlContent1 binding below takes both. Visibility and text are recomputed only under the
        // narrower 0x208 mask.
        if ((dirtyFlags & 0x228L) != 0L) {
            // safeUnbox turns a null black state into false, so both the views and rlContent1 take
            // the false case.
            blackStateValue = ViewDataBinding.safeUnbox(blackState);
            if ((dirtyFlags & 0x208L) != 0L) {
                if (blackStateValue) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x8000000L | 0x800000000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L | 0x400000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x228L) != 0L) {
                dirtyFlags = blackStateValue ? dirtyFlags | 0x80000000000L : dirtyFlags | 0x40000000000L;
            }
            if ((dirtyFlags & 0x208L) != 0L) {
                // When the state is false, mboundView23 and mboundView25 get 4 (INVISIBLE) rather
                // than 8, so they still take up layout space. The tvValue11 text is buy_now for
                // true and send_him otherwise.
                blackIconVisibility = blackStateValue ? 0 : 4;
                blackHiddenVisibility = blackStateValue ? 8 : 0;
                if (blackStateValue) {
                    giftButtonText = tvValue11.getResources().getString(R.string.buy_now);
                } else {
                    giftButtonText = tvValue11.getResources().getString(R.string.send_him);
                }
                blackShownVisibility = blackStateValue ? 0 : 8;
            } else {
                giftButtonText = null;
                blackShownVisibility = 0;
                blackIconVisibility = 0;
                blackHiddenVisibility = 0;
            }
        } else {
            giftButtonText = null;
            blackHiddenVisibility = 0;
            blackShownVisibility = 0;
            blackIconVisibility = 0;
            blackStateValue = false;
        }

        // Mask 0x210. A null follow state unboxes to false.
        long followDirty = dirtyFlags & 0x210L;
        String followText;
        Drawable followBackground;
        if (followDirty != 0L) {
            boolean followStateValue = ViewDataBinding.safeUnbox(followState);
            if (followDirty != 0L) {
                dirtyFlags = followStateValue ? dirtyFlags | 0x800L | 0x20000000000L : dirtyFlags | 0x400L | 0x10000000000L;
            }
            // True picks the first literal and the attentioned background, while false or null
            // picks the second literal and the unattention background. Both go to btnLayoutFollow
            // together below.
            followText = followStateValue ? "\u53d6\u6d88\u5173\u6ce8" : "\u5173\u6ce8";
            if (followStateValue) {
                followBackground = getDrawableFromResource(this.btnLayoutFollow,
                        R.drawable.shape_user_info_attentioned);
            } else {
                followBackground = getDrawableFromResource(this.btnLayoutFollow,
                        R.drawable.shape_user_info_unattention);
            }
        } else {
            followBackground = null;
            followText = null;
        }

        // Mask 0x240 wraps the value from setFansCount in brac_left and brac_right. Like the
        // score, a null count shows as the text null.
        String countText;
        if ((dirtyFlags & 0x240L) != 0L) {
            String countLeft = tvCount1.getResources().getString(R.string.brac_left) + countValue;
            countText = countLeft + tvCount1.getResources().getString(R.string.brac_right);
        } else {
            countText = null;
        }

        long levelDirty = dirtyFlags & 0x280L;
        String levelText;
        int levelEmptyVisibility;
        int levelListVisibility;
        if (levelDirty != 0L) {
            // safeUnbox maps a null level to 0 for the zero test. The text, however, concatenates
            // the boxed value, so a null level shows as the text null while the level-zero views
            // are chosen.
            int levelValueUnboxed = ViewDataBinding.safeUnbox(levelValue);
            String levelLeft = tvLabel.getResources().getString(R.string.user_info_brac_left) + levelValue;
            boolean levelIsZero = levelValueUnboxed == 0;
            levelText = levelLeft + tvLabel.getResources().getString(R.string.brac_right);
            if (levelDirty != 0L) {
                dirtyFlags = levelIsZero ? dirtyFlags | 0x80000000L | 0x200000000L : dirtyFlags | 0x40000000L | 0x100000000L;
            }
            // The visibilities are mutually exclusive. Level 0 or null shows layoutIntro and hides
            // rvRoom. Level 3 does the reverse and sets the text to left bracket + "3" + right
            // bracket.
            levelEmptyVisibility = levelIsZero ? 0 : 8;
            levelListVisibility = levelIsZero ? 8 : 0;
        } else {
            levelText = null;
            levelListVisibility = 0;
            levelEmptyVisibility = 0;
        }

        long rankDirty = dirtyFlags & 0x300L;
        String rankText;
        int rankListVisibility;
        int rankEmptyVisibility;
        if (rankDirty != 0L) {
            int rankValueUnboxed = ViewDataBinding.safeUnbox(rankValue);
            String rankLeft = tvHeaderText3.getResources().getString(R.string.ui_car_brac_left) + rankValue;
            // A rank above 0 shows rvHeaderList, and exactly 0 shows mboundView31 and
            // mboundView32. A negative rank hides all three. Null unboxes to 0, so it counts as
            // zero for visibility while the text reads null. For rank 3 the list shows, the two
            // empty-state views go, and the text is ui_car_brac_left, then 3, then brac_right.
            boolean rankPositive = rankValueUnboxed > 0;
            boolean rankIsZero = rankValueUnboxed == 0;
            rankText = rankLeft + tvHeaderText3.getResources().getString(R.string.brac_right);
            if (rankDirty != 0L) {
                if (rankPositive) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                dirtyFlags = rankIsZero ? dirtyFlags | 0x20000000L : dirtyFlags | 0x10000000L;
            }
            rankListVisibility = rankPositive ? 0 : 8;
            rankEmptyVisibility = rankIsZero ? 0 : 8;
        } else {
            rankText = null;
            rankListVisibility = 0;
            rankEmptyVisibility = 0;
        }

        // When this pass found the mute state false (bit 0x1000), the description is read again
        // from userInfo. This covers a mute-only change where userDesc was never loaded. Otherwise
        // the value from the user info block is used, which is null if that block did not run.
        String descText = (dirtyFlags & 0x1000L) != 0L && userInfo != null ? userInfo.getUserDesc() : userDesc;
        long descDirty = dirtyFlags & 0x205L;
        // Under 0x205, a true mute state shows the user_info_tips_of_empty_desc string in
        // tvValue15 whatever the description is. Otherwise tvValue15 shows descText, the same text
        // mboundView27 receives.
        String shownDesc = descDirty != 0L
                ? muteStateValue ? tvValue15.getResources().getString(R.string.user_info_tips_of_empty_desc) : descText
                : null;

        // Under mask 0x220, a new click handler or a full rebind reattaches the handler to all
        // twelve views. A null handler is passed on as it is.
        if ((dirtyFlags & 0x220L) != 0L) {
            this.clHeader.setOnClickListener(clickHandler);
            this.rlSection1.setOnClickListener(clickHandler);
            this.ivBadge3.setOnClickListener(clickHandler);
            this.layoutGift1.setOnClickListener(clickHandler);
            this.btnLayoutFollow.setOnClickListener(clickHandler);
            this.btnLayoutChat.setOnClickListener(clickHandler);
            this.tvValue5.setOnClickListener(clickHandler);
            this.tvValue7.setOnClickListener(clickHandler);
            this.tvValue11.setOnClickListener(clickHandler);
            this.layoutFooter1.setOnClickListener(clickHandler);
            this.layoutFooter2.setOnClickListener(clickHandler);
            this.btnLayoutBottom.setOnClickListener(clickHandler);
        }
        // The rlSection2, tvValue5 and tvValue11 views hide when the black state is true, and
        // tvValue7 shows only then.
        if ((dirtyFlags & 0x208L) != 0L) {
            this.rlSection2.setVisibility(blackHiddenVisibility);
            this.mboundView23.setVisibility(blackIconVisibility);
            this.mboundView25.setVisibility(blackIconVisibility);
            this.tvValue5.setVisibility(blackHiddenVisibility);
            this.tvValue7.setVisibility(blackShownVisibility);
            TextViewBindingAdapter.setText(this.tvValue11, giftButtonText);
            this.tvValue11.setVisibility(blackHiddenVisibility);
        }
        // The rank text and the three visibilities are written together, so they always come from
        // one rank value.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.rvHeaderList.setVisibility(rankListVisibility);
            TextViewBindingAdapter.setText(this.tvHeaderText3, rankText);
            this.mboundView31.setVisibility(rankEmptyVisibility);
            this.mboundView32.setVisibility(rankEmptyVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.layoutIntro.setVisibility(levelEmptyVisibility);
            TextViewBindingAdapter.setText(this.tvLabel, levelText);
            this.rvRoom.setVisibility(levelListVisibility);
        }
        // Mask 0x201 writes every user-derived value in one place. The avatar goes to two views,
        // one plain and one with blur, and descText goes to mboundView27 regardless of the mute
        // state.
        if ((dirtyFlags & 0x201L) != 0L) {
            ViewAdapter.setAvatarUrl(this.avatarImage, avatar);
            ViewAdapter.setAvatarUrlWithBlur(this.ivBadge1, avatar);
            ViewAdapter.setHeadWear(this.ivBadge2, headwearPic);
            ImageViewBindingAdapter.setImageDrawable(this.ivBadge5, genderDrawable);
            ViewAdapter.setNomalUrl(this.ivBadge6, experUrl);
            this.mboundView12.setVisibility(defUserVisibility);
            this.mboundView13.setVisibility(prettyNoVisibility);
            this.mboundView14.setVisibility(newUserVisibility);
            ViewAdapter.setNomalUrl(this.mboundView17, charmUrl);
            TextViewBindingAdapter.setText(this.mboundView27, descText);
            TextViewBindingAdapter.setText(this.tvValue4, followNumText);
            TextViewBindingAdapter.setText(this.tvValue8, idText);
            TextViewBindingAdapter.setText(this.tvValue9, fansNumText);
            ViewAdapter.setNick(this.tvValue16, nick);
            this.tvValue16.setTextColor(nickColor);
        }
        // Background and text come from the same follow state, so the button never mixes the two
        // appearances.
        if ((dirtyFlags & 0x210L) != 0L) {
            ViewBindingAdapter.setBackground(this.btnLayoutFollow, followBackground);
            BindingAdapters.setRightText(this.btnLayoutFollow, followText);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCount1, countText);
        }
        // The rlContent1 click binding is passed the black state together with the handler, which is
        // why it reruns when either one changes.
        if ((dirtyFlags & 0x228L) != 0L) {
            // ViewBindingAdapter.setOnClick also sets the view's clickable flag from its third
            // argument, so rlContent1 is clickable only while the black state is true.
            ViewBindingAdapter.setOnClick(this.rlContent1, clickHandler, blackStateValue);
        }
        // Only 0x200 triggers this, because every argument is a constant: white, 100, 1.0F and
        // blue_2097fb, read from the context of tvValue11. It runs on the first pass and after
        // each invalidateAll.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewAdapter.setViewBackground(this.tvValue11, getColorFromResource(this.tvValue11, R.color.white), 100, 1.0F,
                    getColorFromResource(this.tvValue11, R.color.blue_2097fb));
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            TextViewBindingAdapter.setText(this.tvValue13, scoreText);
        }
        // descDirty is the 0x205 mask saved before the later blocks. None of them adds a bit
        // inside that mask, so it still matches the current flags.
        if (descDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvValue15, shownDesc);
        }
    }

    /**
     * Always returns false, so a change reported by an observed field never triggers a rebind
     * here. Values change only through the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
