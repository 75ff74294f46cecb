/*
 * Setters store a variable, set its dirty bit under a lock and request a rebind; executeBindings
 * then takes and clears the bits and redoes only what they cover. The observable withdrawable sits
 * in registration slot 0, so its changes set bit 0x1 through onFieldChange and reach
 * setCanWithdraw with no setter called.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.wallet.WalletBindingAdapters;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketViewModel;

/**
 * activity_red_packet_withdraw: the account rows and the withdraw button click to click; the
 * button follows viewModel.withdrawable (an amount picked that the packet covers, an account
 * bound) through WalletBindingAdapters.setCanWithdraw.
 */
public class ActivityRedPacketWithdrawBinding extends RedPacketWithdrawBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button withdrawButton;
    // 0x1 withdrawable, 0x2 click, 0x4 viewModel, 0x8 full rebind.
    private long mDirtyFlags = -1;

    public ActivityRedPacketWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root, two account rows and the button; with no id map all are
        // found by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityRedPacketWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the one updateRegistration(0, ...) fills with withdrawable.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags used to map the views are cleared once the views are held.
        this.rootLayout.setTag(null);
        this.unboundLayout.setTag(null);
        this.boundLayout.setTag(null);
        this.withdrawButton = (Button) bindings[3];
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first pass sets every listener and the button
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x8 alone already selects both blocks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only these two ids are handled; any other returns false, telling the caller this binding
        // has no such variable.
        if (7 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (45 == variableId) {
            setViewModel((RedPacketViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RedPacketViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 counts; returning true makes the base class schedule a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = this.click;
        RedPacketViewModel viewModel = this.viewModel;
        boolean withdrawable = false;
        // Listeners first: setOnClickListener makes a view clickable, and setCanWithdraw then
        // decides whether the button stays so.
        if ((dirtyFlags & 0xaL) != 0) {
            this.unboundLayout.setOnClickListener(click);
            this.boundLayout.setOnClickListener(click);
            this.withdrawButton.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean withdrawableField = viewModel != null ? viewModel.getWithdrawable() : null;
            // Re-registering each pass moves the listener to the current view model's field; null
            // drops it when there is no view model.
            updateRegistration(0, withdrawableField);
            if (withdrawableField != null) {
                withdrawable = withdrawableField.get();
            }
            // With no view model, withdrawable stays false.
            WalletBindingAdapters.setCanWithdraw(this.withdrawButton, withdrawable);
        }
    }
}
