/*
 * Binds a CarInfo object onto a car list item: car image, badge, limit container, title, price and
 * a days label. setCarInfo or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits under the lock, reads the info once and
 * pushes the values to the views through the ViewAdapter and TextViewBindingAdapter helpers. The
 * constructor must run mapBindings first, since every view reference comes out of the array it
 * returns.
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

public class CarItemBindingImpl extends CarItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have no binding expression are found by id and stored at these fixed indexes
        // of the bindings array, 7 to 10, after the tagged views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tv_try_drive, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    // views
    @NonNull
    private final LinearLayout limitContainer;
    @NonNull
    private final TextView daysText;

    public CarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, which covers indexes 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false. Each cast must match the view type the layout places at that
        // index.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.dratavan.haha.ui.widget.scale_view.ScaleImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[10]
        );
        // Clearing the tags removes the markers used to find these views; setRootTag then ties the
        // root view to this binding.
        this.carImage.setTag(null);
        this.badgeImage.setTag(null);
        this.limitContainer = (android.widget.LinearLayout) bindings[4];
        this.limitContainer.setTag(null);
        this.daysText = (android.widget.TextView) bindings[6];
        this.daysText.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even if setCarInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits, including the all-ones starting value, are
            // replaced by the single full-refresh bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setCarInfo((com.dratavan.xchat_android_core.decoration.car.bean.CarInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarInfo(@Nullable com.dratavan.xchat_android_core.decoration.car.bean.CarInfo CarInfo) {
        this.info = CarInfo;
        synchronized (this) {
            // Bit 0x1 records the new CarInfo; the lock keeps this OR from racing the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int labelTypeInfo = 0;
        java.lang.String nameInfo = null;
        int daysInfo = 0;
        java.lang.String daysTextandroidStringGangInt0JavaLangStringDaysTextandroidStringDay = null;
        java.lang.String picInfo = null;
        long priceInfo = 0;
        java.lang.String priceInfoJavaLangString = null;
        com.dratavan.xchat_android_core.decoration.car.bean.CarInfo info = this.info;
        java.lang.String daysTextgetResourcesGetStringRStringGang = null;
        java.lang.String daysTextandroidStringGangInt0 = null;

        // Either bit, carInfo (0x1) or full refresh (0x2), recomputes every value. With a null
        // info every read is skipped: title and picture stay null, the label type stays 0, and the
        // price text becomes "0".
        if ((dirtyFlags & 0x3L) != 0) {


            // Each getter is called once per pass. The days label is the gang string, then the day
            // count, then the day string, so 7 days gives gang + "7" + day, and a null info gives
            // a count of 0.
            if (info != null) {
                // read info.labelType
                labelTypeInfo = info.getLabelType();
                // read info.name
                nameInfo = info.getName();
                // read info.pic
                picInfo = info.getPic();
                // read info.days
                daysInfo = info.getDays();
                // read info.price
                priceInfo = info.getPrice();
            }


            // read daysText.getResources().getString(R.string.gang)
            daysTextgetResourcesGetStringRStringGang = daysText.getResources().getString(R.string.gang);
            // read (daysText.getResources().getString(R.string.gang)) + (daysInfo)
            daysTextandroidStringGangInt0 = (daysTextgetResourcesGetStringRStringGang) + (daysInfo);
            // read String.valueOf(priceInfo)
            priceInfoJavaLangString = java.lang.String.valueOf(priceInfo);
            // read daysText.getResources().getString(R.string.day)
            daysTextandroidStringGangInt0JavaLangStringDaysTextandroidStringDay = daysTextandroidStringGangInt0 + (daysText.getResources().getString(R.string.day));
        }
        // Same mask as above, so all six views are written on every pass that recomputed values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.carImage, picInfo);
            com.dratavan.haha.bindadapter.ViewAdapter.setLimiteType(this.badgeImage, labelTypeInfo);
            com.dratavan.haha.bindadapter.ViewAdapter.setlimitShowPrice(this.limitContainer, labelTypeInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, daysTextandroidStringGangInt0JavaLangStringDaysTextandroidStringDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nameInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceInfoJavaLangString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
