/*
 * Stores the seven views of a car details layout, handed in by a subclass constructor. It also
 * holds a nullable CarInfo variable whose abstract setter that subclass implements.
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
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

/** Base of CarInfoBinding: the views its layout names, in mapBindings slot order, and its variables. */
public abstract class CarInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarPrice;

    @NonNull
    public final TextView tvCounters;

    /**
     * This is null until setCarInfo stores a value, so anything reading it must allow for null.
     */
    @Nullable
    protected CarInfo carInfo;

    /**
     * Five of the seven view arguments are TextViews, so a swapped pair still compiles and binds
     * the wrong view. Subclasses must keep this exact parameter order.
     */
    protected CarInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnCancel,
            TextView btnOk,
            ImageView carImage,
            LinearLayout llBottom,
            TextView tvCarName,
            TextView tvCarPrice,
            TextView tvCounters) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.carImage = carImage;
        this.llBottom = llBottom;
        this.tvCarName = tvCarName;
        this.tvCarPrice = tvCarPrice;
        this.tvCounters = tvCounters;
    }

    public abstract void setCarInfo(@Nullable CarInfo carInfo);
}
