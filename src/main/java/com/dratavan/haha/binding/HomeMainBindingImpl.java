/*
 * Fills HomeMainBinding from an inflated layout: mapBindings walks the view tree into a 13-slot
 * array, and the private constructor casts each slot into its field. setClickHandler and
 * invalidateAll then raise bits in mDirtyFlags and request a rebind. executeBindings consumes
 * those bits and, when the click handler or a full invalidation is pending, sets one listener on
 * the avatar, name text and title text. Reads and writes of the dirty bits synchronize on the
 * binding.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;

public class HomeMainBindingImpl extends HomeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.roll_view, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
        sViewsWithIds.put(R.id.main_indicator, 10);
        // Slots 4 to 12 are found by id. Slots 1 to 3 (avatar, title text, name text) come from
        // view tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.main_viewpager, 11);
        sViewsWithIds.put(R.id.hot_room_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12. hot_room_layout at 12 is the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[11]
            , (com.dratavan.haha.ui.widget.MyRv) bindings[8]
            , (com.dratavan.haha.ui.widget.Banner) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            );
        // These views and the root were found through their tags, so the tags are cleared once
        // mapped; views found by id are left alone.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // The all-ones field initializer ran after super() returned; this narrows it to 0x2, which
        // still meets the 0x3 mask, so the first rebind sets the listeners, null until
        // setClickHandler is called.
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
        // 7 is the id setClickHandler reports; any other id is not applied and returns false.
        if (7 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // The bit only records a change; executeBindings reads the field as it is then, so
            // several calls before one rebind apply just the last listener.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass raises a
            // fresh bit and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x3 is bit 0 (clickHandler) plus bit 1 (invalidateAll); after setClickHandler the flags
        // are 0x1, and 0x1 & 0x3 = 0x1, so all three views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatar.setOnClickListener(clickHandler);
            this.nameText.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
