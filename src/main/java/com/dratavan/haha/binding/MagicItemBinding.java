/*
 * Binds one MagicInfo onto a row with an icon, a name and an amount label. setMagic stores the
 * item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the flags under
 * the lock; when either bit is set it loads the icon URL and writes both texts.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

public class MagicItemBinding extends MagicItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MagicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds four tagged views: the root LinearLayout at index 0 and the icon, name
        // and amount views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MagicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        this.iconView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        this.amountView.setTag((Object)null);
        this.rootLayout= (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 stands for a full rebind; the constructor calls this so the first pass fills
            // every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
             return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 maps to setMagic; other ids return false.
        if (28 == variableId) {
            this.setMagic((MagicInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setMagic(@Nullable MagicInfo magic) {
        super.magic = magic;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setMagic call during binding
            // schedules a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MagicInfo magic = this.magic;
        String icon = null;
        int amount = 0;
        String name = null;
        String amountText = null;
        // With a null magic the defaults stay: null icon and name, amount 0.
        if((dirtyFlags & 3L) != 0L && magic != null) {
            name = magic.getName();
            icon = magic.getIcon();
            amount = magic.getAmount();
        }

        if ((dirtyFlags & 3L) != 0L) {
            amountText = String.valueOf(amount);
            // The amount follows the x string resource, e.g. amount 3 gives that text then "3", so
            // a null item still shows the prefix with "0".
            amountText = this.amountView.getResources().getString(R.string.x) + amountText;
            ViewAdapter.setNomalUrl(this.iconView, icon);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.amountView, amountText);
        }

    }

    static {
        sIncludes = null;
    }
}
