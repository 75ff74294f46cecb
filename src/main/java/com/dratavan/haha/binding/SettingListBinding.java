/*
 * Binds a settings list layout. mapBindings fills a 3-slot array: the root LinearLayout in slot 0,
 * the title bar in slot 1 and the RecyclerView in slot 2. No view reads the click listener here.
 * setClickListener only stores it, and executeBindings only clears the dirty flags, so a binding
 * pass changes no view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

public class SettingListBinding extends RecyclerTitleBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.rvSetting, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public SettingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 3 slots: the root plus the two ids in the table.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, includes, viewIds));
    }

    private SettingListBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (RecyclerView)bindings[2], (TitleBar)bindings[1]);
        // The flags are -1 here and then 2 from invalidateAll. Either value only keeps
        // hasPendingBindings true until a pass clears it.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted. The value must be an OnClickListener or the cast throws, and any
        // other id returns false.
        if (7 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // The listener is only stored. No dirty bit is set, no change is notified and no rebind is
        // requested.
        this.clickListener = clickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        boolean result = false;
        return result;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false. The copied value is not
            // used.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
