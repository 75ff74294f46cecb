/*
 * Binds RoomContributeFragment's recycler view from the inflated view and clears it on unbind.
 * findRequiredViewAsType fails at once if the id is missing or the view has the wrong type.
 */
package com.dratavan.haha.avroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.haha.R;

public class RoomContributeFragment_ViewBinding implements Unbinder {
  private RoomContributeFragment target;

  @UiThread
  public RoomContributeFragment_ViewBinding(RoomContributeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomContributeFragment target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
