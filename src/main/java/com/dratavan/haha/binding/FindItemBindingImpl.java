/*
 * Fills a find-list item from a FindInfo: its icon URL goes to an image view, and its name and
 * subheading go to two text views. All four views, the root included, are located through binding
 * tags, so no id map is needed. setFindInfo marks bit 0x1 and requests a rebind, and
 * executeBindings pushes all three values whenever that bit or the full-rebind bit 0x2 is set.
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
import android.widget.TextView;

import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.find.bean.FindInfo;

public class FindItemBindingImpl extends FindItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; every slot is filled from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView subheadingText;

    // bit 0: findInfo changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FindItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, icon at 1, name at 2, subheading at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FindItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.subheadingText = (android.widget.TextView) bindings[3];
        this.subheadingText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the views are written once even if no FindInfo is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Variable id 9 is the only one this layout accepts; any other id returns false.
        if (9 == variableId) {
            setFindInfo((FindInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not declared in the base class, so code holding only the base type reaches it through
     * setVariable with id 9.
     */
    public void setFindInfo(@Nullable FindInfo FindInfo) {
        this.findInfo = FindInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String findName = null;
        java.lang.String findIcon = null;
        // Read into a local once so the pass uses a single object throughout.
        com.dratavan.xchat_android_core.find.bean.FindInfo findInfo = this.findInfo;
        java.lang.String findSubheading = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null findInfo leaves all three values null, and they are still written below,
                // replacing the previous content rather than skipping the views.
                if (findInfo != null) {
                    // read findInfo.subheading
                    findSubheading = findInfo.getSubheading();
                    // read findInfo.icon
                    findIcon = findInfo.getIcon();
                    // read findInfo.name
                    findName = findInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setNomalUrl(this.iconView, findIcon);
            TextViewBindingAdapter.setText(this.nameText, findName);
            TextViewBindingAdapter.setText(this.subheadingText, findSubheading);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setFindInfo and invalidateAll cause rebinds.
        return false;
    }
}
