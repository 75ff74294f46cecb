/*
 * Binds a UserRankInfo to a frame containing an avatar image and a rank text view. Setting the
 * info or invalidating marks dirty bits and requests a rebind. executeBindings takes and clears
 * those bits under the lock, reads the avatar URL and ranking type, and hands both to ViewAdapter.
 * Bit 0x2 does nothing beyond rebinding those same two values.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.user.bean.UserRankInfo;

public class UserRankBindingImpl extends UserRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final com.coorchice.library.SuperTextView rankTextView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UserRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root frame, 1 the avatar, 2 the rank text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        avatarImage = (ImageView) bindings[1];
        avatarImage.setTag(null);
        rankTextView = (SuperTextView) bindings[2];
        rankTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and bit 0x1, set by setUserRankInfo, a new info; either
            // one makes executeBindings push both values.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is userRankInfo; other ids return false and leave the state unchanged.
        if (35 == variableId)
            setUserRankInfo((UserRankInfo) variable);
        else
            variableSet = false;
        return variableSet;
    }

    public void setUserRankInfo(@Nullable UserRankInfo userRankInfo) {
        this.userRankInfo = userRankInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRankInfo userRankInfo = this.userRankInfo;

        // These stay null when userRankInfo is null, so the adapters are called with null rather
        // than skipped.
        String userRankInfoRankingType = null;
        String userRankInfoAvatar = null;

        long userRankInfoChanged = dirtyFlags & 0x3L;
        if (userRankInfoChanged != 0) {
            if(userRankInfo != null) {
                userRankInfoRankingType = userRankInfo.getRankingType();
                userRankInfoAvatar = userRankInfo.getAvatar();
            }
        }

        // With neither bit pending, both views are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setAvatarUrl(avatarImage, userRankInfoAvatar);
            ViewAdapter.setRankBg(rankTextView, userRankInfoRankingType);
        }
    }
}
