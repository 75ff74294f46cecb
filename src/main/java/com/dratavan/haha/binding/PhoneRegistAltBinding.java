/*
 * Connects a phone registration layout to its views with no bound expressions. The constructor
 * maps ten slots, with the root at slot 0 and slots 1 to 9 found by layout id, and passes the nine
 * child views to the superclass. executeBindings only takes and clears the dirty flags. The click
 * listener variable is stored without reaching any view, so this binding never sets listeners on
 * the buttons.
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

public class PhoneRegistAltBinding extends PhoneRegistAltBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every bound child is found by id here. Only the root, at slot 0, comes from its binding tag.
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
   * All bits are set at first, and the constructor's invalidateAll replaces this with 2, the only
   * bit it ever uses.
   */
  private long mDirtyFlags = -1;

  public PhoneRegistAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PhoneRegistAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7],
        (LinearLayout) bindings[4], (ClearEditText) bindings[5], (EditText) bindings[3],
        (LinearLayout) bindings[9], (TextView) bindings[8], (LinearLayout) bindings[2],
        (TitleBar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag the layout put on the root.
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
    // 7 is the clickListener id and is accepted and stored. Any other id returns false.
    if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only assigns the field. No dirty bit, property notification or rebind follows.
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
    // Nothing is bound, so this step only makes hasPendingBindings report false until the next
    // invalidateAll.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
