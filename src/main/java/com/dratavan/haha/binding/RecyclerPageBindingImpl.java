/*
 * Binds the list page: it locates eight views into slots, with a RelativeLayout as root, hands
 * seven to RecyclerPageBinding and applies one click handler to three of them. setClickHandler and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under the lock and, if either was set, re-sets the back icon, title and more-icon
 * listeners.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.R;

public class RecyclerPageBindingImpl extends RecyclerPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // Slots 4 to 7 are found by id; slots 0 to 3 (root, backIcon, moreIcon, titleText) have no
    // entry, and those are the views whose tags are cleared.
    viewIds.put(R.id.transparent_view, 4);
    viewIds.put(R.id.title_layout, 5);
    viewIds.put(R.id.empty_bg, 6);
    viewIds.put(R.id.recycler_view, 7);
  }

  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // bit 0: click handler changed, bit 1: everything invalidated
  private long dirtyFlags = -1;

  public RecyclerPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array is sized 8 for slots 0 to 7; the second constructor lets the final parent fields
    // be filled from it in one super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order, not slot order, so moreIcon is slot 2 but the fifth
    // view argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.view.View) bindings[4]
    );
    this.backIcon.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moreIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * dirtyFlags starts at -1, so hasPendingBindings is true even before this sets it to 0x2;
   * replacing a pending bit 0 here loses nothing, since executeBindings checks both bits together.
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
   * Id 7 routes to setClickHandler; any other id returns false, and a value of the wrong type for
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
   * Example: with dirtyFlags at 0, this makes it 1, and the next executeBindings sees 1 & 0x3 = 1
   * and applies the handler to all three views.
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
   * Zeroing the flags inside the lock before touching views means a handler set mid-pass leaves a
   * new bit and is applied on the following pass.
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
      this.backIcon.setOnClickListener(clickHandler);
      this.titleText.setOnClickListener(clickHandler);
      this.moreIcon.setOnClickListener(clickHandler);
    }
  }
}
