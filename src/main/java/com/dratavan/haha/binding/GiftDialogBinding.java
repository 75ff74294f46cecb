/*
 * Binds the gift bottom dialog layout to a single click listener. setClickListener stores it,
 * marks dirty bit 0x1 and requests a rebind, and executeBindings then attaches that one listener
 * to eight views: the send and recharge buttons, the avatar and tab areas, the three radio buttons
 * and the tab label. Bit 0x2 marks a full invalidation, which the constructor sets through
 * invalidateAll so the first bind always runs. The 27-slot bindings array holds views found
 * through binding tags in slots 0 to 8 and views found by id through sViewsWithIds in slots 9 to
 * 26.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.widget.gift.PageIndicatorView;

public class GiftDialogBinding extends DialogBottomGiftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry maps a layout id to its slot in the bindings array. The slots start at 9 because
   * slots 0 to 8 are filled from tagged bound views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_dialog_gift_layout, 9);
    sViewsWithIds.put(R.id.gift_dialog_header, 10);
    sViewsWithIds.put(R.id.avatar_list, 11);
    sViewsWithIds.put(R.id.desc_layout, 12);
    sViewsWithIds.put(R.id.avatar, 13);
    sViewsWithIds.put(R.id.nick, 14);
    sViewsWithIds.put(R.id.ll_tabs, 15);
    sViewsWithIds.put(R.id.rl_gift, 16);
    sViewsWithIds.put(R.id.gridView, 17);
    sViewsWithIds.put(R.id.gift_layout_indicator, 18);
    sViewsWithIds.put(R.id.rv_magic, 19);
    sViewsWithIds.put(R.id.tv_empty, 20);
    sViewsWithIds.put(R.id.et_gift_message, 21);
    sViewsWithIds.put(R.id.gift_dialog_footer, 22);
    sViewsWithIds.put(R.id.desc_layout_coin, 23);
    sViewsWithIds.put(R.id.text_gold, 24);
    sViewsWithIds.put(R.id.gift_dialog_amount_layout, 25);
    sViewsWithIds.put(R.id.gift_number_text, 26);
  }

  /**
   * Every bit is set at first, and the constructor's call to invalidateAll replaces this with 2
   * before any bind happens.
   */
  private long mDirtyFlags = -1;

  public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the array length, one past the highest slot index 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private GiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real type in the layout, or construction fails with a
    // ClassCastException. The argument order follows the superclass constructor's parameters, not
    // the slot numbers.
    super(bindingComponent, root, 0, (CircleImageView) bindings[13], (RecyclerView) bindings[11],
        (TextView) bindings[6], (TextView) bindings[8], (LinearLayout) bindings[12],
        (TextView) bindings[23], (EditText) bindings[21], (RelativeLayout) bindings[25],
        (RelativeLayout) bindings[22], (LinearLayout) bindings[10], (TextView) bindings[1],
        (PageIndicatorView) bindings[18], (RelativeLayout) bindings[7], (TextView) bindings[26],
        (RecyclerView) bindings[17], (LinearLayout) bindings[0], (RadioGroup) bindings[15],
        (TextView) bindings[14], (LinearLayout) bindings[9], (RelativeLayout) bindings[16],
        (RecyclerView) bindings[19], (TextView) bindings[24], (TextView) bindings[20],
        (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[3],
        (TextView) bindings[2]);
    // Clears the binding tags on the eight views that executeBindings wires the listener to.
    this.sendButton.setTag(null);
    this.rechargeButton.setTag(null);
    this.avatarLayout.setTag(null);
    this.tabLayout.setTag(null);
    this.goldText.setTag(null);
    this.radioOne.setTag(null);
    this.radioTwo.setTag(null);
    this.radioThree.setTag(null);
    this.tabLabel.setTag(null);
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
    // 7 is the variable id for clickListener. An unknown id returns false without touching any
    // state.
    if (7 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: with flags at 0 this makes them 0x1, and the next executeBindings sees 0x1 & 0x3 != 0
   * and rewires all eight views.
   */
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked here, since the superclass was given 0 local fields, so no
   * field change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags together under the lock lets a concurrent setClickListener
    // leave its bit for the following pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // One shared listener serves all eight views, so it has to tell clicks apart by the clicked
    // view. A null listener is still handed to every view, which removes any listener set earlier.
    if ((dirtyFlags & 0x3L) != 0) {
      this.sendButton.setOnClickListener(clickListener);
      this.rechargeButton.setOnClickListener(clickListener);
      this.avatarLayout.setOnClickListener(clickListener);
      this.tabLayout.setOnClickListener(clickListener);
      this.radioOne.setOnClickListener(clickListener);
      this.radioTwo.setOnClickListener(clickListener);
      this.radioThree.setOnClickListener(clickListener);
      this.tabLabel.setOnClickListener(clickListener);
    }
  }
}
