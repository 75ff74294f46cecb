/*
 * Binds the form layout: it locates seven views into slots, hands six to ModifyPwdBinding, and
 * applies one click handler to the confirm button and the tip text. setClickHandler and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings clears the bits under
 * the lock and re-sets both listeners if either bit was set.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.R;

public class ModifyPwdBindingImpl extends ModifyPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // Slots 3 to 6 are found by id; slots 0 to 2 (the root, confirmButton and tipText) have no
    // entry, and those are the views whose tags the constructor clears.
    viewIds.put(R.id.title_bar, 3);
    viewIds.put(R.id.pet_old_pwd, 4);
    viewIds.put(R.id.pet_new_pwd, 5);
    viewIds.put(R.id.pet_confirm_pwd, 6);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: click handler changed, bit 1: everything invalidated
  private long dirtyFlags = -1;

  public ModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is sized 7 for slots 0 to 6, and the second constructor lets the final parent
    // fields be filled from it in one super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private ModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // oldPwdInput takes slot 4 (pet_old_pwd) and confirmPwdInput slot 6 (pet_confirm_pwd).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.dratavan.haha.ui.widget.PwdEditText) bindings[4]
        , (com.dratavan.haha.ui.widget.PwdEditText) bindings[5]
        , (com.dratavan.haha.ui.widget.PwdEditText) bindings[6]
        , (com.dratavan.haha.base.TitleBar) bindings[3]
    );
    // Tags are cleared only on slots 1 and 2 and the root, the views without an entry in viewIds.
    this.confirmButton.setTag(null);
    this.tipText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning 0x2 replaces any pending bit 0, which is harmless because executeBindings tests both
   * bits with the same mask.
   */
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 7, the handler's id, is accepted; other ids return false, and a non-listener value for
   * 7 fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: with dirtyFlags at 0 after a bind, this makes it 1, and the next executeBindings sees
   * 1 & 0x3 = 1 and sets both listeners again.
   */
  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return false;
    }
    return false;
  }

  /**
   * The handler is read once after the flags are taken, so both views get the same instance even
   * if the setter runs again during the pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    if ((dirtyFlags & 0x3L) != 0) {
      this.confirmButton.setOnClickListener(clickHandler);
      this.tipText.setOnClickListener(clickHandler);
    }
  }
}
