/*
 * Binds owned headwear rows, marking the item whose id equals a stored id and choosing a tag image
 * from the label type. updateHeadWearStatus merges a purchase into the matching entry by extending
 * or resetting its expiry days, then redraws that row.
 */
package com.dratavan.haha.decoration.adapter;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

public class MyHeadWearAdapter extends BaseAdapter<HeadWearInfo> {
	/**
	 * Starts at -1, so no item with a positive id is marked until setSelectedHeadwearId is called
	 * and the list is rebound.
	 */
	private int selectedHeadwearId = -1;

	@Override
	protected void convert(BindingViewHolder holder, HeadWearInfo item) {
		bindItem(holder, (HeadWearInfo) item);
	}

	public MyHeadWearAdapter(int layoutId, int bindingVariableId) {
		super(layoutId, bindingVariableId);
	}

	public void setSelectedHeadwearId(int headwearId) {
		this.selectedHeadwearId = headwearId;
	}

	protected void bindItem(BindingViewHolder helper, HeadWearInfo item) {
		super.convert(helper, item);

		// Selection is matched by id rather than position, so it follows the item when rows move.
		if(selectedHeadwearId == item.getHeadwearId()) {
			helper.setVisible(R.id.view, true);
		}else {
			helper.setVisible(R.id.view, false);
		}

		// Label types 1 to 4 each map to one tag image; for example, 3 shows ic_limite, and any
		// other value hides the tag.
		if (item.getLabelType() == 4) {
			helper.setImageResource(R.id.iv_my_head_tag, R.drawable.ic_exclusive);
			helper.setVisible(R.id.iv_my_head_tag,true);
		} else if (item.getLabelType() == 3) {
			helper.setImageResource(R.id.iv_my_head_tag, R.drawable.ic_limite);
			helper.setVisible(R.id.iv_my_head_tag,true);
		} else if (item.getLabelType() == 2) {
			helper.setImageResource(R.id.iv_my_head_tag, R.drawable.ic_discount);
			helper.setVisible(R.id.iv_my_head_tag,true);
		} else if (item.getLabelType() == 1) {
			helper.setImageResource(R.id.iv_my_head_tag, R.drawable.ic_new);
			helper.setVisible(R.id.iv_my_head_tag,true);
		} else {
			helper.setVisible(R.id.iv_my_head_tag,false);
		}
	}

	public void updateHeadWearStatus(HeadWearInfo headWearInfo) {
		if (headWearInfo.getHeadwearId() <= 0 || ListUtils.isListEmpty(mData)) {
			return;
		}
		int index = mData.indexOf(headWearInfo);
		if (index == -1) {
			return;
		}
		// Status 1 adds the new days to the current expiry days; for example, 5 expiry plus 30
		// days gives 35. Any other status replaces the expiry with the new days, here 30.
		if (headWearInfo.getStatus() == 1) {
			((HeadWearInfo) mData.get(index)).setExpireDays(headWearInfo.getExpireDays() + headWearInfo.getDays());
		} else {
			((HeadWearInfo) mData.get(index)).setExpireDays(headWearInfo.getDays());
		}
		((HeadWearInfo) mData.get(index)).setComeFrom(1);
		((HeadWearInfo) mData.get(index)).setStatus(1);
		// Redraws the one changed row, so the new expiry and status are bound.
		notifyItemChanged(index);
	}
}
