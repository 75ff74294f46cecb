/*
 * Fills type 2 chat bill rows from mChatInComeInfo with both nicknames, the record time, an amount
 * with its label, and both avatars.
 */
package com.dratavan.haha.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class ChatBillsAdapter extends BillBaseAdapter {
    public ChatBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_order_bills_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo info = item.mChatInComeInfo;
        if (info == null) {
            return;
        }
        // A nonzero gold count is shown as it is with the gold-expense label; otherwise the
        // diamond count gets a plus sign and the diamond-income label. Example: gold 0 and
        // diamonds 12 give "+12", and gold 5 gives "5".
        helper.setVisible(R.id.rly_gold,true)
                .setText(R.id.tv_user_pro, info.getTargetNick() + "&" + info.getUserNick())
                .setText(R.id.tv_date, TimeUtils.getYearMonthDayHourMinuteSecond(info.getRecordTime()))
                .setText(R.id.tv_gold,info.getGoldNum() != 0 ? String.valueOf(info.getGoldNum()) : "+"+String.valueOf(info.getDiamondNum()))
                .setText(R.id.tv_bill_type, info.getGoldNum() != 0 ? mContext.getString(R.string.gift_expend_gold) : mContext.getString(R.string.gift_income_diamond));

        CircleImageView userView = helper.getView(R.id.user_avatar);
        CircleImageView proView = helper.getView(R.id.pro_avatar);
        // The user avatar goes to user_avatar and the target's avatar to pro_avatar; the nickname
        // text lists the target first, joined by &.
        ImageLoader.loadAvatar(mContext, info.getUserAvatar(), userView);
        ImageLoader.loadAvatar(mContext, info.getTargetAvatar(), proView);
    }
}
