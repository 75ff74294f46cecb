/*
 * Wires the phone registration layout's views into the superclass without binding any expression
 * to them. mapBindings fills ten slots: the root at 0 and the nine children, found by layout id,
 * at 1 to 9. The dirty flags only move between 2 after invalidateAll and 0 after executeBindings,
 * and the stored click listener is never attached to a view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.widget.ClearEditText;

public class PhoneRegistBinding extends PhoneRegistBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The root is the only view left out of this map, and it sits at slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.til_phone, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.code_layout, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.btn_get_code, 6);
    sViewsWithIds.put(R.id.btn_regist, 7);
    sViewsWithIds.put(R.id.text, 8);
    sViewsWithIds.put(R.id.ll_text, 9);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every bit is set initially, and invalidateAll in the constructor replaces this with 2.
   */
  private long mDirtyFlags = -1;

  public PhoneRegistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PhoneRegistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7],
        (LinearLayout) bindings[4], (ClearEditText) bindings[5], (EditText) bindings[3],
        (LinearLayout) bindings[9], (TextView) bindings[8], (LinearLayout) bindings[2],
        (TitleBar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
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
    // Accepts only id 7, the click listener, and returns false for the rest.
    if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener only. It sets no dirty bit and schedules no rebind, so no view changes.
   */
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // No view depends on any variable, so a bind just resets the flags to 0.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
