/*
 * Keeps an empty-list item's icon and message in step with an EmptyItemVM whose text and drawable
 * are ObservableFields. setItemVm and invalidateAll set bits in mDirtyFlags. executeBindings reads
 * the bits, re-registers listeners on the current observable fields through updateRegistration,
 * and writes only the views whose bits are set. Later set() calls on those fields come back
 * through onFieldChange, which raises the matching bit, so the view updates without setItemVm
 * being called again.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class EmptyItemBindingImpl extends EmptyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public EmptyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, for the root layout, icon and message, all found by tag because sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the text field and slot 1 the drawable field.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.imageIcon.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone stands for a full refresh and is included in both masks used in
            // executeBindings.
            mDirtyFlags = 0x8L;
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
            setItemVm((com.dratavan.haha.base.multilist.haha.EmptyItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemVm(@Nullable com.dratavan.haha.base.multilist.haha.EmptyItemVM ItemVm) {
        this.itemVm = ItemVm;
        synchronized (this) {
            // 0x4 marks a new view model, which re-reads both fields and moves both registrations
            // to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 maps to text and 1 to
        // drawable.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVmText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemVmDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVmText(android.databinding.ObservableField<java.lang.String> ItemVmText, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends on set(); only then
        // is bit 0x1 raised and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVmDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ItemVmDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        com.dratavan.haha.base.multilist.haha.EmptyItemVM itemVm = this.itemVm;
        android.graphics.drawable.Drawable itemVmDrawableGet = null;
        android.databinding.ObservableField<java.lang.String> itemVmText = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemVmDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is text (0x1), view model (0x4) or full refresh (0x8). Example: a text change
            // sets only 0x1, so 0x1 & 0xd is non-zero while 0x1 & 0xe is zero, and only the
            // message is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemVm != null) {
                        // read itemVm.text
                        itemVmText = itemVm.text;
                    }
                    // Runs even when the field is null, so a model without text drops the listener
                    // on slot 0 instead of watching a stale field.
                    updateRegistration(0, itemVmText);


                    if (itemVmText != null) {
                        // read itemVm.text.get()
                        itemVmTextGet = itemVmText.get();
                    }
            }
            // 0xe is drawable (0x2), view model or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemVm != null) {
                        // read itemVm.drawable
                        itemVmDrawable = itemVm.drawable;
                    }
                    updateRegistration(1, itemVmDrawable);


                    if (itemVmDrawable != null) {
                        // read itemVm.drawable.get()
                        itemVmDrawableGet = itemVmDrawable.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or field leaves the drawable null, and that null is still passed
            // to the adapter.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageIcon, itemVmDrawableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, itemVmTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVm.text
        flag 1 (0x2L): itemVm.drawable
        flag 2 (0x4L): itemVm
        flag 3 (0x8L): null
    flag mapping end*/
}
