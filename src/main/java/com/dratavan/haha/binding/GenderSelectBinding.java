/*
 * Binds the gender selection layout. The constructor finds views by slot through mapBindings. A
 * listener set through setVariable or setClickListener is attached to the boy layout, the girl
 * layout and the name text on the next executeBindings. dirtyFlags records what changed: bit 1
 * means a new listener and bit 2 means a full invalidation. executeBindings reads and clears these
 * bits under the object's lock before it touches any view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

public class GenderSelectBinding extends GenderSelectBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 to 3 are not listed here; they
     * hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_bar, 4);
        viewIds.put(R.id.tv_boy, 5);
        viewIds.put(R.id.iv_girl, 6);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public GenderSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 7 is the array size, one past the highest slot, which is 6.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 7, includes, viewIds));
    }

    private GenderSelectBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0, (FrameLayout)bindings[1], (FrameLayout)bindings[2], (ImageView)bindings[6], (TextView)bindings[3], (TitleBar)bindings[4], (ImageView)bindings[5]);
        // -1 marks every bit dirty. invalidateAll narrows it to 2 a few lines below.
        this.dirtyFlags = -1L;
        // Clears the tags of slots 0 to 3, then ties the root view to this binding with
        // setRootTag.
        this.boyLayout.setTag((Object)null);
        this.girlLayout.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of OR-ing them, so a pending bit 1 is dropped.
            // executeBindings tests mask 3, so the listener is still applied.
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

        // 7 is the id that setClickListener passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value at id 7 that is not an OnClickListener fails the
        // cast.
        if (7 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // The listener is stored before bit 1 is set under the lock, so a pass that sees the bit
        // also reads the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        // The views are not changed here; they are updated when executeBindings runs.
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        // No observable fields are bound, so this always reports no change.
        boolean result = false;
        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListener clickHandler = this.clickListener;
        // Mask 3 covers bit 1 (listener set) and bit 2 (invalidateAll). For example, flags of 2
        // after construction pass the test, so even a null listener is applied. Flags of 0 skip
        // the block.
        if ((dirtyFlags & 3L) != 0L) {
            this.boyLayout.setOnClickListener(clickHandler);
            this.girlLayout.setOnClickListener(clickHandler);
            this.nameText.setOnClickListener(clickHandler);
        }

    }
}
