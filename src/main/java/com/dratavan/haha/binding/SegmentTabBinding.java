/*
 * Binds a tab pager layout made of a linear layout root, a back image button, a segment tab bar
 * and a view pager. Its only variable is a click handler, which setClickHandler stores under dirty
 * bit 1 and which executeBindings attaches to the back button alone. Bit 2 marks the full rebind
 * that invalidateAll requests.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.dratavan.haha.R;

public class SegmentTabBinding extends AbstractTabPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots 2 and 3 are found by id, the back button at slot 1 by its binding tag, and the
        // root container is slot 0, which gives 4 slots.
        viewsWithIds.put(R.id.seg_tab, 2);
        viewsWithIds.put(R.id.viewpager, 3);
    }

    public SegmentTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SegmentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (LinearLayout) bindings[0], (SegmentTabLayout) bindings[2], (ViewPager) bindings[3]);

        this.backButton.setTag(null);
        this.container.setTag(null);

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Id 7 is the only variable; any other id returns false.
        if (7 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {

        this.clickHandler = clickHandler;

        synchronized (this) {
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

        View.OnClickListener clickHandler = this.clickHandler;

        // Mask 3 covers a new handler and a full rebind, so the first pass after construction sets
        // the still-null handler and each later setClickHandler reattaches it.
        if ((dirtyFlags & 3L) != 0L) {
            this.backButton.setOnClickListener(clickHandler);
        }
    }

    /**
     * No observable fields are registered, so any field-change call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
