/*
 * Shows the text of a LoadMoreItemVM in a message view and keeps it current. setItemVm,
 * invalidateAll and changes to the model's text field each set one bit in mDirtyFlags.
 * executeBindings snapshots the bits, re-registers on the current text field and writes the
 * message. Because all three bits share one mask, any of them rewrites the view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LoadMoreItemBindingImpl extends LoadMoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The base class declares no view fields, so both views are kept here, taken from bindings
     * slots 0 and 1.
     */
    @NonNull
    private final android.widget.TextView textMessage;

    public LoadMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches itemVm.text.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textMessage = (android.widget.TextView) bindings[1];
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; 0x1 is the text field and 0x2 the view model.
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
        // Only variable id 26 is accepted; other ids return false.
        if (26 == variableId) {
            setItemVm((com.dratavan.haha.base.multilist.haha.LoadMoreItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemVm(@Nullable com.dratavan.haha.base.multilist.haha.LoadMoreItemVM ItemVm) {
        this.itemVm = ItemVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVmText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVmText(android.databinding.ObservableField<java.lang.String> ItemVmText, int fieldId) {
        // fieldId 0 is the notification ObservableField sends on set(); any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVmTextGet = null;
        com.dratavan.haha.base.multilist.haha.LoadMoreItemVM itemVm = this.itemVm;
        android.databinding.ObservableField<java.lang.String> itemVmText = null;

        // 0x7 covers all three bits. Example: setItemVm(null) sets 0x2, the field lookup is
        // skipped, slot 0 is unregistered with null, and the message is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (itemVm != null) {
                    // read itemVm.text
                    itemVmText = itemVm.text;
                }
                // Re-pointing slot 0 on each pass keeps the listener on the text field of
                // whichever model is current.
                updateRegistration(0, itemVmText);


                if (itemVmText != null) {
                    // read itemVm.text.get()
                    itemVmTextGet = itemVmText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, itemVmTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVm.text
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
