/*
 * Binds a car item layout to a CarInfo. Setting the car marks a dirty bit and asks for a rebind,
 * and executeBindings later copies the car's name into the name TextView and loads its picture URL
 * into the image. A long of dirty bits, guarded by the object's monitor, records what changed
 * between binds: bit 0x1 is the car and bit 0x2 is a full invalidation. Views with layout ids are
 * looked up through sViewsWithIds, and the rest come from tagged slots of the same bindings array.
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

public class CarInfoBinding extends CarInfoBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view id to its slot in the bindings array that mapBindings fills. Slots 0 to
   * 2 are absent because those views are found through their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_counters, 3);
    sViewsWithIds.put(R.id.tv_car_price, 4);
    sViewsWithIds.put(R.id.ll_bottom, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
    sViewsWithIds.put(R.id.btn_ok, 7);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 2.
   */
  private long mDirtyFlags = -1;

  public CarInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the length of the bindings array, one past the highest slot index 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7],
        (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3]);
    // Clears the tag that marked this view as bound in the layout.
    this.carImage.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCarName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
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
    // 5 is the variable id for carInfo. Any other id returns false and leaves the state untouched.
    if (5 == variableId) {
      setCarInfo((CarInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: with flags at 0 this makes them 0x1, and the next executeBindings sees 0x1 & 0x3 != 0
   * and rewrites both the image and the name.
   */
  public void setCarInfo(@Nullable CarInfo carInfo) {
    this.carInfo = carInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1;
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
    // Snapshots and clears the flags in one locked step. A setter that runs during the bind then
    // sets a fresh bit for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CarInfo carInfo = this.carInfo;
    java.lang.String carInfoName = null;
    java.lang.String carInfoPic = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null car leaves both name and pic null, and those nulls are still passed to the
        // adapters below.
        if (carInfo != null) {
          // read carInfo.name
          carInfoName = carInfo.getName();
          // read carInfo.pic
          carInfoPic = carInfo.getPic();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.setNomalUrl(this.carImage, carInfoPic);
      TextViewBindingAdapter.setText(this.tvCarName, carInfoName);
    }
  }
}
