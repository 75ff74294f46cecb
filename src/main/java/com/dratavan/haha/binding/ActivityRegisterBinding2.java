/*
 * Concrete binding for activity_register. Its only variable is clickListener: setClickListener
 * sets dirty bit 0x1 and requests a rebind, and executeBindings then puts that listener on the
 * get-code button, agreement image, agreement row and register button. It tracks no observables,
 * so onFieldChange never asks for a rebind.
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
import com.dratavan.haha.ui.widget.PwdEditText;

/** activity_register: the code button, agreement tick and register button click to clickListener. */
public class ActivityRegisterBinding2 extends ActivityRegisterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views listed here are found by id into these slots, while slots 0 to 4 are found by
        // layout tag; mapBindings is told 8 slots, one per index 0 to 7.
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.et_password, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout agreementLayout;
    @NonNull
    private final TextView registerButton;
    private long mDirtyFlags = -1;

    public ActivityRegisterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. Argument order follows the base constructor: get-code button, code,
        // password, phone, agreement image.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[6]
                , (PwdEditText) bindings[7]
                , (EditText) bindings[5]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnGetCode.setTag(null);
        this.ivAgreen.setTag(null);
        this.agreementLayout = (LinearLayout) bindings[3];
        this.agreementLayout.setTag(null);
        this.registerButton = (TextView) bindings[4];
        this.registerButton.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first pass apply the listeners even before
        // setClickListener, with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is clickListener.
            mDirtyFlags = 0x2L;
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
        // Returns false for every id, so clickListener can be set only through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock, so a setter that runs during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both bits: setClickListener alone gives 0x1 & 0x3 = 0x1, nonzero, so all four
        // listeners are reset.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnGetCode.setOnClickListener(clickListener);
            this.ivAgreen.setOnClickListener(clickListener);
            this.agreementLayout.setOnClickListener(clickListener);
            this.registerButton.setOnClickListener(clickListener);
        }
    }
}
