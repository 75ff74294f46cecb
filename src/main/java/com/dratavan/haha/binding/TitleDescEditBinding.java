/*
 * Binds the title and description editing layout. mapBindings fills a 6-slot array: slots 1 to 5
 * come from the id table, and slot 0 is the root LinearLayout. The click listener is only kept in
 * the field. executeBindings clears the dirty flags and touches no view, so binding passes leave
 * the edit fields and counters as inflated.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

public class TitleDescEditBinding extends TitleDescEditBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // The slot numbers are the indices that the constructor casts. For example, et_desc at
        // slot 4 becomes descEdit, the first view argument, and et_title at slot 2 becomes
        // titleEdit.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.et_title, 2);
        viewIds.put(R.id.tv_title_count, 3);
        viewIds.put(R.id.et_desc, 4);
        viewIds.put(R.id.tv_desc_count, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public TitleDescEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 6 slots: the root at 0 plus the five ids in the table.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 6, includes, viewIds));
    }

    private TitleDescEditBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The order follows the base constructor, with description before title: slot 4 then slot
        // 2 for the edits, and slot 5 then slot 3 for the counters.
        super(bindingComponent, v, 0, (EditText)bindings[4], (EditText)bindings[2], (TitleBar)bindings[1], (TextView)bindings[5], (TextView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll replaces it with 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only affects hasPendingBindings. The pass it requests changes no view.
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
        // Only id 7 is handled. A value at id 7 that is not an OnClickListener fails the cast, and
        // any other id returns false.
        if (7 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // The listener is stored without setting a dirty bit, notifying a change or requesting a
        // rebind.
        this.clickListener = clickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        boolean result = false;
        return result;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared so hasPendingBindings turns false. The copied value is not
            // read.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
