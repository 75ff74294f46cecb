/*
 * Binds a HeadWearInfo to an item showing the head-wear picture, a badge, the name, a price row
 * and a days text. setHeadWearInfo, or setVariable with id 15, stores the value in the inherited
 * headWear field, sets dirty bit 0x1 and requests a rebind. executeBindings then reads label type,
 * days, name, price and picture once and pushes them into the views. It sets no branch bits, so
 * every view is refreshed whenever bit 0x1 or 0x2 is present.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public class HeadWearItemBinding extends HeadWearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 and 8 hold views found by id: 7 becomes the LinearLayout passed to the
        // superclass and 8 a plain View.
        sViewsWithIds.put(R.id.ll_root, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView daysText;
    // Bit 0x1: bound variable changed, bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    public HeadWearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    private HeadWearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 1, 6, 7 and 8, and slots 0 and 2 to 5 go into this class's
        // own fields.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (LinearLayout) bindings[7],
                (View) bindings[8]);
        this.imageAvatar.setTag(null);
        this.imageBadge.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.daysText = (TextView) bindings[5];
        this.daysText.setTag(null);

        setRootTag(root);
        // Schedules the first bind, so the views are filled even before any HeadWearInfo is set.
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
        // Any id other than 15 is rejected with false and leaves the binding unchanged.
        if (15 == variableId) {
            setHeadWearInfo((HeadWearInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeadWearInfo(@Nullable HeadWearInfo headWearInfo) {
        this.headWear = headWearInfo;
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
            // Copy and reset under the lock, so a setHeadWearInfo that runs meanwhile re-marks the
            // binding instead of being lost.
            this.dirtyFlags = 0;
        }

        int labelType = 0;
        int days = 0;
        int priceValue = 0;
        String price = null;
        String avatar = null;
        String name = null;
        String limitDays = null;
        HeadWearInfo headWearInfo = this.headWear;
        if ((dirtyFlags & 3L) != 0L) {
            if (headWearInfo != null) {
                labelType = headWearInfo.getLabelType();
                days = headWearInfo.getDays();
                name = headWearInfo.getName();
                priceValue = headWearInfo.getPrice();
                avatar = headWearInfo.getPic();
            }
            // Runs even for a null headWearInfo, so the price text becomes "0" rather than null.
            price = String.valueOf(priceValue);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Example: days 30 gives the gang string, then "30", then the day string, and with no
            // info days stays 0.
            String str1 = daysText.getResources().getString(R.string.gang);
            String str2 = str1 + days;
            limitDays = str2 + daysText.getResources().getString(R.string.day);
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewAdapter.setHeadWear(imageAvatar, avatar);
            ViewAdapter.setLimiteType(imageBadge, labelType);
            TextViewBindingAdapter.setText(nameText, name);
            // ViewAdapter receives labelType, not the price, for the price row.
            ViewAdapter.setlimitShowPrice(priceLayout, labelType);
            TextViewBindingAdapter.setText(priceText, price);
            TextViewBindingAdapter.setText(daysText, limitDays);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
