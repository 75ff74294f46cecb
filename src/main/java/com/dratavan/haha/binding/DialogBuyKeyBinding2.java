/*
 * Attaches one shared click listener to five views of the buy-key dialog. mapBindings finds seven
 * views, and only tv_price is found through the id map. setClick stores the listener, marks bit
 * 0x1 and requests a rebind, after which executeBindings attaches the listener to the views. With
 * no observables, views change only after setClick or invalidateAll.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;

/** dialog_buy_key: close, minus, count, plus and buy all send their clicks to the click variable. */
public class DialogBuyKeyBinding2 extends DialogBuyKeyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_price goes to slot 6, which the constructor passes on as tvPrice. Slots 0 to 5 are
        // filled without this map.
        sViewsWithIds.put(R.id.tv_price, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView closeButton;
    @NonNull
    private final TextView subButton;
    @NonNull
    private final TextView addButton;
    @NonNull
    private final TextView buyButton;
    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidate. Starting at -1 sets both, so
     * the first pass runs.
     */
    private long mDirtyFlags = -1;

    public DialogBuyKeyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBuyKeyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (TextView) bindings[1];
        this.closeButton.setTag(null);
        this.subButton = (TextView) bindings[2];
        this.subButton.setTag(null);
        this.edtNum.setTag(null);
        this.addButton = (TextView) bindings[4];
        this.addButton.setTag(null);
        this.buyButton = (TextView) bindings[5];
        this.buyButton.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is the id that setClick announces with notifyPropertyChanged; any other id is
        // rejected.
        if (7 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = this.click;
        // 0x3 covers both bits, so either a new listener or an invalidate reattaches it to all
        // five views at once. A null listener is attached as is, replacing the earlier one. This
        // one listener receives every click, so it must tell the views apart, for example by
        // View.getId().
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(click);
            this.subButton.setOnClickListener(click);
            this.edtNum.setOnClickListener(click);
            this.addButton.setOnClickListener(click);
            this.buyButton.setOnClickListener(click);
        }
    }
}
