/*
 * Binds a click listener onto the three radio buttons of a home tab layout. setClickListener, or
 * setVariable with id 7, stores the listener, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2. executeBindings reads and clears the flags under the lock and,
 * when either bit is set, attaches the same listener to all three buttons. The remaining views are
 * handed to StatusRadioBinding once and are not touched again in this class.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.StatusLayout;

public class HomeFragmentBinding extends StatusRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views have ids but no binding tags, so mapBindings places them at slots 4 to 9
        // of its ten-slot array; slots 0 to 3 are the tagged root and radio buttons.
        sViewsWithIds.put(R.id.ll_tabs, 4);
        sViewsWithIds.put(R.id.iv_day, 5);
        sViewsWithIds.put(R.id.iv_week, 6);
        sViewsWithIds.put(R.id.iv_total, 7);
        sViewsWithIds.put(R.id.status_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 7 is passed
        // before slot 6, and slot 3 before slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (RadioGroup) bindings[4]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (RecyclerView) bindings[9]
                , (StatusLayout) bindings[8]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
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
        // 7 is the property id the setter passes to notifyPropertyChanged for the listener; any
        // other id returns false, so the caller knows it was not handled.
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A null listener is passed through as well, which clears click handling on all three
        // buttons. Example: setClickListener(l) leaves the flags at 0x1, so the next pass attaches
        // l to each button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.radioFirst.setOnClickListener(clickListener);
            this.radioSecond.setOnClickListener(clickListener);
            this.radioThird.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
