/*
 * Binds an invite-code layout: the constructor fills seven view slots from the inflated tree. Its
 * one bindable input, a click listener, is attached by executeBindings to four views.
 * setClickListener and invalidateAll record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and acts only
 * when a bit is set. The constructor ends with invalidateAll so that the first pass runs.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;

public class InviteCodeBinding extends InviteCodeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two views get fixed slots from their ids, beside the slots mapBindings fills from
        // layout tags. Slot 6 must stay below the array size of 7 passed in the constructor, and
        // each slot's view must match the cast applied to it.
        sViewsWithIds.put(R.id.tv_nick, 5);
        sViewsWithIds.put(R.id.et_invite_code, 6);
    }

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The starting all-ones
     * value is replaced with 0x2 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public InviteCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (EditText) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (EditText) bindings[5]
        );
        // mapBindings found these views through their layout tags, so each tag is cleared once the
        // view is held in a field.
        this.ivAvatar.setTag(null);
        this.ivTopButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSecondButton.setTag(null);
        this.tvFirstButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 7, the id setVariable routes here. The views change only in the
        // next executeBindings pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a listener set during this pass
        // sets a fresh bit and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 runs on a listener change or a full invalidation. Passing a null listener
        // removes click handling from all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivTopButton.setOnClickListener(clickListener);
            this.tvSecondButton.setOnClickListener(clickListener);
            this.tvFirstButton.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
