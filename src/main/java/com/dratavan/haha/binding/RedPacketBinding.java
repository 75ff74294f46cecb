/*
 * Collects the twenty-two views of the red packet screen into final fields and declares two
 * variables, clickListener and viewModel, for a concrete subclass. The subclass passes the views
 * to the constructor and implements setClickListener and setViewModel. setClick is the one
 * concrete method, and it only forwards to setClickListener, so both names reach the same
 * implementation.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketViewModel;

/** Base of TitleMarqueeBindingImpl: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class RedPacketBinding extends ViewDataBinding {

    /**
     * actionButton and withdrawButton are both Buttons, so a swap in the constructor call would
     * still compile.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button withdrawButton;

    @NonNull
    public final ImageView imgRedMethod;

    @NonNull
    public final ImageView imgRedRank;

    @NonNull
    public final ImageView imgRedRule;

    @NonNull
    public final ImageView imgTrumpet;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout topTipLayout;

    /**
     * This MarqueeView comes from the project's marquee widget package, and this class sets no
     * items on it.
     */
    @NonNull
    public final com.dratavan.haha.ui.widget.marqueeview.MarqueeView withdrawMarquee;

    /**
     * The five entry layouts are all RelativeLayouts in first-to-fifth order, and the constructor
     * expects them in that same order.
     */
    @NonNull
    public final RelativeLayout firstEntryLayout;

    @NonNull
    public final RelativeLayout secondEntryLayout;

    @NonNull
    public final RelativeLayout thirdEntryLayout;

    @NonNull
    public final RelativeLayout fourthEntryLayout;

    @NonNull
    public final RelativeLayout fifthEntryLayout;

    /**
     * TitleBar is the project's own view from the base package.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * The seven trailing TextViews, from tvBonusTips to inviteText, are assigned one-to-one from
     * adjacent parameters of the same type.
     */
    @NonNull
    public final TextView tvBonusTips;

    @NonNull
    public final TextView tvInviteTips;

    @NonNull
    public final TextView packetNumText;

    @NonNull
    public final TextView tvS;

    @NonNull
    public final TextView chargeBonusText;

    @NonNull
    public final TextView registerCountText;

    @NonNull
    public final TextView inviteText;

    @Nullable
    protected View.OnClickListener clickListener;

    @Nullable
    protected RedPacketViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The twenty-two views must follow it in
     * exactly this order, since each final field takes the parameter of the same name.
     */
    protected RedPacketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button actionButton,
            Button withdrawButton,
            ImageView imgRedMethod,
            ImageView imgRedRank,
            ImageView imgRedRule,
            ImageView imgTrumpet,
            ImageView headerImage,
            LinearLayout topTipLayout,
            com.dratavan.haha.ui.widget.marqueeview.MarqueeView withdrawMarquee,
            RelativeLayout firstEntryLayout,
            RelativeLayout secondEntryLayout,
            RelativeLayout thirdEntryLayout,
            RelativeLayout fourthEntryLayout,
            RelativeLayout fifthEntryLayout,
            TitleBar titleBar,
            TextView tvBonusTips,
            TextView tvInviteTips,
            TextView packetNumText,
            TextView tvS,
            TextView chargeBonusText,
            TextView registerCountText,
            TextView inviteText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.withdrawButton = withdrawButton;
        this.imgRedMethod = imgRedMethod;
        this.imgRedRank = imgRedRank;
        this.imgRedRule = imgRedRule;
        this.imgTrumpet = imgTrumpet;
        this.headerImage = headerImage;
        this.topTipLayout = topTipLayout;
        this.withdrawMarquee = withdrawMarquee;
        this.firstEntryLayout = firstEntryLayout;
        this.secondEntryLayout = secondEntryLayout;
        this.thirdEntryLayout = thirdEntryLayout;
        this.fourthEntryLayout = fourthEntryLayout;
        this.fifthEntryLayout = fifthEntryLayout;
        this.titleBar = titleBar;
        this.tvBonusTips = tvBonusTips;
        this.tvInviteTips = tvInviteTips;
        this.packetNumText = packetNumText;
        this.tvS = tvS;
        this.chargeBonusText = chargeBonusText;
        this.registerCountText = registerCountText;
        this.inviteText = inviteText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /** The click variable (id 7) under the name its callers use. */
    public void setClick(@Nullable View.OnClickListener click) {
        // Forwarding keeps a single storage path, so whatever the subclass's setClickListener does
        // also happens for setClick, including when the argument is null.
        setClickListener(click);
    }

    /**
     * The subclass supplies the body. Null is accepted, which is also the field's starting value.
     */
    public abstract void setViewModel(@Nullable RedPacketViewModel viewModel);
}
