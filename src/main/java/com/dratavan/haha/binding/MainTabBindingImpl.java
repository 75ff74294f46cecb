/*
 * Locates five views of the tab layout into slots and hands four of them to MainTabBinding; with
 * no variables, its binding cycle only sets and clears a dirty flag. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings takes and clears the flag under the lock without touching
 * any view.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.haha.R;

public class MainTabBindingImpl extends MainTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    // Slots 1 to 4 are found by id; slot 0, the root, has no entry here and is the only view whose
    // tag is cleared.
    viewIds.put(R.id.view_bar, 1);
    viewIds.put(R.id.iv_back, 2);
    viewIds.put(R.id.tab, 3);
    viewIds.put(R.id.viewpager, 4);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: everything invalidated
  private long dirtyFlags = -1;

  public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: backIcon comes from slot 2
    // and viewBar from slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TabLayout) bindings[3]
        , (android.view.View) bindings[1],(ViewPager) bindings[4]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single bit 0x1; the starting value of -1 already makes hasPendingBindings true before
   * the constructor calls this.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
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
   * Only resets dirtyFlags, so hasPendingBindings turns false after a pass; no view is updated.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
