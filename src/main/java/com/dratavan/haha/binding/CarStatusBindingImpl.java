/*
 * Binds a CarInfo to a frame holding a picture and a status badge. Setting the car or invalidating
 * marks bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object lock, derives the badge drawable and visibility from the car's status and
 * using values, and passes the picture URL to picImage. The frame background is set only on a full
 * invalidation.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public class CarStatusBindingImpl extends CarStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CarStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * bindings comes from mapBindings: index 0 is the root frame, 1 the picture, 2 the status
     * image.
     */
    private CarStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        picImage.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        statusImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no CarInfo is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 still passes the 0x3 checks, so the car views are
            // rebound along with the background.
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
        // Only id 5 is carInfo; a value of another type under that id fails the cast, and any
        // other id returns false.
        if (5 == variableId)
            setCarInfo((CarInfo) variable);
        else
            variableSet = false;
        return variableSet;
    }

    public void setCarInfo(@Nullable CarInfo carInfo) {
        this.carInfo = carInfo;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear, so this change
            // cannot be lost between the two.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and clear in one locked step; a change that arrives afterwards sets a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarInfo carInfo = this.carInfo;
        long carInfoChanged = dirtyFlags & 0x3L;
        String carInfoPic;
        boolean carInfoUsingEqual1;
        int carInfoStatus;
        boolean carInfoStatusEqual3;
        if (carInfoChanged != 0L) {
            int carInfoUsing;
            if (carInfo != null) {
                carInfoStatus = carInfo.getStatus();
                carInfoPic = carInfo.getPic();
                carInfoUsing = carInfo.getUsing();  // 1 使用
            } else {
                // A null car gives no picture, using 0 and status 0, which ends in the expired
                // badge shown visible.
                carInfoPic = null;
                carInfoUsing = 0;
                carInfoStatus = 0;
            }

            carInfoStatusEqual3 = carInfoStatus == 3;
            carInfoUsingEqual1 = carInfoUsing == 1;

            if (carInfoChanged != 0L) {
                // 0x8 marks status 3 and 0x4 any other status; below, 0x80 marks in use and 0x40
                // not in use, which selects the not-in-use drawable.
                if (carInfoStatusEqual3) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (carInfoUsingEqual1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0L) {
                if (carInfoUsingEqual1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            carInfoPic = null;
            carInfoUsingEqual1 = false;
            carInfoStatus = 0;
            carInfoStatusEqual3 = false;
        }

        // drawable for a car that is not in use: withdrawn (status 1) or expired
        long notUsingFlag = dirtyFlags & 0x40L;
        Drawable notUsingDrawable;
        if (notUsingFlag != 0L) {
            boolean carInfoStatusEqual1 = carInfoStatus == 1;
            if (notUsingFlag != 0L) {
                if (carInfoStatusEqual1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (carInfoStatusEqual1) {
                notUsingDrawable = getDrawableFromResource(statusImage, R.drawable.ic_status_is_withdrawn);
            } else {
                notUsingDrawable = getDrawableFromResource(statusImage, R.drawable.ic_status_is_expired);
            }
        } else {
            notUsingDrawable = null;
        }

        // Only status 3 together with not in use hides the badge. For example, status 3 with using
        // 0 sets 0x8 and 0x40, so the badge is GONE; status 3 with using 1 stays VISIBLE.
        int expiredVisibility = (dirtyFlags & 0x8L) != 0L && !carInfoUsingEqual1 ? View.GONE : View.VISIBLE;
        long carInfoDirty = dirtyFlags & 0x3L;
        Drawable statusImageDrawable;
        int statusImageVisibility;
        if (carInfoDirty != 0L) {
            statusImageVisibility = carInfoStatusEqual3 ? expiredVisibility : View.VISIBLE;
            // In use wins over status: using 1 shows ic_status_is_using whatever the status is.
            statusImageDrawable = carInfoUsingEqual1
                    ? getDrawableFromResource(statusImage, R.drawable.ic_status_is_using)
                    : notUsingDrawable;
        } else {
            statusImageDrawable = null;
            statusImageVisibility = View.VISIBLE;
        }

        if (carInfoDirty != 0L) {
            ViewAdapter.setNomalUrl(picImage, carInfoPic);
            ImageViewBindingAdapter.setImageDrawable(statusImage, statusImageDrawable);
            this.statusImage.setVisibility(statusImageVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reached only after invalidateAll, because setCarInfo sets bit 0x1 alone.
            ViewAdapter.setViewBackground(this.frameLayout, getColorFromResource(frameLayout, R.color.color_F7F7F7), 4, 0f, 0);
        }
    }
}
