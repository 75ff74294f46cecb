/*
 * Wires one OnClickListener to both buttons of a card-rooted dialog. setClickHandler or
 * setVariable(7, ...) stores the handler and sets bit 0x1; the scheduled executeBindings copies
 * and clears mDirtyFlags under the lock and, when bit 0x1 or the full-rebind bit 0x2 is set,
 * assigns the handler to each button.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;

public class DialogKeyDeficiencyBinding2 extends DialogKeyDeficiencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two text views have ids only, so they fill slots 3 and 4 and executeBindings never
        // writes them.
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    @NonNull
    private final CardView cardView;
    public DialogKeyDeficiencyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogKeyDeficiencyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds leftButton and slot 1 rightButton; changing these indices would attach each
        // field to the other view.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The private cardView holds the root view from slot 0.
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 7 is the id this binding uses for clickHandler; other ids return false and change
            // nothing.
            if (7 == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get the same listener, so it must tell them apart by the View it
            // receives; a null handler removes the listener from both.
            this.leftButton.setOnClickListener(clickHandler);
            this.rightButton.setOnClickListener(clickHandler);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
