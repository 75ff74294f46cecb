/*
 * Binds one prize row from a PrizeInfo. setPrizeInfo or setVariable stores it in the base class
 * field prize and sets dirty bit 0x1, and executeBindings reads the prize name and image URL and
 * applies them to textView and, through setCircleUrl, to iconView. All three views are located by
 * layout tags because there is no id map, and a synchronized dirty-bit long decides when a pass
 * writes anything.
 */
package com.dratavan.haha.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PrizeItemBinding extends PrizeItemBindingBase {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PrizeItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrizeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used by mapBindings are cleared from all three views before the first pass;
        // invalidateAll comes last so that pass sees the assigned fields.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Takes the same id, 34, that PrizeDetailBinding uses for its PrizeInfo, so one
        // setVariable call with that id works on either binding.
        if (34 == variableId) {
            setPrizeInfo((com.dratavan.xchat_android_core.room.bean.PrizeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrizeInfo(@Nullable com.dratavan.xchat_android_core.room.bean.PrizeInfo prizeInfo) {
        // The value goes into the field prize, not into a field named prizeInfo; executeBindings
        // reads it back from there.
        this.prize = prizeInfo;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringPrizeItemPrizePrizeName = null;java.lang.String prizePrizePrizeImgUrl = null;com.dratavan.xchat_android_core.room.bean.PrizeInfo prize = this.prize;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null prize leaves both values null, and they are still applied whenever the
                // mask passes.
                if (prize != null) {
                    // read prize.prizeName
                    javaLangStringPrizeItemPrizePrizeName = prize.getPrizeName();
                    // read prize.prizeImgUrl
                    prizePrizePrizeImgUrl = prize.getPrizeImgUrl();
                }
        }
        // Example: a new PrizeInfo sets the flags to 0x1, and 0x1 & 0x3 is non-zero, so the name
        // and the image URL are both applied again even if only one changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dratavan.haha.bindadapter.ViewAdapter.setCircleUrl(this.iconView, prizePrizePrizeImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringPrizeItemPrizePrizeName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prize
        flag 1 (0x2L): null
    flag mapping end*/
}
