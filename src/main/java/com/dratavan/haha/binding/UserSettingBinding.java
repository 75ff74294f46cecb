/*
 * Binds a settings layout to the views declared by ActivityRoomSettingBinding and attaches one
 * click listener to six of them: the name and password layouts, the header, action and footer
 * texts, and the visible switch. mapBindings fills a 16-slot array. Slots 7 to 15 come from the id
 * table, and the root sits in slot 0. Setting the listener sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings clears both bits under the lock.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;

public class UserSettingBinding extends ActivityRoomSettingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Lists slots 7 to 15. Slots 0 to 6 are not in this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 7);
        viewIds.put(R.id.name_text, 8);
        viewIds.put(R.id.pwd_text, 9);
        viewIds.put(R.id.line_pwd, 10);
        viewIds.put(R.id.gift_layout, 11);
        viewIds.put(R.id.switch_gift, 12);
        viewIds.put(R.id.label_layout, 13);
        viewIds.put(R.id.labels_text, 14);
        viewIds.put(R.id.labels_view, 15);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public UserSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // 16 is the array size, one past the highest slot, which is 15.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 16, includes, viewIds));
    }

    private UserSettingBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // Fifteen views in the base constructor's parameter order. For example, slot 12
        // (switch_gift) and slot 2 are both cast to Switch, so swapping their positions would
        // still compile and cast but would bind the wrong switch.
        super(bindingComponent, v, 0
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[14]
                , (LabelsView) bindings[15]
                , (View) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[3]
                , (Switch) bindings[12]
                , (Switch) bindings[2]
                , (TitleBar) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below sets it to 2.
        this.dirtyFlags = -1L;
        this.nameLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.pwdLayout.setTag(null);
        this.visibleSwitch.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags. Bit 2 alone still passes the mask of 3 in executeBindings.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until a pass has cleared the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 7 is handled, the same id that setClickListener passes to notifyPropertyChanged.
        // Other ids return false.
        if (7 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is stored before bit 1 is set under the lock, so the pass that sees the bit
        // reads this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int i1) {
        // No observable fields are bound, so this always returns false.
        boolean result = false;

        return result;
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // The copy and clear are one locked step, so a concurrent setter's bit is either
            // consumed here or left for the next pass.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = this.clickListener;
        // For example, a flag of 1 or 2 passes the mask of 3, and all six views get the listener.
        // The switch gets an OnClickListener, so it responds to taps but not to setChecked calls.
        if ((l & 3L) != 0L) {
            this.nameLayout.setOnClickListener(clickHandler);
            this.headerText.setOnClickListener(clickHandler);
            this.pwdLayout.setOnClickListener(clickHandler);
            this.visibleSwitch.setOnClickListener(clickHandler);
            this.actionText.setOnClickListener(clickHandler);
            this.footerText.setOnClickListener(clickHandler);
        }

    }
}
