/*
 * Wraps a room-list layout, a root LinearLayout holding one RecyclerView, and accepts a room list
 * through setRooms or setVariable with id 27. The list is only kept in the rooms field: setRooms
 * raises no dirty bit and requests no rebind, and executeBindings only clears the flags, so
 * setting rooms changes no view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

import java.util.List;

public class RoomListBinding extends RoomListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView has an id but no binding tag, so mapBindings places it at slot 1; slot
        // 0 is the tagged root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public RoomListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves hasPendingBindings true until the next pass clears the flags, even though
            // that pass binds nothing.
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
        if (27 == variableId) {
            // The cast to List<HomeRoom> is unchecked: a non-List throws ClassCastException here,
            // but the element type is not checked.
            setRooms((List<HomeRoom>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRooms(@Nullable List<HomeRoom> Rooms) {
        this.rooms = Rooms;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
