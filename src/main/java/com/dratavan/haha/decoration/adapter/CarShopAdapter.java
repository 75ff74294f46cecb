/*
 * Binds car items into shop rows, marking the row whose adapter position equals a stored index. It
 * also patches a purchased car in place: it finds the matching list entry, sets status 3 and the
 * remaining days from the update, and redraws only that row.
 */
package com.dratavan.haha.decoration.adapter;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

public class CarShopAdapter extends BaseAdapter<CarInfo> {
	private int selectedPosition;

	@Override
	protected void convert(BindingViewHolder holder, CarInfo item) {
		bindItem(holder, (CarInfo) item);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public CarShopAdapter(int layoutId, int bindingVariableId) {
		super(layoutId, bindingVariableId);
	}

	protected void bindItem(BindingViewHolder helper, CarInfo item) {
		super.convert(helper, item);
		helper.addOnClickListener(R.id.tv_try_drive)
				.setVisible(R.id.view, selectedPosition == helper.getAdapterPosition());
	}

	public void updateCarStatus(CarInfo carInfo) {
		// Returns early for ids of 0 or less and for an empty list, so no lookup runs.
		if (carInfo.getCarId() <= 0 || ListUtils.isListEmpty(mData)) {
			return;
		}
		// indexOf matches with the item's equals, so the argument may be a different instance from
		// the stored one.
		int index = mData.indexOf(carInfo);
		if (index == -1) {
			return;
		}
		((CarInfo) mData.get(index)).setStatus(3);
		((CarInfo) mData.get(index)).setRemainingDay(carInfo.getDays());
		// Rebinds only this row so bindItem shows the new status and days.
		notifyItemChanged(index);
	}
}
