/*
 * Binds background items into list rows and marks one row as selected by comparing each row's
 * adapter position with a stored index. The setter does not refresh the list, so the caller must
 * trigger a rebind for the mark to move.
 */
package com.dratavan.haha.decoration.adapter;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class BgAdapter extends BaseAdapter<BgInfo> {
	/**
	 * Java's default of 0 marks the first row until a caller changes it.
	 */
	private int selectedPosition;

	@Override
	protected void convert(BindingViewHolder holder, BgInfo item) {
		bindItem(holder, (BgInfo) item);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public BgAdapter(int layoutId, int bindingVariableId) {
		super(layoutId, bindingVariableId);
	}

	protected void bindItem(BindingViewHolder helper, BgInfo item) {
		super.convert(helper, item);
		// Registers the try button as a child click, so taps reach the adapter's child-click
		// listener instead of the row click.
		helper.setVisible(R.id.view_select, selectedPosition == helper.getAdapterPosition()).addOnClickListener(R.id.tv_try_drive);
	}
}
