/*
 * Binds the prize box layout to the views declared by PrizeBoxBaseBinding and sends one click
 * listener to the close button, both box images and five prize icons. mapBindings fills a 23-slot
 * array. Slots 9 to 22 come from the id table, and slot 0 is the ConstraintLayout. A listener set
 * through setVariable or setClickListener sets bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock and attaches the listener when either bit was
 * set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Placeholder;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.treasurebox.PrizeCover;

public class PrizeBoxBinding extends PrizeBoxBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_box_bottom, 9);
        viewIds.put(R.id.random_layout, 10);
        viewIds.put(R.id.rg_count, 11);
        viewIds.put(R.id.rb_open_once, 12);
        viewIds.put(R.id.rb_open_ten, 13);
        viewIds.put(R.id.rb_open_hundred, 14);
        viewIds.put(R.id.rb_auto, 15);
        viewIds.put(R.id.place_holder, 16);
        viewIds.put(R.id.tv_residue, 17);
        viewIds.put(R.id.tv_residue_count, 18);
        viewIds.put(R.id.cb_not_show, 19);
        viewIds.put(R.id.bottom_bg_view, 20);
        viewIds.put(R.id.tv_coin, 21);
        viewIds.put(R.id.tv_coin_count, 22);
    }

    private long dirtyFlags;

    public PrizeBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 23 is the array size, one past the highest slot, which is 22.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 23, includes, viewIds));
    }

    private PrizeBoxBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // Each cast must match both the view at that slot and the parameter order of
        // PrizeBoxBaseBinding's constructor. A slot placed at the wrong position fails here with
        // ClassCastException, or binds the wrong view if the types agree.
        super(bindingComponent, v, 0, (View)bindings[20], (CheckBox)bindings[19], (ImageButton)bindings[1], (ImageView)bindings[2], (ImageView)bindings[9], (ImageView)bindings[7], (Placeholder)bindings[16], (PrizeCover)bindings[10], (RadioButton)bindings[15], (RadioButton)bindings[14], (RadioButton)bindings[12], (RadioButton)bindings[13], (RadioGroup)bindings[11], (ConstraintLayout)bindings[0], (ImageView)bindings[6], (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[8], (ImageView)bindings[3], (TextView)bindings[21], (TextView)bindings[22], (TextView)bindings[17], (TextView)bindings[18]);
        // -1 marks every bit dirty until invalidateAll replaces it with 2.
        this.dirtyFlags = -1L;
        this.closeButton.setTag((Object)null);
        this.boxImage.setTag((Object)null);
        this.bottomBoxImage.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.prizeIconOne.setTag((Object)null);
        this.prizeIconTen.setTag((Object)null);
        this.prizeIconHundred.setTag((Object)null);
        this.prizeIconAuto.setTag((Object)null);
        this.prizeIconExtra.setTag((Object)null);
        // Ties the root view to this binding, then schedules the first pass through invalidateAll.
        this.setRootTag(v);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags, so a pending bit 1 is dropped. The listener is still
            // applied because mask 3 includes bit 2.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has cleared the flags.
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 7 is handled, the same id used in notifyPropertyChanged below. Other ids return
        // false and leave the binding unchanged.
        if (7 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // The listener is stored before bit 1 is set, so the pass that reads the bit also sees the
        // new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        // No observable fields are bound, so a field change never triggers a rebind.
        boolean result = false;
        return result;
    }

    protected void executeBindings() {
        long l;
        synchronized(this) {
            // Copy and clear happen under one lock, so a concurrent setClickListener either joins
            // this pass or leaves bit 1 for the next one.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListener clickListener = this.clickListener;
        // For example, a flag of 1 or 2 passes the mask of 3, and all eight views get the same
        // listener. A null listener removes their click handling.
        if ((l & 3L) != 0L) {
            this.closeButton.setOnClickListener(clickListener);
            this.boxImage.setOnClickListener(clickListener);
            this.bottomBoxImage.setOnClickListener(clickListener);
            this.prizeIconOne.setOnClickListener(clickListener);
            this.prizeIconTen.setOnClickListener(clickListener);
            this.prizeIconHundred.setOnClickListener(clickListener);
            this.prizeIconAuto.setOnClickListener(clickListener);
            this.prizeIconExtra.setOnClickListener(clickListener);
        }

    }
}
