/*
 * Binds a layout with a title bar, an indicator, a line and a ViewPager, found through a 5-slot
 * array from mapBindings, with the root RelativeLayout in slot 0. It has no variables, so binding
 * passes only clear the dirty flags and leave the views as inflated.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;

public class ViewPagerIndicatorBinding extends ViewPagerIndicatorBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.view_indicator, 2);
        viewIds.put(R.id.view_line, 3);
        viewIds.put(R.id.viewpager, 4);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public ViewPagerIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 5 slots: the root at 0 plus the four ids in the table.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, includes, viewIds));
    }

    private ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (TitleBar)bindings[1], (MagicIndicator)bindings[2], (View)bindings[3], (ViewPager)bindings[4]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is used because there is no variable bit. It keeps hasPendingBindings
            // true until a pass runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once.
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            // The pass only clears the flags. The copied value is not used and no view changes.
            this.dirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        boolean result = false;
        // No observable fields are bound, so this always returns false.
        return result;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as set and ignores the value.
        return true;
    }
}
