/*
 * Binds one Boolean, circleVisible, to the visibility of a notice layout's cover images and inner
 * frame through Android data binding. setCircleVisible stores the value, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings then takes and clears the bits
 * under the lock and, when either bit is set, shows one group of views and hides the other.
 */
package com.dratavan.haha.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;

public class NoticeCircleBindingImpl extends NoticeCircleBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views that have ids but no binding expressions take slots 10 to 16 of the 17-slot
        // array, so the base class can hold them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice_title, 10);
        sViewsWithIds.put(R.id.iv_circle_cover_1, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.iv_circle_cover_2, 13);
        sViewsWithIds.put(R.id.iv5, 14);
        sViewsWithIds.put(R.id.iv_circle_cover_3, 15);
        sViewsWithIds.put(R.id.iv6, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout innerFrame;
    private long mDirtyFlags = -1L;

    public NoticeCircleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NoticeCircleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) and slot 7 (the inner frame) stay in this class; the other slots go to
        // the base class.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.cover3.setTag(null);
        this.cover4.setTag(null);
        this.cover5.setTag(null);
        this.cover6.setTag(null);
        this.cover7.setTag(null);
        this.cover8.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerFrame = (android.widget.FrameLayout) bindings[7];
        this.innerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; together with 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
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
        // Only id 46 is handled, and its value is cast to Boolean, so another type throws
        // ClassCastException; any other id returns false.
        if (46 == variableId) {
            setCircleVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleVisible(@Nullable Boolean circleVisible) {
        this.circleVisible = circleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setCircleVisible or invalidateAll schedules a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a concurrent setCircleVisible from
        // being lost: its bit schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxCircleVisible = false;
        java.lang.Boolean circleVisible = this.circleVisible;
        int circleVisibleVISIBLEVISIBLEVisible = 0;
        int visibleInvisible = 0;

        // safeUnbox turns null into false. Example: TRUE makes cover1, cover2 and innerFrame
        // VISIBLE and cover3 to cover8 GONE; FALSE or null gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(circleVisible)
                androidDatabindingViewDataBindingSafeUnboxCircleVisible = android.databinding.ViewDataBinding.safeUnbox(circleVisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxCircleVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read safeUnbox(circleVisible) ? VISIBLE : GONE
            circleVisibleVISIBLEVISIBLEVisible = ((androidDatabindingViewDataBindingSafeUnboxCircleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(circleVisible) ? GONE : VISIBLE
            visibleInvisible = ((androidDatabindingViewDataBindingSafeUnboxCircleVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Tests the same mask as the read block, so the values written are always the ones just
        // computed rather than the 0 defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cover1.setVisibility(circleVisibleVISIBLEVISIBLEVisible);
            this.cover2.setVisibility(circleVisibleVISIBLEVISIBLEVisible);
            this.cover3.setVisibility(visibleInvisible);
            this.cover4.setVisibility(visibleInvisible);
            this.cover5.setVisibility(visibleInvisible);
            this.cover6.setVisibility(visibleInvisible);
            this.cover7.setVisibility(visibleInvisible);
            this.cover8.setVisibility(visibleInvisible);
            this.innerFrame.setVisibility(circleVisibleVISIBLEVISIBLEVisible);
        }
    }
}
