/*
 * Binds one click listener to four TextViews inside a LinearLayout root. The constructor takes
 * five tagged views from mapBindings, clears their tags and forces a first bind. setClickListener
 * records the listener, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the
 * listener onto all four texts when that bit or the full-rebind bit is set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;

/** activity_invite_friend: the four share entries (QQ, QZone, WeChat, Moments) click to clickListener. */
public class TitleCancelBinding extends BaseTitleCancelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: every view is found by binding tag, none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView qqText;
    @NonNull
    private final TextView qqZoneText;
    @NonNull
    private final TextView weixinText;
    @NonNull
    private final TextView weixinMomentsText;
    /**
     * Bit 0x1 marks a new clickListener and 0x2 a full rebind; the -1 lasts only until
     * invalidateAll in the constructor overwrites it.
     */
    private long mDirtyFlags = -1;

    public TitleCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four texts at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TitleCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qqText = (TextView) bindings[1];
        this.qqText.setTag(null);
        this.qqZoneText = (TextView) bindings[2];
        this.qqZoneText.setTag(null);
        this.weixinText = (TextView) bindings[3];
        this.weixinText.setTag(null);
        this.weixinMomentsText = (TextView) bindings[4];
        this.weixinMomentsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit only; executeBindings treats it like a changed listener.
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
        // Returns false for every id, so this generic path cannot set the listener;
        // setClickListener is the only setter in this class.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Reads and clears under the lock, so a listener set during a bind schedules its own
            // pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both bits; a null listener removes click handling from all four texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.qqText.setOnClickListener(clickListener);
            this.qqZoneText.setOnClickListener(clickListener);
            this.weixinText.setOnClickListener(clickListener);
            this.weixinMomentsText.setOnClickListener(clickListener);
        }
    }
}
