/*
 * Fills type 2 gift income rows from mGiftInComeInfo in the same row layout as the expense
 * adapter. Each row shows a plus-signed diamond amount, the sender's nickname, the gift name and
 * picture, and a jewel icon.
 */
package com.dratavan.haha.ui.bills.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class GiftIncomeAdapter extends BillBaseAdapter {
    public GiftIncomeAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_expend_gift_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo info = item.mGiftInComeInfo;
        if (info == null) {
            return;
        }
        // Shows the time of day only, as HH:mm:ss. tv_diamond_unit is not set here, so it keeps
        // what the layout gives it.
        helper.setText(R.id.tv_gift_income, "+" + info.getDiamondNum())
                .setText(R.id.tv_send_name, "送礼人: " + info.getTargetNick())
                .setText(R.id.tv_user_name, info.getGiftName())
                .setText(R.id.gift_date, TimeUtils.getDateTimeString(info.getRecordTime(), "HH:mm:ss"))
                .setImageResource(R.id.image, R.drawable.ic_jewek_small);
        // img_avatar receives the gift picture.
        ImageView imageView = helper.getView(R.id.img_avatar);
        ImageLoader.loadImage(mContext, info.getGiftPic(), imageView);
    }
}
