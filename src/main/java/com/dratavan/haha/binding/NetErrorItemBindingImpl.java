/*
 * Binds a NetErrorItemVM to a network-error item: the observable text goes to the message view,
 * the observable drawable to the icon, and a plain click listener to the root layout. setItemVm,
 * invalidateAll and field changes reported through onFieldChange set bits in mDirtyFlags.
 * executeBindings snapshots and clears them, then updates only the views whose bits are set. The
 * click listener is read but not observed, so replacing it on the same model shows up only after
 * setItemVm or invalidateAll.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class NetErrorItemBindingImpl extends NetErrorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public NetErrorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, all found by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NetErrorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the text field, slot 1 for the drawable field.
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
            // 0x8 is the full-refresh bit, present in all three masks in executeBindings.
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
        // Only variable id 26 is handled; others return false.
        if (26 == variableId) {
            setItemVm((com.dratavan.haha.base.multilist.haha.NetErrorItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemVm(@Nullable com.dratavan.haha.base.multilist.haha.NetErrorItemVM ItemVm) {
        this.itemVm = ItemVm;
        synchronized (this) {
            // 0x4 marks a new model; it is part of every mask, so all three views are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVmText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemVmDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVmText(android.databinding.ObservableField<java.lang.String> ItemVmText, int fieldId) {
        // Only the whole-object notification (fieldId 0) from ObservableField.set counts; it
        // raises 0x1 and asks for a rebind by returning true.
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
        android.view.View.OnClickListener itemVmOnClickListener = null;
        java.lang.String itemVmTextGet = null;
        com.dratavan.haha.base.multilist.haha.NetErrorItemVM itemVm = this.itemVm;
        android.graphics.drawable.Drawable itemVmDrawableGet = null;
        android.databinding.ObservableField<java.lang.String> itemVmText = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemVmDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is text, model or full refresh. Example: a drawable change sets 0x2, which fails
            // this test and 0xc but passes 0xe, so only the icon is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemVm != null) {
                        // read itemVm.text
                        itemVmText = itemVm.text;
                    }
                    // Called even with a null field so that slot 0 stops watching the previous
                    // model's text.
                    updateRegistration(0, itemVmText);


                    if (itemVmText != null) {
                        // read itemVm.text.get()
                        itemVmTextGet = itemVmText.get();
                    }
            }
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
            // 0xc holds only the model and full-refresh bits, since the listener is not an
            // observable and has no bit of its own.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (itemVm != null) {
                        // read itemVm.onClickListener
                        itemVmOnClickListener = itemVm.onClickListener;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model gives a null listener, which removes any earlier click handler from the
            // root.
            this.rootLayout.setOnClickListener(itemVmOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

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
