/*
 * Binds the form layout: it locates eleven views into slots, hands ten to RegisterBinding and
 * applies one click handler to four text and button views. setClickHandler and invalidateAll set
 * bits in dirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and, if either was set, re-sets all four listeners.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.R;

public class RegisterBindingImpl extends RegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // Slots 5 to 10 are found by id; slots 0 to 4 (root, nextButton, phoneLabel, titleText,
    // forgotText) have no entry, and those are the views whose tags the constructor clears and
    // which get the handler.
    viewIds.put(R.id.title_bar, 5);
    viewIds.put(R.id.til_phone, 6);
    viewIds.put(R.id.et_phone, 7);
    viewIds.put(R.id.tl_password, 8);
    viewIds.put(R.id.et_password, 9);
    viewIds.put(R.id.layou_bottom, 10);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: click handler changed, bit 1: everything invalidated
  private long dirtyFlags = -1;

  public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is sized 11 for slots 0 to 10; the second constructor lets the final parent fields
    // be filled from it in one super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // phoneInput takes slot 7 (et_phone) and pwdInput slot 9 (et_password).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.support.design.widget.TextInputLayout) bindings[6]
        , (com.dratavan.haha.base.TitleBar) bindings[5]
        , (android.support.design.widget.TextInputLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
    );
    // Only views in slots 0 to 4 have their tags cleared; views found through viewIds are left as
    // they are.
    this.titleText.setTag(null);
    this.nextButton.setTag(null);
    this.phoneLabel.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.forgotText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning 0x2 replaces a pending bit 0 without loss, since executeBindings tests both bits
   * with one mask; the starting value -1 already reports pending bindings before this.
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
   * Id 7 is the handler's id, the same one setClickHandler reports; other ids return false, and a
   * non-listener value for 7 fails the cast.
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
   * 1 & 0x3 = 1 and re-sets the four listeners.
   */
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
   * Reading the handler once after taking the flags gives all four views the same instance; a
   * handler set during the pass marks a fresh bit and is applied on the next pass.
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
      this.titleText.setOnClickListener(clickHandler);
      this.nextButton.setOnClickListener(clickHandler);
      this.phoneLabel.setOnClickListener(clickHandler);
      this.forgotText.setOnClickListener(clickHandler);
    }
  }
}
