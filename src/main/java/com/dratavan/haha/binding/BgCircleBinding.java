/*
 * Binds a BgInfo to a row made of a circular icon, a name line and a label view. setBgInfo or
 * setVariable stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * snapshots and clears the dirty bits, reads icon, used state, label type and, when needed, the
 * name, then pushes them through ViewAdapter and TextViewBindingAdapter. dirtyFlags is the only
 * state shared between the setter and the binding pass, and every method here touches it under the
 * instance lock.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class BgCircleBinding extends AbstractBgCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    // Bit 0x1: bound variable changed, bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    public BgCircleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private BgCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.circleAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setBgInfo passes to notifyPropertyChanged,
        // and any other id returns false without touching state.
        if (3 == variableId) {
            setBgInfo((BgInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBgInfo(@Nullable BgInfo bgInfo) {
        this.bgInfo = bgInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setBgInfo arriving during this pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int labelType = 0;
        String avatarUrl = null;
        boolean isUsedFlag = false;
        String name = null;
        BgInfo bgInfo = this.bgInfo;
        String themeName = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (bgInfo != null) {
                // read bgInfo.icon
                avatarUrl = bgInfo.getIcon();
                // read bgInfo.used
                isUsedFlag = bgInfo.isUsed();
                // read bgInfo.labelType
                labelType = bgInfo.getLabelType();
            }

            if ((dirtyFlags & 3L) != 0L) {
                // Branch bits go only into the local copy: 0x8 when used, 0x4 when not, and only
                // 0x4 is tested below to decide whether the name is read.
                if (isUsedFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 4L) != 0L) {

            if (bgInfo != null) {
                // read bgInfo.name
                name = bgInfo.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {

            // Example: used true gives the close_theme string whatever the name is, while used
            // false with name "A" gives "A". A null bgInfo means used is false and the name is
            // null, so the text is set to null.
            themeName = isUsedFlag ? nameText.getResources().getString(R.string.close_theme) : name;
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewAdapter.setAvatarUrl(circleAvatar, avatarUrl);
            TextViewBindingAdapter.setText(nameText, themeName);
            ViewAdapter.setLimiteType(labelText, labelType);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
