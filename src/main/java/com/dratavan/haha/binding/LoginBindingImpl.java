/*
 * Binds the login layout: it locates fourteen views into an array of slots, hands thirteen to
 * LoginBinding, and pushes one shared click handler onto seven of them. setClickHandler and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings then takes and clears
 * those bits under the object lock and, if either bit was set, applies the current handler.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.R;

public class LoginBindingImpl extends LoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // Maps layout ids to slots in the bindings array; slot 0 (the root) and slots 1 to 7 have no
    // entry, and those are exactly the views whose tags the constructor clears and which receive
    // the click handler.
    viewIds.put(R.id.et_phone, 8);
    viewIds.put(R.id.line_phone, 9);
    viewIds.put(R.id.et_password, 10);
    viewIds.put(R.id.line_pwd, 11);
    viewIds.put(R.id.layout_login, 12);
    viewIds.put(R.id.tv_agreement, 13);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: click handler changed, bit 1: everything invalidated
  private long dirtyFlags = -1;

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is sized 14 for slots 0 to 13 and goes through a second constructor because the
    // parent's fields are final and must all be given to super in one call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent expects, so a layout that puts another widget type
    // in a slot fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[10]
        , (com.dratavan.haha.ui.widget.ClearEditText) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[13]
    );
    this.titleText.setTag(null);
    this.submitButton.setTag(null);
    this.hintText.setTag(null);
    this.clearPhoneIcon.setTag(null);
    this.clearPwdIcon.setTag(null);
    this.eyeIcon.setTag(null);
    this.phoneLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // invalidateAll comes last so the first bind is requested only after every field, rootLayout
    // included, is assigned.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * dirtyFlags starts at -1 (all bits set), so hasPendingBindings is already true before this
   * runs; assigning 0x2 instead of OR-ing it drops a pending bit 0, which changes nothing because
   * executeBindings treats either bit alike.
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
   * Id 7 is the id setClickHandler reports for the handler; any other id returns false and changes
   * nothing, and a value for id 7 that is not an OnClickListener fails the cast.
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
   * Example: after a bind has left dirtyFlags at 0, this sets it to 1; the next executeBindings
   * sees 1 & 0x3 = 1 and re-sets all seven listeners.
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
   * Copying and zeroing the flags under the lock means a handler set while the views are being
   * updated marks a fresh bit and causes another pass instead of being lost; reading the handler
   * once gives all seven views the same instance.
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
      this.submitButton.setOnClickListener(clickHandler);
      this.hintText.setOnClickListener(clickHandler);
      this.clearPhoneIcon.setOnClickListener(clickHandler);
      this.clearPwdIcon.setOnClickListener(clickHandler);
      this.eyeIcon.setOnClickListener(clickHandler);
      this.phoneLayout.setOnClickListener(clickHandler);
    }
  }
}
