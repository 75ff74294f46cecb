/*
 * Shows a room ranking list; each row has a nick, gender, amount, avatar, level icon, rank number
 * and ID. The same rows serve contribution and charm rankings: setCharmMode switches the amount
 * suffix and which level URL is loaded for rows bound after the call. Icons and colours are
 * resolved once in the constructor and shared by all rows.
 */
package com.dratavan.haha.avroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;

import java.math.BigDecimal;

public class RoomConsumeListAdapter extends BaseQuickAdapter<ConsumeInfo.RankingsBean, BaseViewHolder> {

    private Drawable maleIcon;
    private Drawable femaleIcon;
    private int whiteColor;
    private int titleColor;
    private int pinkColor;
    private int yellowColor;
    private int blueColor;
    /**
     * Defaults to false, so contribution suffixes and the experience level icon are used until
     * setCharmMode(true).
     */
    private boolean charmMode;
    private String contributionLabel;

    public void setCharmMode(boolean charmMode) {
        this.charmMode = charmMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeInfo.RankingsBean item) {
        bindRanking(helper, item);
    }

    public RoomConsumeListAdapter(Context context) {
        super(R.layout.list_item_room_consume);
        this.maleIcon = context.getResources().getDrawable(R.drawable.icon_man);
        this.femaleIcon = context.getResources().getDrawable(R.drawable.icon_female);
        this.whiteColor = ContextCompat.getColor(context, R.color.white);
        this.titleColor = ContextCompat.getColor(context, R.color.color_1A1A1A);
        this.pinkColor = ContextCompat.getColor(context, R.color.color_ff5ff2);
        this.yellowColor = ContextCompat.getColor(context, R.color.color_ffc107);
        this.blueColor = ContextCompat.getColor(context, R.color.color_339cfe);
        contributionLabel = context.getString(R.string.contribution_value);
    }

    protected void bindRanking(BaseViewHolder helper, ConsumeInfo.RankingsBean item) {
        if (item == null) {
            return;
        }
        Log.i(TAG, "convert: " + item);
        helper.setText(R.id.nick, item.getNick())
                .setImageDrawable(R.id.gender, item.getGender() == 1 ? maleIcon : femaleIcon);
        TextView coin = helper.getView(R.id.coin_text);
        // Amounts of 10000 and above are shown in 万 rounded half-up to one decimal: 12345 gives
        // 1.2345, shown as "1.2万贡献", and 15500 gives "1.6万贡献". Smaller amounts show as they are,
        // so 9999 gives "9999贡献".
        if (item.getGoldAmount() >= 10000) {
            double value = BigDecimal.valueOf(item.getGoldAmount() / 10000.0d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            coin.setText(charmMode ? String.valueOf(value) + "万魅力" : String.valueOf(value) + "万贡献");
        } else {
            if (charmMode) {
                coin.setText(String.valueOf(item.getGoldAmount()) + "魅力");
            } else {
                coin.setText(String.valueOf(item.getGoldAmount()) + "贡献");
            }
        }
        ImageView avatar = helper.getView(R.id.avatar);
        ImageLoader.loadCircle(mContext, item.getAvatar(), avatar, true);
        ImageView levelView = helper.getView(R.id.iv_level);
        if (charmMode) {
            ImageLoader.loadImage(mContext, item.getCharmUrl(), levelView);
        } else {
            ImageLoader.loadImage(mContext, item.getExperUrl(), levelView);
        }
        TextView auctionNumberText = helper.getView(R.id.auction_number_text);
        // The rank label is the adapter position plus 3, so the row at position 0 shows "3".
        auctionNumberText.setText(String.valueOf(helper.getAdapterPosition() + 3));
        helper.setText(R.id.tv_id, "ID:" + item.getErbanNo());
        // Members with a pretty number get the badge and a highlighted nick colour; others get the
        // plain colour, so recycled rows don't keep the highlight.
        helper.setVisible(R.id.iv_beautiful_number_room_consume, item.isHasPrettyNo());
        helper.setTextColor(R.id.nick, ContextCompat.getColor(mContext, item.isHasPrettyNo() ? R.color.color_EB5335 : R.color.color_333333));
    }
}
