/*
 * Binds background rows with a selection mark at the stored position, and shows a dynamic-effect
 * icon only for items whose effect string is non-empty.
 */
package com.dratavan.haha.decoration.adapter;

import android.text.TextUtils;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class MyBgAdapter extends BaseAdapter<BgInfo> {
	/**
	 * With no setter in this class, this stays at its default of 0.
	 */
	private int selectedPosition;

	@Override
	protected void convert(BindingViewHolder holder, BgInfo item) {
		bindItem(holder, (BgInfo) item);
	}

	protected void bindItem(BindingViewHolder helper, BgInfo item) {
		super.convert(helper, item);
		// An effect that is null or empty hides the icon, because TextUtils.isEmpty is true for
		// both.
		helper.setVisible(R.id.view_select, selectedPosition == helper.getAdapterPosition()).addOnClickListener(R.id.tv_try_drive)
				.setVisible(R.id.iv_dynaic,!TextUtils.isEmpty(item.getEffect()));
	}

	protected MyBgAdapter() {
		super(0, 0);
	}
}
