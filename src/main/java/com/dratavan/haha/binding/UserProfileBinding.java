/*
 * Holds typed references to every view of a user profile layout, plus the data variables that
 * layout binds to, on top of the Android data binding base class. A concrete subclass calls the
 * constructor once with the already inflated views, so every view field is filled before any
 * binding work runs. Callers then push state through the abstract setters, such as the user
 * record, follow, block and mute flags, numeric values and one shared click listener. Only the
 * follow and block flags can be read back through getters here.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.widget.ExpandableTextView;
import com.dratavan.haha.ui.widget.ObservableScrollView;
import com.dratavan.haha.ui.widget.UserInfoBtnLayout;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * Abstract because the setters that apply variables to views are left to a subclass; this class
 * only fixes the field layout and the constructor contract.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned exactly once in the constructor, so a reference taken
     * from a binding never changes for that binding's lifetime.
     */
    @NonNull
    public final
    RelativeLayout clHeader;
    @NonNull
    public final
    TextView tvHeaderText1;
    @NonNull
    public final
    RelativeLayout rlSection1;
    @NonNull
    public final
    TextView tvHeaderText2;
    @NonNull
    public final
    RelativeLayout rlSection2;
    @NonNull
    public final
    RecyclerView rvHeaderList;
    @NonNull
    public final
    TextView tvHeaderText3;
    @NonNull
    public final
    View viewDivider;
    /**
     * Custom expandable text widget from the app's ui package; its collapse behaviour is defined
     * in that class, not here.
     */
    @NonNull
    public final
    ExpandableTextView expandableIntro;
    @NonNull
    public final
    LinearLayout layoutIntro;
    @NonNull
    public final
    TextView tvLabel;
    /**
     * Custom circular image view from the app's common widget package.
     */
    @NonNull
    public final
    CircleImageView avatarImage;
    /**
     * The seven badge image views are plain ImageViews kept as separate fields, so each can be
     * shown or hidden independently rather than through a list.
     */
    @NonNull
    public final
    ImageView ivBadge1;
    @NonNull
    public final
    ImageView ivBadge2;
    @NonNull
    public final
    ImageView ivBadge3;
    @NonNull
    public final
    ImageView ivBadge4;
    @NonNull
    public final
    ImageView ivBadge5;
    @NonNull
    public final
    ImageView ivBadge6;
    @NonNull
    public final
    ImageView ivBadge7;
    @NonNull
    public final
    LinearLayout layoutGift1;
    @NonNull
    public final
    LinearLayout layoutGift2;
    /**
     * Custom button layout type, shared by the three button fields declared in this class.
     */
    @NonNull
    public final
    UserInfoBtnLayout btnLayoutFollow;
    @NonNull
    public final
    LinearLayout layoutStat1;
    @NonNull
    public final
    LinearLayout layoutStat2;
    @NonNull
    public final
    LinearLayout layoutStat3;
    @NonNull
    public final
    LinearLayout layoutStat4;
    @NonNull
    public final
    LinearLayout layoutStat5;
    @NonNull
    public final
    LinearLayout layoutStat6;
    @NonNull
    public final
    TextView tvCount1;
    /**
     * The rvGifts, rvPhotos, rvFriends and rvRoom RecyclerViews are only referenced here; adapters
     * and layout managers must be attached by the code that owns this binding.
     */
    @NonNull
    public final
    RecyclerView rvGifts;
    @NonNull
    public final
    RecyclerView rvPhotos;
    @NonNull
    public final
    RecyclerView rvFriends;
    @NonNull
    public final
    RecyclerView rvRoom;
    @NonNull
    public final
    RelativeLayout rlContent1;
    @NonNull
    public final
    RelativeLayout rlContent2;
    @NonNull
    public final
    RelativeLayout rlFooter;
    /**
     * Custom scroll view; any scroll callbacks it offers are registered by the owner of this
     * binding.
     */
    @NonNull
    public final
    ObservableScrollView scrollContent;
    @NonNull
    public final
    UserInfoBtnLayout btnLayoutChat;
    /**
     * The sixteen value text views follow a numbered scheme; which data each one shows is decided
     * by the layout and its subclass, so check those before reusing a number.
     */
    @NonNull
    public final
    TextView tvValue1;
    @NonNull
    public final
    TextView tvValue2;
    @NonNull
    public final
    TextView tvValue3;
    @NonNull
    public final
    TextView tvValue4;
    @NonNull
    public final
    TextView tvValue5;
    @NonNull
    public final
    TextView tvValue6;
    @NonNull
    public final
    TextView tvValue7;
    @NonNull
    public final
    TextView tvValue8;
    @NonNull
    public final
    TextView tvValue9;
    @NonNull
    public final
    TextView tvValue10;
    @NonNull
    public final
    TextView tvValue11;
    @NonNull
    public final
    TextView tvValue12;
    @NonNull
    public final
    TextView tvValue13;
    @NonNull
    public final
    TextView tvValue14;
    @NonNull
    public final
    TextView tvValue15;
    @NonNull
    public final
    TextView tvValue16;
    @NonNull
    public final
    RelativeLayout rlBottom;
    @NonNull
    public final
    LinearLayout layoutFooter1;
    /**
     * Player view from the SVGA animation library; loading and starting an animation on it happens
     * outside this class.
     */
    @NonNull
    public final
    SVGAImageView svgaBadge;
    @NonNull
    public final
    LinearLayout layoutFooter2;
    @NonNull
    public final
    UserInfoBtnLayout btnLayoutBottom;
    @NonNull
    public final
    View viewLine1;
    @NonNull
    public final
    View viewLine2;
    @NonNull
    public final
    RelativeLayout rlTail;

    /**
     * The boolean variables are boxed, so null is a legal value distinct from false, and code
     * reading them must handle null before unboxing.
     */
    @Bindable
    protected Boolean followState;
    /**
     * Has a setter declared below but no getter in this class.
     */
    @Bindable
    protected Boolean muteState;

    /**
     * One listener shared by whatever views the layout wires to it; the clicked view must be told
     * apart by its id inside the handler.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The user record the profile shows; it may be null, as the setter's annotation allows.
     */
    @Bindable
    protected UserInfo userInfo;

    @Bindable
    protected Boolean blackState;

    /**
     * The Integer variables are boxed like the flags, so null reaches the binding logic and must
     * be checked before unboxing.
     */
    @Bindable
    protected Integer levelValue;

    @Bindable
    protected Integer rankValue;

    @Bindable
    protected Integer scoreValue;

    /**
     * No setter or getter for this variable is declared in this class.
     */
    @Bindable
    protected Integer extraValue;

    /**
     * Receives every view already looked up from the root, in a fixed order; an argument placed in
     * the wrong position still compiles whenever its type matches the neighbouring parameter, for
     * example among the many TextView or LinearLayout parameters, and silently binds the wrong
     * view.
     */
    protected UserProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 RelativeLayout clHeader,
                                 TextView tvHeaderText1,
                                 RelativeLayout rlSection1,
                                 TextView tvHeaderText2,
                                 RelativeLayout rlSection2,
                                 RecyclerView rvHeaderList,
                                 TextView tvHeaderText3,
                                 View viewDivider,
                                 ExpandableTextView expandableIntro,
                                 LinearLayout layoutIntro,
                                 TextView tvLabel,
                                 CircleImageView avatarImage,
                                 ImageView ivBadge1,
                                 ImageView ivBadge2,
                                 ImageView ivBadge3,
                                 ImageView ivBadge4,
                                 ImageView ivBadge5,
                                 ImageView ivBadge6,
                                 ImageView ivBadge7,
                                 LinearLayout layoutGift1,
                                 LinearLayout layoutGift2,
                                 UserInfoBtnLayout btnLayoutFollow,
                                 LinearLayout layoutStat1,
                                 LinearLayout layoutStat2,
                                 LinearLayout layoutStat3,
                                 LinearLayout layoutStat4,
                                 LinearLayout layoutStat5,
                                 LinearLayout layoutStat6,
                                 TextView tvCount1,
                                 RecyclerView rvGifts,
                                 RecyclerView rvPhotos,
                                 RecyclerView rvFriends,
                                 RecyclerView rvRoom,
                                 RelativeLayout rlContent1,
                                 RelativeLayout rlContent2,
                                 RelativeLayout rlFooter,
                                 ObservableScrollView scrollContent,
                                 UserInfoBtnLayout btnLayoutChat,
                                 TextView tvValue1,
                                 TextView tvValue2,
                                 TextView tvValue3,
                                 TextView tvValue4,
                                 TextView tvValue5,
                                 TextView tvValue6,
                                 TextView tvValue7,
                                 TextView tvValue8,
                                 TextView tvValue9,
                                 TextView tvValue10,
                                 TextView tvValue11,
                                 TextView tvValue12,
                                 TextView tvValue13,
                                 TextView tvValue14,
                                 TextView tvValue15,
                                 TextView tvValue16,
                                 RelativeLayout rlBottom,
                                 LinearLayout layoutFooter1,
                                 SVGAImageView svgaBadge,
                                 LinearLayout layoutFooter2,
                                 UserInfoBtnLayout btnLayoutBottom,
                                 View viewLine1,
                                 View viewLine2,
                                 RelativeLayout rlTail) {
        // Java requires the superclass call first; the base class stores the binding component and
        // root and sizes its tracking for localFieldCount observed local fields.
        super(bindingComponent, root, localFieldCount);
        // Plain assignments in declaration order; since all targets are final, every field must be
        // set here or compilation fails.
        this.clHeader = clHeader;
        this.tvHeaderText1 = tvHeaderText1;
        this.rlSection1 = rlSection1;
        this.tvHeaderText2 = tvHeaderText2;
        this.rlSection2 = rlSection2;
        this.rvHeaderList = rvHeaderList;
        this.tvHeaderText3 = tvHeaderText3;
        this.viewDivider = viewDivider;
        this.expandableIntro = expandableIntro;
        this.layoutIntro = layoutIntro;
        this.tvLabel = tvLabel;
        this.avatarImage = avatarImage;
        this.ivBadge1 = ivBadge1;
        this.ivBadge2 = ivBadge2;
        this.ivBadge3 = ivBadge3;
        this.ivBadge4 = ivBadge4;
        this.ivBadge5 = ivBadge5;
        this.ivBadge6 = ivBadge6;
        this.ivBadge7 = ivBadge7;
        this.layoutGift1 = layoutGift1;
        this.layoutGift2 = layoutGift2;
        this.btnLayoutFollow = btnLayoutFollow;
        this.layoutStat1 = layoutStat1;
        this.layoutStat2 = layoutStat2;
        this.layoutStat3 = layoutStat3;
        this.layoutStat4 = layoutStat4;
        this.layoutStat5 = layoutStat5;
        this.layoutStat6 = layoutStat6;
        this.tvCount1 = tvCount1;
        this.rvGifts = rvGifts;
        this.rvPhotos = rvPhotos;
        this.rvFriends = rvFriends;
        this.rvRoom = rvRoom;
        this.rlContent1 = rlContent1;
        this.rlContent2 = rlContent2;
        this.rlFooter = rlFooter;
        this.scrollContent = scrollContent;
        this.btnLayoutChat = btnLayoutChat;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
        this.tvValue8 = tvValue8;
        this.tvValue9 = tvValue9;
        this.tvValue10 = tvValue10;
        this.tvValue11 = tvValue11;
        this.tvValue12 = tvValue12;
        this.tvValue13 = tvValue13;
        this.tvValue14 = tvValue14;
        this.tvValue15 = tvValue15;
        this.tvValue16 = tvValue16;
        this.rlBottom = rlBottom;
        this.layoutFooter1 = layoutFooter1;
        this.svgaBadge = svgaBadge;
        this.layoutFooter2 = layoutFooter2;
        this.btnLayoutBottom = btnLayoutBottom;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.rlTail = rlTail;
    }

    /**
     * Returns the last stored follow flag, or null when none has been set.
     */
    @Nullable
    public Boolean getFollowState() {
        return followState;
    }

    /**
     * Returns the last stored block flag, or null when none has been set.
     */
    @Nullable
    public Boolean getBlackState() {
        return blackState;
    }

    /**
     * The concrete subclass decides how the listener reaches the views.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Accepts null, so the subclass binding logic must cope with a missing user record.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    /**
     * Null is a distinct third state from true and false.
     */
    public abstract void setFollowState(@Nullable Boolean followState);

    /**
     * Accepts null; the subclass decides how an absent value is shown.
     */
    public abstract void setLevelValue(@Nullable Integer levelValue);

    /**
     * Paired with the getter above; the value that getter returns is whatever the subclass stores
     * here.
     */
    public abstract void setBlackState(@Nullable Boolean blackState);

    /**
     * Accepts null like the other numeric setters.
     */
    public abstract void setRankValue(@Nullable Integer rankValue);

    /**
     * No matching getter exists here, so callers must track this flag themselves if they need to
     * read it back.
     */
    public abstract void setMuteState(@Nullable Boolean muteState);

    /**
     * Last of the abstract setters; together with the others it forms the full input surface for
     * driving this profile view.
     */
    public abstract void setScoreValue(@Nullable Integer scoreValue);
}
