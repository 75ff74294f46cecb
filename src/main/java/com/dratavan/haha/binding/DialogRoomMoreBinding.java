/*
 * Routes clicks in a menu dialog to one OnClickListener: the root FrameLayout and five option
 * TextViews all get the same handler. setClickHandler or setVariable(7, ...) stores it and sets
 * bit 0x1; executeBindings copies and clears mDirtyFlags under the lock and reassigns the listener
 * whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;

public class DialogRoomMoreBinding extends RoomMoreDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_menu has an id but no bound value, so it fills slot 6 and gets no listener and no tag
        // clearing.
        sViewsWithIds.put(R.id.ll_menu, 6);
    }

    public DialogRoomMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings( bindingComponent, root, 7 /* numBindings */, sIncludes, sViewsWithIds));
    }
    private DialogRoomMoreBinding(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Each slot must land on the base constructor parameter of matching type and position; the
        // 0 means no observable fields are watched.
        super(bindingComponent, root
            , 0
            , (android.widget.FrameLayout) boundObjects[0]
            , (android.widget.LinearLayout) boundObjects[6]
            , (android.widget.TextView) boundObjects[5]
            , (android.widget.TextView) boundObjects[1]
            , (android.widget.TextView) boundObjects[3]
            , (android.widget.TextView) boundObjects[2]
            , (android.widget.TextView) boundObjects[4]
            );
        // Clears the tags mapBindings used to find the root and the five options.
        this.rootLayout.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.fourthOption.setTag(null);
        this.fifthOption.setTag(null);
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
        // 7 is the id for clickHandler here; other ids return false and leave the binding
        // unchanged.
        if (7 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener ClickHandler = this.clickHandler;


        if ((dirtyFlags & 0x3L) != 0) {

            // Because the root also gets the handler, the listener has to check the View it
            // receives, for example its id, to tell a tap on the root from a tap on an option; a
            // null handler removes all six listeners.
            this.rootLayout.setOnClickListener(ClickHandler);
            this.firstOption.setOnClickListener(ClickHandler);
            this.secondOption.setOnClickListener(ClickHandler);
            this.thirdOption.setOnClickListener(ClickHandler);
            this.fourthOption.setOnClickListener(ClickHandler);
            this.fifthOption.setOnClickListener(ClickHandler);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
