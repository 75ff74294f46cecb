/*
 * Binds a BgInfo to a card with a picture, a label, the name, a status icon and a status text.
 * setBgInfo, or setVariable with id 3, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots the bits, reads picture, status, comeFrom, name and label type, then
 * chooses the status text by setting branch bits on its local copy. Status 1 shows the remaining
 * days. Any other status shows one of two resource strings chosen by isEnable, and the status icon
 * is hidden when comeFrom is 1.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class BgInfoBinding extends AbstractBgInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array: these three views are found by id and are
        // placed after the tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.iv_dynaic, 6);
        sViewsWithIds.put(R.id.tv_try_drive, 7);
        sViewsWithIds.put(R.id.view_select, 8);
    }

    @NonNull
    private final ImageView picImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView statusText;
    // Bit 0x1: bound variable changed, bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    public BgInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private BgInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 fill dynamicImage, selectImage and selectView, which executeBindings
        // never updates.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (CardView) bindings[0],
                (ImageView) bindings[7],
                (View) bindings[8]);
        this.statusImage.setTag(null);
        this.labelImage.setTag(null);
        this.picImage = (ImageView) bindings[1];
        this.picImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.cardView.setTag(null);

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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass mark a new change
            // rather than be overwritten.
            this.dirtyFlags = 0;
        }

        int labelType = 0;
        int guoqiDays = 0;
        int status = 0;
        int comeFrom = 0;
        int statusShow = 0;
        String bgUrl = null;
        int enable = 0;
        String name = null;
        boolean enableFlag = false;
        boolean statusFlag = false;
        String status2 = null;
        String expireDaysStr = null;
        BgInfo bgInfo = this.bgInfo;

        if ((dirtyFlags & 3L) != 0L) {
            if (bgInfo != null) {
                bgUrl = bgInfo.getPic();
                status = bgInfo.getStatus();
                comeFrom = bgInfo.getComeFrom();
                name = bgInfo.getName();
                labelType = bgInfo.getLabelType();
            }
            // A null bgInfo leaves status and comeFrom at 0, so both flags are false: the text
            // becomes the xiajia string and the status icon stays visible.
            statusFlag = status == 1;
            enableFlag = comeFrom == 1;

            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x80 selects the remaining-days text and 0x40 the text chosen by isEnable,
                // and only the chosen branch reads its extra field.
                if (statusFlag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (enableFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (enableFlag) {
                // 8 and 0 are View.GONE and View.VISIBLE, so comeFrom 1 hides the status icon and
                // any other value shows it.
                statusShow = 8;
            } else {
                statusShow = 0;
            }
        }
        if ((dirtyFlags & 0x40L) != 0L) {

            if (bgInfo != null) {
                // read bgInfo.enable
                enable = bgInfo.isEnable() ? 1 : 0;
            }
            // enableFlag is reused here for isEnable and overwrites the comeFrom result.
            // statusShow was already computed above, so the icon's visibility does not change.
            if (enable == 1) {
                enableFlag = true;
            } else {
                enableFlag = false;
            }

            if ((dirtyFlags & 0x40L) != 0L) {
                if (enableFlag) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (enableFlag) {
                status2 = statusText.getResources().getString(R.string.guoqi);
            } else {
                status2 = statusText.getResources().getString(R.string.xiajia);
            }
        }
        if ((dirtyFlags & 0x80L) != 0L) {

            if (bgInfo != null) {
                // read bgInfo.expireDays
                guoqiDays = bgInfo.getExpireDays();
            }
            // Example: expireDays 5 gives the surplus string, then "5", then the day string,
            // joined with no separators.
            String str1 = statusText.getResources().getString(R.string.surplus);
            String str2 = str1 + guoqiDays;
            expireDaysStr = str2 + statusText.getResources().getString(R.string.day);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // expireDaysStr is filled only when status is 1 and status2 only otherwise, so the
            // chosen text always comes from the branch that ran.
            String showStatus = statusFlag ? expireDaysStr : status2;

            this.statusImage.setVisibility(statusShow);
            ViewAdapter.setLimiteType(labelImage, labelType);
            ViewAdapter.setNomalUrl(picImage, bgUrl);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(statusText, showStatus);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
