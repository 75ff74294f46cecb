/*
 * Binds a StartLoadingVM to a loading item: its observable text goes to the message view and its
 * observable int array to the animation image through BindingItemAdapter.setImageDrawableList.
 * setItemVm, invalidateAll and field changes set bits in mDirtyFlags. executeBindings snapshots
 * them, re-registers listeners on the model's current fields and rewrites only the views whose
 * bits are set. All three view references live here, since the base class declares none.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class StartLoadingBindingImpl extends StartLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageAnimation;
    @NonNull
    private final android.widget.TextView textMessage;

    public StartLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, for the root, animation image and message, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StartLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the text, slot 1 the int array field.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageAnimation = (android.widget.ImageView) bindings[1];
        this.imageAnimation.setTag(null);
        this.textMessage = (android.widget.TextView) bindings[2];
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; 0x1 is text, 0x2 the array, 0x4 the model.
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
            setItemVm((com.dratavan.haha.base.multilist.haha.StartLoadingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemVm(@Nullable com.dratavan.haha.base.multilist.haha.StartLoadingVM ItemVm) {
        this.itemVm = ItemVm;
        synchronized (this) {
            // 0x4 is in both masks, so a new model re-reads both fields and moves both
            // registrations.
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
                // Slot numbers match the updateRegistration calls in executeBindings.
                return onChangeItemVmDrawableList((android.databinding.ObservableField<int[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVmText(android.databinding.ObservableField<java.lang.String> ItemVmText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVmDrawableList(android.databinding.ObservableField<int[]> ItemVmDrawableList, int fieldId) {
        // Only fieldId 0, sent by ObservableField.set, raises 0x2, so the array must be replaced
        // through set(); changing elements inside the same array sends no notification.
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
        com.dratavan.haha.base.multilist.haha.StartLoadingVM itemVm = this.itemVm;
        int[] itemVmDrawableListGet = null;
        // Declared without a type argument, so the value read from it is cast to int[] below.
        android.databinding.ObservableField itemVmDrawableList = null;
        android.databinding.ObservableField<java.lang.String> itemVmText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is text, model or full refresh. Example: a new array sets only 0x2, and 0x2 &
            // 0xd is zero, so the text is neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemVm != null) {
                        // read itemVm.text
                        itemVmText = itemVm.text;
                    }
                    updateRegistration(0, itemVmText);


                    if (itemVmText != null) {
                        // read itemVm.text.get()
                        itemVmTextGet = itemVmText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemVm != null) {
                        // read itemVm.drawableList
                        itemVmDrawableList = itemVm.drawableList;
                    }
                    // Runs with null too, so a model without the array stops slot 1 from watching
                    // the old one.
                    updateRegistration(1, itemVmDrawableList);


                    if (itemVmDrawableList != null) {
                        // read itemVm.drawableList.get()
                        itemVmDrawableListGet = (int[]) itemVmDrawableList.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or field passes a null array to setImageDrawableList.
            com.dratavan.haha.base.multilist.haha.BindingItemAdapter.setImageDrawableList(this.imageAnimation, itemVmDrawableListGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, itemVmTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVm.text
        flag 1 (0x2L): itemVm.drawableList
        flag 2 (0x4L): itemVm
        flag 3 (0x8L): null
    flag mapping end*/
}
