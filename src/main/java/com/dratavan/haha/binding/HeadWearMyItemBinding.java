/*
 * Binds a HeadWearInfo to an item with the head-wear picture, a tag image, the name and an
 * expiry-days text. setHeadWearInfo, or setVariable with id 15, stores the value in the inherited
 * headWearInfo field, marks bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * the dirty bits, then reads name, status, expireDays, picture and the used flag. The tag's
 * drawable comes from the used flag alone, while its visibility comes from the used flag or status
 * 2. All view fields come from the superclass, which receives all nine mapped views.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public class HeadWearMyItemBinding extends AbstractHeadWearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 8 are views looked up by these ids, and the lower slots come from binding
        // tags.
        sViewsWithIds.put(R.id.ll_head_time_left, 5);
        sViewsWithIds.put(R.id.tv_no_user, 6);
        sViewsWithIds.put(R.id.iv_my_head_tag, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    // Bit 0x1: bound variable changed, bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    public HeadWearMyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private HeadWearMyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[6],
                (View) bindings[8]);
        this.headWearImage.setTag(null);
        this.usedImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.expireDaysText.setTag(null);

        setRootTag(root);
        // Requests the first bind, so the views show defaults before any HeadWearInfo is set.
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
        // Only id 15 is handled, and any other id returns false.
        if (15 == variableId) {
            setHeadWearInfo((HeadWearInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeadWearInfo(@Nullable HeadWearInfo headWearInfo) {
        this.headWearInfo = headWearInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next rebind.
            this.dirtyFlags = 0;
        }

        int expireDays = 0;
        int status = 0;
        String headWearUrl = null;
        String headwearName = null;
        boolean expireFlag = false;
        int isusedShow = 0;
        Drawable usedDrawable = null;
        boolean isUsedFlag = false;
        HeadWearInfo headWearInfo = this.headWearInfo;
        String expireDaystr = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null headWearInfo leaves status 0, expireDays 0 and used false, so the text shows
            // "0" and the tag is hidden, holding the out-of-time drawable.
            if (headWearInfo != null) {
                // read headWearInfo.headwearName
                headwearName = headWearInfo.getHeadwearName();
                // read headWearInfo.status
                status = headWearInfo.getStatus();
                // read headWearInfo.expireDays
                expireDays = headWearInfo.getExpireDays();
                // read headWearInfo.pic
                headWearUrl = headWearInfo.getPic();
                // read headWearInfo.used
                isUsedFlag = headWearInfo.isUsed();
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                if (isUsedFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            boolean statusFlag = status == 2;
            expireFlag = expireDays >= 0;
            // The drawable is chosen before the status check below changes isUsedFlag.
            if (isUsedFlag) {
                usedDrawable = getDrawableFromResource(usedImage, R.drawable.ic_head_in_use);
            } else {
                usedDrawable = getDrawableFromResource(usedImage, R.drawable.ic_head_out_time);
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (statusFlag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x200 means expireDays is zero or more, and it gates formatting the number
                // below.
                if (expireFlag) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            expireDaystr = String.valueOf(expireDays);
        }

        if ((dirtyFlags & 0x3L) != 0L) {

            // Status 2 also shows the tag, even when not in use.
            if (status == 2) {
                // Reusing isUsedFlag here affects only visibility: status 2 with used false shows
                // the tag with the out-of-time drawable picked earlier.
                isUsedFlag = true;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (isUsedFlag) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (isUsedFlag) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                isusedShow = 0;
            } else {
                isusedShow = 8;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: expireDays 7 shows "7", while -3 fails the >= 0 test and shows "0".
            String expireDaylsftStr = expireFlag ? expireDaystr : String.valueOf(0);

            ViewAdapter.setHeadWear(headWearImage, headWearUrl);
            this.usedImage.setVisibility(isusedShow);
            ImageViewBindingAdapter.setImageDrawable(usedImage, usedDrawable);
            TextViewBindingAdapter.setText(nameText, headwearName);
            TextViewBindingAdapter.setText(expireDaysText, expireDaylsftStr);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
