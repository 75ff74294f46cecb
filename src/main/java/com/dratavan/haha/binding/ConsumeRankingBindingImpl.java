/*
 * Binds a ranking layout of three beans and one Boolean flag to their views through Android data
 * binding. Each setter stores its value, sets its bit in mDirtyFlags, notifies the property and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * refreshes only the view groups whose bit, or the invalidate-all bit 0x20, is set. Bits are 0x1
 * visible, 0x2 third, 0x8 second, 0x10 first and 0x20 all. Each bean is read once and turned into
 * text, colours, drawables and visibilities for its own set of views, while the flag gives the two
 * level icons of every entry opposite values in ViewAdapter.setNick.
 */
package com.dratavan.haha.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.binding.BindingAdapters;

public class ConsumeRankingBindingImpl extends RankingsBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no view is mapped by id alone, so all 31 slots come from views that carry binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout itemRoot;
    @NonNull
    private final android.widget.LinearLayout goldPanel;
    @NonNull
    private final android.widget.TextView goldText;
    @NonNull
    private final android.widget.LinearLayout tagPanel;
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView avatarCircle;
    @NonNull
    private final android.widget.TextView nickText;
    @NonNull
    private final android.widget.ImageView nickIcon;
    @NonNull
    private final android.widget.TextView idText;
    @NonNull
    private final android.widget.ImageView sexIcon;
    @NonNull
    private final android.widget.ImageView levelIconA;
    @NonNull
    private final android.widget.ImageView levelIconB;
    @NonNull
    private final android.widget.TextView goldAmountText;
    @NonNull
    private final android.widget.LinearLayout badgePanel;
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView badgeAvatar;
    @NonNull
    private final android.widget.TextView badgeNameText;
    @NonNull
    private final android.widget.ImageView badgeSexIcon;
    @NonNull
    private final android.widget.TextView badgeIdText;
    @NonNull
    private final android.widget.ImageView badgeSexImage;
    @NonNull
    private final android.widget.ImageView badgeLevelA;
    @NonNull
    private final android.widget.ImageView badgeLevelB;
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView rightAvatar;
    @NonNull
    private final android.widget.TextView rightGoldText;
    @NonNull
    private final android.widget.TextView rightNickText;
    @NonNull
    private final android.widget.ImageView rightSexIcon;
    @NonNull
    private final android.widget.TextView rightIdText;
    @NonNull
    private final android.widget.ImageView rightSexImage;
    @NonNull
    private final android.widget.ImageView rightLevelA;
    @NonNull
    private final android.widget.ImageView rightLevelB;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Starts at -1 (every
     * bit), is set to 0x20 by invalidateAll in the constructor, and is cleared to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ConsumeRankingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns 31 views indexed by binding slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ConsumeRankingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag each view carried in the layout for slot lookup, which is not needed once
        // the view is held in a field.
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.itemRoot = (android.widget.LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.goldPanel = (android.widget.LinearLayout) bindings[1];
        this.goldPanel.setTag(null);
        this.goldText = (android.widget.TextView) bindings[10];
        this.goldText.setTag(null);
        this.tagPanel = (android.widget.LinearLayout) bindings[11];
        this.tagPanel.setTag(null);
        this.avatarCircle = (com.dratavan.haha.common.widget.CircleImageView) bindings[13];
        this.avatarCircle.setTag(null);
        this.nickText = (android.widget.TextView) bindings[14];
        this.nickText.setTag(null);
        this.nickIcon = (android.widget.ImageView) bindings[15];
        this.nickIcon.setTag(null);
        this.idText = (android.widget.TextView) bindings[16];
        this.idText.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[17];
        this.sexIcon.setTag(null);
        this.levelIconA = (android.widget.ImageView) bindings[18];
        this.levelIconA.setTag(null);
        this.levelIconB = (android.widget.ImageView) bindings[19];
        this.levelIconB.setTag(null);
        this.goldAmountText = (android.widget.TextView) bindings[20];
        this.goldAmountText.setTag(null);
        this.badgePanel = (android.widget.LinearLayout) bindings[21];
        this.badgePanel.setTag(null);
        this.badgeAvatar = (com.dratavan.haha.common.widget.CircleImageView) bindings[23];
        this.badgeAvatar.setTag(null);
        this.badgeNameText = (android.widget.TextView) bindings[24];
        this.badgeNameText.setTag(null);
        this.badgeSexIcon = (android.widget.ImageView) bindings[25];
        this.badgeSexIcon.setTag(null);
        this.badgeIdText = (android.widget.TextView) bindings[26];
        this.badgeIdText.setTag(null);
        this.badgeSexImage = (android.widget.ImageView) bindings[27];
        this.badgeSexImage.setTag(null);
        this.badgeLevelA = (android.widget.ImageView) bindings[28];
        this.badgeLevelA.setTag(null);
        this.badgeLevelB = (android.widget.ImageView) bindings[29];
        this.badgeLevelB.setTag(null);
        this.rightAvatar = (com.dratavan.haha.common.widget.CircleImageView) bindings[3];
        this.rightAvatar.setTag(null);
        this.rightGoldText = (android.widget.TextView) bindings[30];
        this.rightGoldText.setTag(null);
        this.rightNickText = (android.widget.TextView) bindings[4];
        this.rightNickText.setTag(null);
        this.rightSexIcon = (android.widget.ImageView) bindings[5];
        this.rightSexIcon.setTag(null);
        this.rightIdText = (android.widget.TextView) bindings[6];
        this.rightIdText.setTag(null);
        this.rightSexImage = (android.widget.ImageView) bindings[7];
        this.rightSexImage.setTag(null);
        this.rightLevelA = (android.widget.ImageView) bindings[8];
        this.rightLevelA.setTag(null);
        this.rightLevelB = (android.widget.ImageView) bindings[9];
        this.rightLevelB.setTag(null);
        // Marks the root as owned by this binding, then schedules a full first pass, so the views
        // are filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x21, 0x22, 0x28, 0x30), so
                // the next pass refreshes every group. Plain assignment is enough because 0x20
                // already covers the single bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including 0x20, means a pass of executeBindings is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter: 18 visible, 37 third, 7 click handler,
        // 38 second, 36 first. A wrong object type throws ClassCastException at the cast; an
        // unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (18 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (37 == variableId) {
            setThirdRankings((com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean) variable);
        }
        else if (7 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setSecondRankings((com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean) variable);
        }
        else if (36 == variableId) {
            setFirstRankings((com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // Only the dirty bit is written under the lock, not the field. Bit 0x1 selects the setNick
        // block in executeBindings.
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setThirdRankings(@Nullable com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean thirdRankings) {
        // Bit 0x2 selects the third-bean group; 37 is the same id setVariable maps to this setter.
        this.thirdRankings = thirdRankings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // Only stores the listener: no dirty bit is set and no rebind is requested, so calling
        // this alone refreshes no view.
        this.clickHandler = clickHandler;
    }
    @Override
    public void setSecondRankings(@Nullable com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean secondRankings) {
        // Bit 0x8 selects the second-bean group.
        this.secondRankings = secondRankings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFirstRankings(@Nullable com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean firstRankings) {
        // Bit 0x10 selects the first-bean group.
        this.firstRankings = firstRankings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside a bean triggers nothing; the views refresh
        // only when a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean thirdRankings = this.thirdRankings;
        com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean secondRankings = this.secondRankings;
        com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo.RankingsBean firstRankings = this.firstRankings;
        boolean notVisible;
        boolean visibleValue;

        // safeUnbox turns a null visible into false, which makes notVisible true. Example: visible
        // TRUE gives visibleValue true and notVisible false.
        if ((dirtyFlags & 0x21L) != 0) {
            // read safeUnbox(visible) and !safeUnbox(visible)
            visibleValue = ViewDataBinding.safeUnbox(visible);
            notVisible = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!visibleValue));
        }
        else {
            // These defaults never reach a view, because the setNick block below tests the same
            // 0x21 mask.
            visibleValue = false;
            notVisible = false;
        }

        java.lang.String thirdRankingsNick;
        java.lang.String thirdRankingsExperUrl;
        java.lang.String thirdRankingsIdText;
        java.lang.String thirdRankingsAvatar;
        android.graphics.drawable.Drawable thirdRankingsGenderIcon;
        int thirdRankingsPanelVisibility;
        int thirdRankingsGoldAmount;
        java.lang.String thirdRankingsCharmUrl;
        int thirdRankingsPrettyNoVisibility;
        int thirdRankingsNickColor;
        // Third bean, read only when bit 0x2 or 0x20 is set. Its values go to the badge views,
        // rightGoldText and the click handler of secondFrame.
        if ((dirtyFlags & 0x22L) != 0) {
            int thirdRankingsGender;
            boolean thirdRankingsHasPrettyNo;
            int thirdRankingsErbanNo;
                // A null bean yields null strings, gender 0, erbanNo 0, goldAmount 0 and
                // hasPrettyNo false, so every derived value below is still defined for an empty
                // slot.
                if (thirdRankings != null) {
                    // read thirdRankings.hasPrettyNo
                    thirdRankingsHasPrettyNo = thirdRankings.isHasPrettyNo();
                    // read thirdRankings.gender
                    thirdRankingsGender = thirdRankings.getGender();
                    // read thirdRankings.charmUrl
                    thirdRankingsCharmUrl = thirdRankings.getCharmUrl();
                    // read thirdRankings.erbanNo
                    thirdRankingsErbanNo = thirdRankings.getErbanNo();
                    // read thirdRankings.goldAmount
                    thirdRankingsGoldAmount = thirdRankings.getGoldAmount();
                    // read thirdRankings.nick
                    thirdRankingsNick = thirdRankings.getNick();
                    // read thirdRankings.experUrl
                    thirdRankingsExperUrl = thirdRankings.getExperUrl();
                    // read thirdRankings.avatar
                    thirdRankingsAvatar = thirdRankings.getAvatar();
                }
                else {
                    thirdRankingsCharmUrl = null;
                    thirdRankingsNick = null;
                    thirdRankingsExperUrl = null;
                    thirdRankingsAvatar = null;
                    thirdRankingsGender = 0;
                    thirdRankingsHasPrettyNo = false;
                    thirdRankingsGoldAmount = 0;
                    thirdRankingsErbanNo = 0;
                }
                // hasPrettyNo picks two values below: true gives nick colour color_EB5335 and a
                // VISIBLE marker, false gives color_333333 and GONE. The colours are resolved
                // through badgeNameText's resources.
                if((dirtyFlags & 0x22L) != 0) {
                    if(thirdRankingsHasPrettyNo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read (thirdRankings) == (null)
                boolean thirdRankingsIsNull = (thirdRankings) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(thirdRankingsIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read thirdRankings.hasPrettyNo ? VISIBLE : GONE
                thirdRankingsPrettyNoVisibility = thirdRankingsHasPrettyNo ? View.VISIBLE : View.GONE;
                // read thirdRankings.hasPrettyNo ? @color/color_EB5335 : @color/color_333333
                thirdRankingsNickColor = ((thirdRankingsHasPrettyNo) ? (getColorFromResource(badgeNameText, R.color.color_EB5335)) : (getColorFromResource(badgeNameText, R.color.color_333333)));
                // Only gender 1 selects icon_man; 0 (also what a null bean gives), 2 or any other
                // value selects icon_female.
                boolean thirdRankingsIsMale = thirdRankingsGender == 1;
                // The id text is the me_user_id_null string followed by erbanNo, so erbanNo 12345
                // ends the text in 12345 and a null bean ends it in 0. A null bean also makes the
                // panel INVISIBLE, which keeps its layout space, instead of GONE.
                thirdRankingsIdText = badgeIdText.getResources().getString(R.string.me_user_id_null) + thirdRankingsErbanNo;
                // read (thirdRankings) == (null) ? INVISIBLE : VISIBLE
                thirdRankingsPanelVisibility = ((thirdRankingsIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
                if((dirtyFlags & 0x22L) != 0) {
                    if(thirdRankingsIsMale) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            // read thirdRankings.gender == 1 ? @drawable/icon_man : @drawable/icon_female
            thirdRankingsGenderIcon = ((thirdRankingsIsMale) ? (getDrawableFromResource(badgeSexImage, R.drawable.icon_man)) : (getDrawableFromResource(badgeSexImage, R.drawable.icon_female)));
        }
        else {
            // Unused defaults: the apply block for this bean tests the same 0x22 mask.
            thirdRankingsCharmUrl = null;
            thirdRankingsNick = null;
            thirdRankingsExperUrl = null;
            thirdRankingsIdText = null;
            thirdRankingsAvatar = null;
            thirdRankingsGenderIcon = null;
            thirdRankingsGoldAmount = 0;
            thirdRankingsPrettyNoVisibility = 0;
            thirdRankingsNickColor = 0;
            thirdRankingsPanelVisibility = 0;
        }

        java.lang.String secondRankingsCharmUrl;
        java.lang.String secondRankingsExperUrl;
        android.graphics.drawable.Drawable secondRankingsGenderIcon;
        java.lang.String secondRankingsIdText;
        int secondRankingsNickColor;
        int secondRankingsPrettyNoVisibility;
        int secondRankingsGoldAmount;
        java.lang.String secondRankingsAvatar;
        java.lang.String secondRankingsNick;
        int secondRankingsPanelVisibility;
        // Second bean, read when bit 0x8 or 0x20 is set. Its values go to goldPanel, goldText, the
        // right-hand views and the click handler of thirdFrame.
        if ((dirtyFlags & 0x28L) != 0) {
            int secondRankingsGender;
            int secondRankingsErbanNo;
            boolean secondRankingsHasPrettyNo;
                // The same null defaults apply as for the third bean, so an empty slot still gets
                // an id text, a female icon and an INVISIBLE panel.
                if (secondRankings != null) {
                    // read secondRankings.avatar
                    secondRankingsAvatar = secondRankings.getAvatar();
                    // read secondRankings.hasPrettyNo
                    secondRankingsHasPrettyNo = secondRankings.isHasPrettyNo();
                    // read secondRankings.gender
                    secondRankingsGender = secondRankings.getGender();
                    // read secondRankings.charmUrl
                    secondRankingsCharmUrl = secondRankings.getCharmUrl();
                    // read secondRankings.experUrl
                    secondRankingsExperUrl = secondRankings.getExperUrl();
                    // read secondRankings.nick
                    secondRankingsNick = secondRankings.getNick();
                    // read secondRankings.goldAmount
                    secondRankingsGoldAmount = secondRankings.getGoldAmount();
                    // read secondRankings.erbanNo
                    secondRankingsErbanNo = secondRankings.getErbanNo();
                }
                else {
                    secondRankingsAvatar = null;
                    secondRankingsCharmUrl = null;
                    secondRankingsExperUrl = null;
                    secondRankingsNick = null;
                    secondRankingsGender = 0;
                    secondRankingsErbanNo = 0;
                    secondRankingsHasPrettyNo = false;
                    secondRankingsGoldAmount = 0;
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(secondRankingsHasPrettyNo) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read (secondRankings) == (null)
                boolean secondRankingsIsNull = (secondRankings) == (null);
                if((dirtyFlags & 0x28L) != 0) {
                    if(secondRankingsIsNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read secondRankings.hasPrettyNo ? VISIBLE : GONE
                secondRankingsPrettyNoVisibility = ((secondRankingsHasPrettyNo) ? (View.VISIBLE) : (View.GONE));
                // read secondRankings.hasPrettyNo ? @color/color_EB5335 : @color/color_333333
                secondRankingsNickColor = ((secondRankingsHasPrettyNo) ? (getColorFromResource(rightNickText, R.color.color_EB5335)) : (getColorFromResource(rightNickText, R.color.color_333333)));
                // Gender 1 alone selects icon_man, loaded through rightSexImage's resources.
                boolean secondRankingsIsMale = secondRankingsGender == 1;
                // Example: erbanNo 0 from a null bean gives the prefix string followed by 0.
                secondRankingsIdText = rightIdText.getResources().getString(R.string.me_user_id_null) + secondRankingsErbanNo;
                // read (secondRankings) == (null) ? INVISIBLE : VISIBLE
                secondRankingsPanelVisibility = ((secondRankingsIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
                if((dirtyFlags & 0x28L) != 0) {
                    if(secondRankingsIsMale) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read secondRankings.gender == 1 ? @drawable/icon_man : @drawable/icon_female
            secondRankingsGenderIcon = ((secondRankingsIsMale) ? (getDrawableFromResource(rightSexImage, R.drawable.icon_man)) : (getDrawableFromResource(rightSexImage, R.drawable.icon_female)));
        }
        else {
            secondRankingsAvatar = null;
            secondRankingsNick = null;
            secondRankingsCharmUrl = null;
            secondRankingsExperUrl = null;
            secondRankingsGenderIcon = null;
            secondRankingsIdText = null;
            secondRankingsGoldAmount = 0;
            secondRankingsPanelVisibility = 0;
            secondRankingsNickColor = 0;
            secondRankingsPrettyNoVisibility = 0;
        }

        java.lang.String firstRankingsNick;
        java.lang.String firstRankingsAvatar;
        java.lang.String firstRankingsExperUrl;
        java.lang.String firstRankingsCharmUrl;
        android.graphics.drawable.Drawable firstRankingsGenderIcon;
        java.lang.String firstRankingsIdText;
        int firstRankingsPanelVisibility;
        int firstRankingsGoldAmount;
        int firstRankingsNickColor;
        int firstRankingsPrettyNoVisibility;
        // First bean, read when bit 0x10 or 0x20 is set. Its values go to tagPanel, avatarCircle,
        // nickText, nickIcon, idText, sexIcon, both level icons, goldAmountText and firstFrame.
        if ((dirtyFlags & 0x30L) != 0) {
            int firstRankingsErbanNo;
            int firstRankingsGender;
            boolean firstRankingsHasPrettyNo;
                // Getters are called only for a non-null bean; otherwise the fixed defaults below
                // are used.
                if (firstRankings != null) {
                    // read firstRankings.nick
                    firstRankingsNick = firstRankings.getNick();
                    // read firstRankings.avatar
                    firstRankingsAvatar = firstRankings.getAvatar();
                    // read firstRankings.gender
                    firstRankingsGender = firstRankings.getGender();
                    // read firstRankings.goldAmount
                    firstRankingsGoldAmount = firstRankings.getGoldAmount();
                    // read firstRankings.hasPrettyNo
                    firstRankingsHasPrettyNo = firstRankings.isHasPrettyNo();
                    // read firstRankings.erbanNo
                    firstRankingsErbanNo = firstRankings.getErbanNo();
                    // read firstRankings.charmUrl
                    firstRankingsCharmUrl = firstRankings.getCharmUrl();
                    // read firstRankings.experUrl
                    firstRankingsExperUrl = firstRankings.getExperUrl();
                }
                else {
                    firstRankingsNick = null;
                    firstRankingsAvatar = null;
                    firstRankingsCharmUrl = null;
                    firstRankingsExperUrl = null;
                    firstRankingsErbanNo = 0;
                    firstRankingsGender = 0;
                    firstRankingsGoldAmount = 0;
                    firstRankingsHasPrettyNo = false;
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(firstRankingsHasPrettyNo) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read (firstRankings) == (null)
                boolean firstRankingsIsNull = (firstRankings) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(firstRankingsIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Any gender other than 1, including the 0 from a null bean, ends on icon_female
                // below.
                boolean firstRankingsIsMale = firstRankingsGender == 1;
                // read firstRankings.hasPrettyNo ? @color/color_EB5335 : @color/color_333333
                firstRankingsNickColor = ((firstRankingsHasPrettyNo) ? (getColorFromResource(nickText, R.color.color_EB5335)) : (getColorFromResource(nickText, R.color.color_333333)));
                // read firstRankings.hasPrettyNo ? VISIBLE : GONE
                firstRankingsPrettyNoVisibility = ((firstRankingsHasPrettyNo) ? (View.VISIBLE) : (View.GONE));
                // Id text is built from the resource string and erbanNo, resolved through idText's
                // resources.
                firstRankingsIdText = idText.getResources().getString(R.string.me_user_id_null) + firstRankingsErbanNo;
                // read (firstRankings) == (null) ? INVISIBLE : VISIBLE
                firstRankingsPanelVisibility = ((firstRankingsIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
                if((dirtyFlags & 0x30L) != 0) {
                    if(firstRankingsIsMale) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            // read firstRankings.gender == 1 ? @drawable/icon_man : @drawable/icon_female
            firstRankingsGenderIcon = ((firstRankingsIsMale) ? (getDrawableFromResource(sexIcon, R.drawable.icon_man)) : (getDrawableFromResource(sexIcon, R.drawable.icon_female)));
        }
        else {
            // Never applied: the first-bean apply block tests the same 0x30 mask.
            firstRankingsAvatar = null;
            firstRankingsExperUrl = null;
            firstRankingsCharmUrl = null;
            firstRankingsNick = null;
            firstRankingsGenderIcon = null;
            firstRankingsIdText = null;
            firstRankingsPanelVisibility = 0;
            firstRankingsGoldAmount = 0;
            firstRankingsNickColor = 0;
            firstRankingsPrettyNoVisibility = 0;
        }
        // Each apply block uses the same mask as its read block, so it only writes values computed
        // in this pass. The bean itself, possibly null, is passed to setRankClick.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setRankClick(this.firstFrame, firstRankings);
            this.tagPanel.setVisibility(firstRankingsPanelVisibility);
            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.avatarCircle, firstRankingsAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, firstRankingsNick);
            this.nickText.setTextColor(firstRankingsNickColor);
            this.nickIcon.setVisibility(firstRankingsPrettyNoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idText, firstRankingsIdText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexIcon, firstRankingsGenderIcon);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.levelIconA, firstRankingsExperUrl);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.levelIconB, firstRankingsCharmUrl);
            BindingAdapters.setRankAmount(this.goldAmountText, firstRankingsGoldAmount);
        }
        // The third bean drives secondFrame and the badge views, and its goldAmount goes to
        // rightGoldText.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setRankClick(this.secondFrame, thirdRankings);
            this.badgePanel.setVisibility(thirdRankingsPanelVisibility);
            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.badgeAvatar, thirdRankingsAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeNameText, thirdRankingsNick);
            this.badgeNameText.setTextColor(thirdRankingsNickColor);
            this.badgeSexIcon.setVisibility(thirdRankingsPrettyNoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeIdText, thirdRankingsIdText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeSexImage, thirdRankingsGenderIcon);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.badgeLevelA, thirdRankingsExperUrl);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.badgeLevelB, thirdRankingsCharmUrl);
            BindingAdapters.setRankAmount(this.rightGoldText, thirdRankingsGoldAmount);
        }
        // The second bean drives thirdFrame, goldPanel, goldText and the right-hand views.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setRankClick(this.thirdFrame, secondRankings);
            this.goldPanel.setVisibility(secondRankingsPanelVisibility);
            BindingAdapters.setRankAmount(this.goldText, secondRankingsGoldAmount);
            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.rightAvatar, secondRankingsAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightNickText, secondRankingsNick);
            this.rightNickText.setTextColor(secondRankingsNickColor);
            this.rightSexIcon.setVisibility(secondRankingsPrettyNoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightIdText, secondRankingsIdText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightSexImage, secondRankingsGenderIcon);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.rightLevelA, secondRankingsExperUrl);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.rightLevelB, secondRankingsCharmUrl);
        }
        // Each pair gets opposite values: the A icons receive notVisible and the B icons
        // visibleValue, so a null or false visible gives the A icons true and the B icons false.
        // On a full pass this block runs after the URL calls on the same icons, so setNick is the
        // last call each icon gets.
        if ((dirtyFlags & 0x21L) != 0) {
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.levelIconA, notVisible);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.levelIconB, visibleValue);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.badgeLevelA, notVisible);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.badgeLevelB, visibleValue);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.rightLevelA, notVisible);
            com.dratavan.haha.bindadapter.ViewAdapter.setNick(this.rightLevelB, visibleValue);
        }
    }
}
