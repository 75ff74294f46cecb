/*
 * Binds ChargeActivity's annotated fields to views in its layout and its title string to a
 * resource, and later clears the view references. The constructor looks up each view by id under
 * the source view and fails if one is missing or has the wrong type. unbind nulls the same view
 * fields and can run only once.
 */
package com.dratavan.haha.ui.pay.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.mCiv_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCiv_head'", CircleImageView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mTv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTv_gold'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnToExchange = Utils.findRequiredViewAsType(source, R.id.btn_to_exchange, "field 'btnToExchange'", Button.class);
    target.btnTypeWx = Utils.findRequiredViewAsType(source, R.id.btn_type_wx, "field 'btnTypeWx'", Button.class);
    target.btnTypeAlipay = Utils.findRequiredViewAsType(source, R.id.btn_type_alipay, "field 'btnTypeAlipay'", Button.class);
    target.btnConfirmCharge = Utils.findRequiredViewAsType(source, R.id.btn_confirm_charge, "field 'btnConfirmCharge'", Button.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.charge);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second call throws because target is nulled on the first. Only view fields are cleared,
    // and activityTitle keeps its string.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiv_head = null;
    target.mTv_name = null;
    target.mTv_gold = null;
    target.mRecyclerView = null;
    target.btnToExchange = null;
    target.btnTypeWx = null;
    target.btnTypeAlipay = null;
    target.btnConfirmCharge = null;
  }
}
