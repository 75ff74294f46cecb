/*
 * Binds headwear items into shop rows and highlights the row whose adapter position equals a
 * stored index. updateHeadWearStatus locates an equal entry in the list, sets its status to 1 and
 * redraws that single row; unknown ids and empty lists leave the data untouched.
 */
package com.dratavan.haha.decoration.adapter;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

public class HeadWearShopAdapter extends BaseAdapter<HeadWearInfo> {
	/**
	 * Holds an adapter position rather than an item id, so it refers to a different item if the
	 * list is reordered.
	 */
	private int selectedPosition;

	@Override
	protected void convert(BindingViewHolder holder, HeadWearInfo item) {
		bindItem(holder, (HeadWearInfo) item);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public HeadWearShopAdapter(int layoutId, int bindingVariableId) {
		super(layoutId, bindingVariableId);
	}

	protected void bindItem(BindingViewHolder helper, HeadWearInfo item) {
		super.convert(helper, item);
		helper.setVisible(R.id.view, selectedPosition == helper.getAdapterPosition());
	}

	public void updateHeadWearStatus(HeadWearInfo headWearInfo) {
		// An id of 0 or below, or no data, ends the update before any search.
		if (headWearInfo.getHeadwearId() <= 0 || ListUtils.isListEmpty(mData)) {
			return;
		}
		int index = mData.indexOf(headWearInfo);
		if (index == -1) {
			return;
		}
		((HeadWearInfo) mData.get(index)).setStatus(1);
		// Triggers a rebind of just this position so the new status is drawn.
		notifyItemChanged(index);
	}
}
