/*
 * Binds a login layout whose root is a linear layout and attaches one click listener to the title,
 * the submit button and the logo. Bit 1 marks a changed listener and bit 2 a full rebind;
 * setListener and invalidateAll set these bits, and executeBindings clears them and reapplies the
 * listener when either was set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

public class LoginBinding2 extends LoginBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 8 are found by view id; slots 1 to 3 (logo, title and submit button) come
        // from binding tags and slot 0 is the root, which gives the 9 slots requested below.
        viewsWithIds.put(R.id.title_bar, 4);
        viewsWithIds.put(R.id.et_phone, 5);
        viewsWithIds.put(R.id.code_layout, 6);
        viewsWithIds.put(R.id.et_code, 7);
        viewsWithIds.put(R.id.et_password, 8);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in LoginBaseBinding's parameter order: phoneInput is et_phone (5),
        // codeInput et_code (7) and passwordInput et_password (8).
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[3], (LinearLayout) bindings[6], (EditText) bindings[5], (EditText) bindings[7], (EditText) bindings[8], (ImageView) bindings[1], (TitleBar) bindings[4]);

        // The tag-located views have their binding markers cleared; the views found by id keep
        // their tags.
        this.title.setTag(null);
        this.submitButton.setTag(null);
        this.logo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding can find it, then
        // schedules the first full bind.
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only id 7, the listener, is accepted; any other id returns false and leaves the state
     * unchanged. A value for id 7 that is not a listener fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (7 == variableId) {
            this.setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {

        this.listener = listener;

        synchronized (this) {
            // The bit must be set before requestRebind so that the scheduled pass sees it.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        View.OnClickListener listener = this.listener;

        // Example: right after construction the flags are 2, so the listener, which is still null,
        // is set on all three views; a later setListener sets bit 1 and reattaches it.
        if ((dirtyFlags & 3L) != 0L) {

            this.title.setOnClickListener(listener);
            this.submitButton.setOnClickListener(listener);
            this.logo.setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
