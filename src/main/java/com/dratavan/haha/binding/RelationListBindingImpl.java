/*
 * Connects a FansViewModel to a relation list screen: on each pass where the model changed or a
 * full rebind is pending, it hands the model to RecyclerViewBindingAdapter for the RecyclerView,
 * with a linear layout manager, and for the SwipeRefreshLayout. setRelationModel marks bit 0x1 and
 * requests a rebind, and executeBindings takes and clears the flags under the lock before doing
 * that work.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.LayoutManagers;
import com.dratavan.haha.base.multilist.lib.RecyclerViewBindingAdapter;
import com.dratavan.haha.ui.relation.fans.FansViewModel;

public class RelationListBindingImpl extends RelationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    // bit 0: relationModel changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public RelationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (com.dratavan.haha.base.TitleBar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Queues a full rebind, so both adapter calls run once at creation even while the model is
        // still null.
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
        // Variable id 29 is the relation model; other ids return false.
        if (29 == variableId) {
            setRelationModel((FansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelationModel(@Nullable FansViewModel RelationModel) {
        this.relationModel = RelationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a model set during this pass schedules the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.haha.ui.relation.fans.FansViewModel relationModel = this.relationModel;

        // Mask 0x3 is the model bit plus the full-rebind bit; a null model is passed unchanged to
        // both adapter calls.
        if ((dirtyFlags & 0x3L) != 0) {

            // LayoutManagers.linear() is called again on every matching pass, and the last two
            // arguments are fixed at false and 0.
            RecyclerViewBindingAdapter.setRecyclerModel(this.recyclerView, relationModel, false, LayoutManagers.linear(), 0);
            com.dratavan.haha.base.multilist.lib.RecyclerViewBindingAdapter.setRefresh(this.refreshLayout, relationModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setRelationModel and invalidateAll cause
        // rebinds.
        return false;
    }
}
