/*
 * Fills type 2 gift expense rows from mGiftExpendInfo with a minus-signed gold amount, the
 * recipient's nickname after a fixed label, the gift name and picture, a gold unit and a gold coin
 * icon.
 */
package com.dratavan.haha.ui.bills.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

public class GiftExpendAdapter extends BillBaseAdapter {
    public GiftExpendAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_expend_gift_item);
    }

    @Override
    public void bindContent(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo info = item.mGiftExpendInfo;
        if (info == null) {
            return;
        }
        // The record time is shown as HH:mm:ss only; the yyyy-MM-dd date is what type 1 title rows
        // show.
        helper.setText(R.id.tv_gift_income, "-" + info.getGoldNum())
                .setText(R.id.tv_send_name, "收礼人 " + info.getTargetNick())
                .setText(R.id.tv_user_name, info.getGiftName())
                .setText(R.id.tv_diamond_unit, "金币")
                .setText(R.id.gift_date, TimeUtils.getDateTimeString(info.getRecordTime(), "HH:mm:ss"))
                .setImageResource(R.id.image, R.drawable.ic_gold_coin_small);
        // The gift picture, not a user avatar, is loaded into img_avatar.
        ImageView imageView = helper.getView(R.id.img_avatar);
        ImageLoader.loadImage(mContext, info.getGiftPic(), imageView);
    }
}
