/*
 * Binds the magic indicator layout to a selected index and a click listener. Each setter stores
 * its value, sets its own dirty bit (0x1 for the index, 0x2 for the listener) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings tests a snapshot of those bits against
 * masks, so each view is rewritten only when its input changed or everything was invalidated. The
 * left and right text views get the listener and are styled from the index through
 * BillTabBindings, and the content layout's background is set only on a full invalidation.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;

public class MagicIndicatorBinding extends MagicIndicatorBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 10 are found by layout id. Slots 0 to 3 are tagged bound views: the root, the
   * content layout and the two text views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.magic_indicator2, 5);
    sViewsWithIds.put(R.id.ll_indicator, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.vPager, 8);
    sViewsWithIds.put(R.id.tv_selector_date, 9);
    sViewsWithIds.put(R.id.iv_today_select, 10);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  /**
   * All bits are set at first, and the constructor's invalidateAll replaces this with 4.
   */
  private long mDirtyFlags = -1;

  public MagicIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MagicIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[10], (View) bindings[7],
        (LinearLayout) bindings[6], (MagicIndicator) bindings[5], (TitleBar) bindings[4],
        (ImageView) bindings[9], (TextView) bindings[2], (TextView) bindings[3],
        (ViewPager) bindings[8]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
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
    // 32 selects the index and 7 the listener. Any other id returns false.
    if (32 == variableId) {
      setSelectedIndex((Integer) variable);
    } else if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedIndex(@Nullable Integer selectedIndex) {
    this.selectedIndex = selectedIndex;
    synchronized (this) {
      // Example: from 0 the flags become 0x1. The next bind then restyles both text views (0x1 &
      // 0x5) but leaves the listeners (0x1 & 0x6 == 0) and the background (0x1 & 0x4 == 0)
      // untouched.
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2;
    }
    // Bit 0x2 is what lets the 0x6 mask below reattach the listener without restyling the tabs.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer selectedIndex = this.selectedIndex;
    // safeUnbox turns a null index into 0. When neither bit 0x1 nor 0x4 is set, the value goes
    // unused and stays 0.
    final int selectedIndexValue =((dirtyFlags & 0x5L) != 0) ? ViewDataBinding.safeUnbox(selectedIndex) : 0;
    android.view.View.OnClickListener clickListener = this.clickListener;
    if ((dirtyFlags & 0x6L) != 0) {
      this.tvLeft.setOnClickListener(clickListener);
      this.tvRight.setOnClickListener(clickListener);
    }
    // The background depends on no variable, so only a full invalidation (bit 0x4) draws it: once
    // from the constructor and again on any later invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewAdapter.setViewBackground(this.contentLayout, getColorFromResource(this.contentLayout, R.color.gray_block_f5f5f5), 3, 0, 0);
    }
    // Both style calls receive the same index. Which text looks selected for a given value is
    // decided inside BillTabBindings.
    if ((dirtyFlags & 0x5L) != 0) {
      com.dratavan.haha.ui.bills.adapter.BillTabBindings.applyDiamondPageStyle(this.tvLeft, selectedIndexValue);
      com.dratavan.haha.ui.bills.adapter.BillTabBindings.applyRedPacketPageStyle(this.tvRight, selectedIndexValue);
    }
  }
}
