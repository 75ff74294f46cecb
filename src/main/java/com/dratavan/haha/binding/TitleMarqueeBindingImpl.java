/*
 * Binds a red packet view model and one click listener to a screen with a title bar, a marquee
 * row, five entry layouts, two buttons and several text views. Setters and observable callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * reads the six observables those bits cover and re-registers them in slots 0 to 5. It then writes
 * the texts, the listeners and the withdraw button state. Bits 0x1 to 0x20 follow slots 0 to 5,
 * 0x40 marks a new click listener, 0x80 a new view model and 0x100 a full invalidation.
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

public class TitleMarqueeBindingImpl extends RedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views that have an id but no bound expression are mapped by id into slots 14 to 23; the
        // other views come from layout tags in slots 0 to 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 14);
        viewIdMap.put(R.id.ll_marquee_container, 15);
        viewIdMap.put(R.id.img_trumpet, 16);
        viewIdMap.put(R.id.marqueeView, 17);
        viewIdMap.put(R.id.tv_s, 18);
        viewIdMap.put(R.id.tv_invite_tips, 19);
        viewIdMap.put(R.id.tv_bonus_tips, 20);
        viewIdMap.put(R.id.img_red_rule, 21);
        viewIdMap.put(R.id.img_red_rank, 22);
        viewIdMap.put(R.id.img_red_method, 23);
    }

    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public TitleMarqueeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots in all, so the highest index in the id map, 23, is the last valid one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }

    private TitleMarqueeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, localFieldId 0 to 5. The array index passed for
        // each argument decides which view each superclass field refers to.
        super(bindingComponent, root, 6, (Button) bindings[13], (Button) bindings[7], (ImageView) bindings[23], (ImageView) bindings[22], (ImageView) bindings[21], (ImageView) bindings[16], (ImageView) bindings[1], (LinearLayout) bindings[15], (com.dratavan.haha.ui.widget.marqueeview.MarqueeView) bindings[17], (RelativeLayout) bindings[3], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (TitleBar) bindings[14], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[12]);
        this.actionButton.setTag(null);
        this.withdrawButton.setTag(null);
        this.headerImage.setTag(null);
        // The root and titleText exist only in this class, so they are taken from the array here
        // instead of through the super constructor.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.firstEntryLayout.setTag(null);
        this.secondEntryLayout.setTag(null);
        this.thirdEntryLayout.setTag(null);
        this.fourthEntryLayout.setTag(null);
        this.fifthEntryLayout.setTag(null);
        this.packetNumText.setTag(null);
        this.chargeBonusText.setTag(null);
        this.registerCountText.setTag(null);
        this.inviteText.setTag(null);
        setRootTag(root);
        // With 0x100 set, the first pass reads every observable and sets every listener, even
        // while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation rebinds
                // every view.
                this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 29 are the binding ids of the clickListener and viewModel variables
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setViewModel((RedPacketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x40 is outside the view model mask 0x1bf, so a new listener skips every model read
            // and only reattaches listeners through mask 0x140.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RedPacketViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 appears in every model mask but not in 0x140, so a new model re-reads all six
            // observables while the listeners stay as they are.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 canWithdraw, 1 inviteText, 2 packetNum, 3
        // chargeBonus, 4 registerCount, 5 myInviteText.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onMoneyChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPeopleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean viewModelEnabled, int fieldId) {
        // Field id 0 is sent when the observable's value is replaced. The bit lets the next pass
        // refresh only the withdraw button state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 marks inviteText in slot 1, whose value goes to the inviteText view.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 marks packetNum in slot 2, shown in packetNumText.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoneyChanged(ObservableField<String> viewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 marks chargeBonus in slot 3, shown in chargeBonusText with the money
                    // unit.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPeopleChanged(ObservableField<String> viewModelPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 marks registerCount in slot 4, shown in registerCountText with the
                    // people unit.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 marks myInviteText in slot 5, which feeds titleText.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so bits set by changes during this pass stay
            // for a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These null and false defaults remain whenever the model or an observable is absent, so
        // clearing the model empties the texts and passes false to the withdraw adapter.
        boolean viewModelCanWithdrawGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelInviteText = null;
        java.lang.String viewModelPacketNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegisterCount = null;
        java.lang.String viewModelChargeBonusGet = null;
        java.lang.String viewModelMyInviteTextGet = null;
        // The listener and model are read once into locals, so the whole pass works with a single
        // value of each.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String viewModelRegisterCountGet = null;
        java.lang.String viewModelInviteTextGet = null;
        android.databinding.ObservableBoolean viewModelCanWithdraw = null;
        com.dratavan.haha.ui.wallet.redpacket.RedPacketViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPacketNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelMyInviteText = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargeBonus = null;

        // 0x1bf is every bit except 0x40 and guards all view model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block below pairs one observable bit with 0x180 (new model or full
            // invalidation). Example: if only packetNum changes, the flags are 0x4, so only the
            // 0x184 block reads and only packetNumText is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canWithdraw
                        viewModelCanWithdraw = viewModel.getCanWithdraw();
                    }
                    // Passing null unregisters the previous model's observable, so it no longer
                    // triggers this binding.
                    updateRegistration(0, viewModelCanWithdraw);


                    if (viewModelCanWithdraw != null) {
                        // read viewModel.canWithdraw.get()
                        viewModelCanWithdrawGet = viewModelCanWithdraw.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inviteText
                        viewModelInviteText = viewModel.getInviteText();
                    }
                    // Re-registering on every pass moves slot 1 to the current model's observable,
                    // which may differ after setViewModel.
                    updateRegistration(1, viewModelInviteText);


                    if (viewModelInviteText != null) {
                        // read viewModel.inviteText.get()
                        viewModelInviteTextGet = viewModelInviteText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.packetNum
                        viewModelPacketNum = viewModel.getPacketNum();
                    }
                    updateRegistration(2, viewModelPacketNum);


                    if (viewModelPacketNum != null) {
                        // read viewModel.packetNum.get()
                        viewModelPacketNumGet = viewModelPacketNum.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chargeBonus
                        viewModelChargeBonus = viewModel.getChargeBonus();
                    }
                    updateRegistration(3, viewModelChargeBonus);


                    if (viewModelChargeBonus != null) {
                        // read viewModel.chargeBonus.get()
                        viewModelChargeBonusGet = viewModelChargeBonus.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.registerCount
                        viewModelRegisterCount = viewModel.getRegisterCount();
                    }
                    updateRegistration(4, viewModelRegisterCount);


                    if (viewModelRegisterCount != null) {
                        // read viewModel.registerCount.get()
                        viewModelRegisterCountGet = viewModelRegisterCount.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.myInviteText
                        viewModelMyInviteText = viewModel.getMyInviteText();
                    }
                    updateRegistration(5, viewModelMyInviteText);


                    if (viewModelMyInviteText != null) {
                        // read viewModel.myInviteText.get()
                        viewModelMyInviteTextGet = viewModelMyInviteText.get();
                    }
            }
        }
        // 0x140 means a new listener or a full invalidation. The same listener, possibly null, is
        // set on all eight views and replaces whatever each had before.
        if ((dirtyFlags & 0x140L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            this.withdrawButton.setOnClickListener(clickListener);
            this.headerImage.setOnClickListener(clickListener);
            this.firstEntryLayout.setOnClickListener(clickListener);
            this.secondEntryLayout.setOnClickListener(clickListener);
            this.thirdEntryLayout.setOnClickListener(clickListener);
            this.fourthEntryLayout.setOnClickListener(clickListener);
            this.fifthEntryLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Uses the same 0x181 mask as the read above, so the value passed is the one just read
            // or false.
            com.dratavan.haha.ui.wallet.WalletBindingAdapters.setCanClickWithdraw(this.withdrawButton, viewModelCanWithdrawGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // titleText shows myInviteText; the inviteText value goes to a different view below.
            TextViewBindingAdapter.setText(this.titleText, viewModelMyInviteTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.packetNumText, viewModelPacketNumGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The unit string is fetched from the view's resources each time this block runs and
            // is passed alongside the bonus value.
            com.dratavan.haha.ui.wallet.WalletBindingAdapters.setNormalAndSmallText(this.chargeBonusText, viewModelChargeBonusGet, this.chargeBonusText.getResources().getString(R.string.money_unit));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Same pattern as chargeBonusText, with the people unit resource and the register
            // count.
            com.dratavan.haha.ui.wallet.WalletBindingAdapters.setNormalAndSmallText(this.registerCountText, viewModelRegisterCountGet, this.registerCountText.getResources().getString(R.string.people_unit));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs only under 0x182, so an invite text change rewrites this view alone.
            com.dratavan.haha.ui.wallet.WalletBindingAdapters.setHtmlText(this.inviteText, viewModelInviteTextGet);
        }
    }

}
