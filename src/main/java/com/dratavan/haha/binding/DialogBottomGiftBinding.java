/*
 * Holds the views of a bottom gift dialog, plus its click listener variable, for a subclass to
 * bind. The subclass finds 27 views and passes them in constructor order. This class only stores
 * them in public final fields, so callers reach each view directly, and it leaves setClickListener
 * for the subclass to implement.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.widget.gift.PageIndicatorView;

/** Base of GiftDialogBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class DialogBottomGiftBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView targetAvatar;

    /**
     * micRecyclerView, giftRecyclerView and magicRecyclerView are three separate lists of the same
     * type, told apart only by their argument position.
     */
    @NonNull
    public final RecyclerView micRecyclerView;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final TextView descLayoutCoin;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final RelativeLayout giftDialogAmountLayout;

    @NonNull
    public final RelativeLayout giftDialogFooter;

    @NonNull
    public final LinearLayout giftDialogHeader;

    /**
     * goldText and textGold are two distinct fields filled from different constructor arguments,
     * so updating one does not change the other.
     */
    @NonNull
    public final TextView goldText;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final TextView giftNumberText;

    @NonNull
    public final RecyclerView giftRecyclerView;

    @NonNull
    public final LinearLayout tabLayout;

    /**
     * radioOne, radioTwo and radioThree are passed in separately and are not looked up through
     * this RadioGroup.
     */
    @NonNull
    public final RadioGroup llTabs;

    @NonNull
    public final TextView targetNick;

    @NonNull
    public final LinearLayout rlDialogGiftLayout;

    @NonNull
    public final RelativeLayout rlGift;

    @NonNull
    public final RecyclerView magicRecyclerView;

    @NonNull
    public final TextView textGold;

    @NonNull
    public final TextView knapEmptyView;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final TextView tabLabel;

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * The 27 view arguments are stored in the order given, with no null checks, tags or listeners.
     * With so many TextView, RelativeLayout and RecyclerView parameters, a swapped pair compiles
     * and silently binds the wrong view.
     */
    protected DialogBottomGiftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView targetAvatar,
            RecyclerView micRecyclerView,
            TextView sendButton,
            TextView rechargeButton,
            LinearLayout descLayout,
            TextView descLayoutCoin,
            EditText messageEdit,
            RelativeLayout giftDialogAmountLayout,
            RelativeLayout giftDialogFooter,
            LinearLayout giftDialogHeader,
            TextView goldText,
            PageIndicatorView pageIndicator,
            RelativeLayout avatarLayout,
            TextView giftNumberText,
            RecyclerView giftRecyclerView,
            LinearLayout tabLayout,
            RadioGroup llTabs,
            TextView targetNick,
            LinearLayout rlDialogGiftLayout,
            RelativeLayout rlGift,
            RecyclerView magicRecyclerView,
            TextView textGold,
            TextView knapEmptyView,
            RadioButton radioOne,
            RadioButton radioTwo,
            RadioButton radioThree,
            TextView tabLabel) {
        // localFieldCount is passed straight to ViewDataBinding; the subclass chooses it.
        super(bindingComponent, root, localFieldCount);
        this.targetAvatar = targetAvatar;
        this.micRecyclerView = micRecyclerView;
        this.sendButton = sendButton;
        this.rechargeButton = rechargeButton;
        this.descLayout = descLayout;
        this.descLayoutCoin = descLayoutCoin;
        this.messageEdit = messageEdit;
        this.giftDialogAmountLayout = giftDialogAmountLayout;
        this.giftDialogFooter = giftDialogFooter;
        this.giftDialogHeader = giftDialogHeader;
        this.goldText = goldText;
        this.pageIndicator = pageIndicator;
        this.avatarLayout = avatarLayout;
        this.giftNumberText = giftNumberText;
        this.giftRecyclerView = giftRecyclerView;
        this.tabLayout = tabLayout;
        this.llTabs = llTabs;
        this.targetNick = targetNick;
        this.rlDialogGiftLayout = rlDialogGiftLayout;
        this.rlGift = rlGift;
        this.magicRecyclerView = magicRecyclerView;
        this.textGold = textGold;
        this.knapEmptyView = knapEmptyView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.tabLabel = tabLabel;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
