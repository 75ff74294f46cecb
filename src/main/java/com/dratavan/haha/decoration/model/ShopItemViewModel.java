/*
 * Fills one decoration shop row in a DecorationBinding and issues its purchase calls. The caller
 * sets the public item field for the row's kind (headWearInfo, carInfo or bgInfo), along with gift
 * and targetUser, and then calls the matching bind method. That method writes the day, price,
 * original price and buy texts and recomputes hasRedirect. Wherever a type code is taken, 1 is
 * headwear, 2 is car and 3 is background. buyHeadWear2 and bindRenew switch the bar to renewal
 * text, and clearPreview hides the preview layout.
 */
package com.dratavan.haha.decoration.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dratavan.haha.base.BaseViewModel;
import com.dratavan.haha.binding.DecorationBinding;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.decoration.backgroud.BackgroundModel;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public class ShopItemViewModel extends BaseViewModel {

    /**
     * Item fields are read without null checks, so any field a method uses must be set before that
     * method runs; the others may stay null.
     */
    public BgInfo bgInfo;
    public HeadWearInfo headWearInfo;
    public CarInfo carInfo;
    /**
     * Read only for gifts: its nick goes into the purchase tip and sets the length of the emphasis
     * span.
     */
    public UserInfo targetUser;
    /**
     * When true, each bind method shows goSendText as "赠送"; when false, bind leaves goSendText's
     * visibility unchanged except in the limited-label branch.
     */
    public boolean gift;
    /**
     * Every bind method resets this to false and sets it to true only when labelType is outside 0
     * to 2 and the item has a non-empty redirect link.
     */
    public boolean hasRedirect;

    private DecorationBinding binding;

    public ShopItemViewModel(DecorationBinding binding) {
        this.binding = binding;
    }

    /**
     * The success callback shows the renew days, price and "续费" text on the bar, so
     * headWearInfo must be set.
     */
    public Single<String> buyHeadWear2(long uid, String reason) {
        // Nothing changes on screen until the returned Single is subscribed and succeeds, and an
        // error leaves the bar as it was; the server's result string is not used.
        return HeadwearModel.get().buyHeadWear(uid, reason).doOnSuccess((Consumer<String>) result -> {
            binding.dayText.setText("/" + headWearInfo.getDays() + "天");
            binding.priceValueText.setText(headWearInfo.getRenewPrice() + "");
            binding.buyText.setText("续费");
        });
    }

    public Single<String> buyBg2() {
        // doOnError passes failures to ErrorConsumer and still forwards them to the subscriber;
        // bgInfo must be set.
        return BackgroundModel.get().buyBg(bgInfo.getId() + "").doOnError(new ErrorConsumer(true));
    }


    /**
     * Chooses the layout by labelType: 0 or 1 shows the days and price, 2 adds a struck-through
     * original price, and any other value shows limitDesc with the selected state. Unlike the
     * background and headwear binds, renewal here is status 3, and the buyButton text is set as
     * well.
     */
    public void bindCar() {
        // 判断是否设置跳转linkUrl
        hasRedirect = false;
        // Cleared first so that only the discount branch leaves an original price showing.
        binding.originalPriceText.setText("");

        // 是否为赠送
        if (gift) {
            binding.goSendText.setText("赠送");
            binding.goSendText.setVisibility(View.VISIBLE);
        }
        // Default day text, e.g. 30 days gives "/30天"; the limited-label branch replaces it with
        // limitDesc.
        binding.dayText.setText("/" + carInfo.getDays() + "天");

        if (carInfo.getLabelType() == 0 || carInfo.getLabelType() == 1) {
            binding.setIsSelected(false);
            binding.dayText.setText("/" + carInfo.getDays() + "天");
            // 续费
            if (carInfo.getStatus() == 3) {
                // Status 3 shows the renew price with "续费"; any other status shows the regular
                // price with "购买".
                binding.priceValueText.setText(carInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
                binding.buyButton.setText("续费");
            } else {
                binding.priceValueText.setText(carInfo.getPrice() + "");
                binding.buyText.setText("购买");
                binding.buyButton.setText("购买");
            }
        } else if (carInfo.getLabelType() == 2) {
            // 普通优惠
            binding.setIsSelected(false);
            binding.dayText.setText("/" + carInfo.getDays() + "天");
            // Example: an original price of 120 with 30 days gives "120/30天" beside the current
            // price.
            binding.originalPriceText.setText(carInfo.getOriginalPrice() + "/" + carInfo.getDays() + "天");
            // setFlags replaces the paint's whole flag set with strike-through.
            binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 续费
            if (carInfo.getStatus() == 3) {
                binding.priceValueText.setText(carInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
                binding.buyButton.setText("续费");
            } else {
                binding.priceValueText.setText(carInfo.getPrice() + "");
                binding.buyText.setText("购买");
                binding.buyButton.setText("购买");
            }
        } else {
            // For labels outside 0 to 2, a redirect link turns goSendText into "去看看"; with no
            // link, goSendText is hidden even when gift made it visible.
            if (!TextUtils.isEmpty(carInfo.getRedirectLink())) {
                hasRedirect = true;
                binding.goSendText.setText("去看看");
            } else {
                binding.goSendText.setVisibility(View.GONE);
            }
            binding.dayText.setText(carInfo.getLimitDesc());
            binding.setIsSelected(true);
        }
    }

    /**
     * Follows the same layout rules as bindCar, but renewal is status 1, and only buyText, not
     * buyButton, gets the "续费" or "购买" text.
     */
    public void bindBg() {
        hasRedirect = false;
        binding.originalPriceText.setText("");

        // 是否为赠送
        if (gift) {
            binding.goSendText.setText("赠送");
            binding.goSendText.setVisibility(View.VISIBLE);
        }


        if (bgInfo.getLabelType() == 0 || bgInfo.getLabelType() == 1) {   // 商城在售
            binding.setIsSelected(false);
            binding.dayText.setText("/" + bgInfo.getDays() + "天");
            // 续费
            if (bgInfo.getStatus() == 1) {
                binding.priceValueText.setText(bgInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
            } else {
                binding.priceValueText.setText(bgInfo.getPrice() + "");
                binding.buyText.setText("购买");
            }
        } else if (bgInfo.getLabelType() == 2) {    // 普通优惠
            binding.setIsSelected(false);
            binding.dayText.setText("/" + bgInfo.getDays() + "天");
            binding.originalPriceText.setText(bgInfo.getOriginalPrice() + "/" + bgInfo.getDays() + "天");
            binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 续费
            if (bgInfo.getStatus() == 1) {
                binding.priceValueText.setText(bgInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
            } else {
                binding.priceValueText.setText(bgInfo.getPrice() + "");
                binding.buyText.setText("购买");
            }
        } else {
            // As in bindCar, hasRedirect becomes true only here, when the redirect link is
            // non-empty.
            if (!TextUtils.isEmpty(bgInfo.getRedirectLink())) {
                hasRedirect = true;
                binding.goSendText.setText("去看看");
            } else {
                binding.goSendText.setVisibility(View.GONE);
            }
            // 不是普通 或者 商城在售
            binding.dayText.setText(bgInfo.getLimitDesc());
            binding.setIsSelected(true);
        }
    }

    /**
     * Follows the same layout rules as bindBg, with renewal at status 1, after first loading the
     * headwear picture into headWearView.
     */
    public void bindHeadWear() {
        // 判断是否设置跳转linkUrl
        hasRedirect = false;
        binding.originalPriceText.setText("");
        // 是否为赠送
        if (gift) {
            binding.goSendText.setText("赠送");
            binding.goSendText.setVisibility(View.VISIBLE);
        }

        // The picture is loaded for every label type, before any text is written.
        NobleUtil.loadStoreHeadWear(headWearInfo.getPic(), binding.headWearView);

        binding.dayText.setText("/" + headWearInfo.getDays() + "天");
        if (headWearInfo.getLabelType() == 0 || headWearInfo.getLabelType() == 1) {   // 商城在售
            binding.setIsSelected(false);
            binding.dayText.setText("/" + headWearInfo.getDays() + "天");
            // 续费
            if (headWearInfo.getStatus() == 1) {
                binding.priceValueText.setText(headWearInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
            } else {
                binding.priceValueText.setText(headWearInfo.getPrice() + "");
                binding.buyText.setText("购买");
            }
        } else if (headWearInfo.getLabelType() == 2) {    // 普通优惠
            binding.setIsSelected(false);
            binding.dayText.setText("/" + headWearInfo.getDays() + "天");
            binding.originalPriceText.setText(headWearInfo.getOriginalPrice() + "/" + headWearInfo.getDays() + "天");
            binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 续费
            if (headWearInfo.getStatus() == 1) {
                binding.priceValueText.setText(headWearInfo.getRenewPrice() + "");
                binding.buyText.setText("续费");
            } else {
                binding.priceValueText.setText(headWearInfo.getPrice() + "");
                binding.buyText.setText("购买");
            }
        } else {
            if (!TextUtils.isEmpty(headWearInfo.getRedirectLink())) {
                hasRedirect = true;
                binding.goSendText.setText("去看看");
            } else {
                binding.goSendText.setVisibility(View.GONE);
            }
            binding.dayText.setText(headWearInfo.getLimitDesc());
            binding.setIsSelected(true);
        }
    }

    /**
     * Builds the confirmation text for type 1 (headwear), 2 (car) or 3 (background); any other
     * type yields an empty string. isBuy picks "您将购买" over "您将续费", but a gift ignores isBuy and
     * names targetUser instead. Example: buying an item named X with 30 days gives "您将购买“X”", then
     * a new line and "有效期30天".
     */
    @NonNull
    public SpannableString buildPurchaseTip(int type, boolean isBuy, boolean isGift) {
        String text = "";
        String purchase = "您将续费“";
        if (isBuy) {
            purchase = "您将购买“";
        }
        if (type == 1) {
            text = isGift ?
                    "您将赠送" + targetUser.getNick() + "“" + (headWearInfo.getName()) + "”\n"
                            + ("有效期" + headWearInfo.getDays() + "天") :
                    purchase + headWearInfo.getName() + "”\n"
                            + ("有效期" + headWearInfo.getDays() + "天");
        } else if (type == 2) {
            text = isGift ?
                    "您将赠送" + targetUser.getNick() + "“" + (carInfo.getName()) + "”\n"
                            + ("有效期" + carInfo.getDays() + "天") :
                    purchase + carInfo.getName() + "”\n"
                            + ("有效期" + carInfo.getDays() + "天");
        } else if (type == 3) {
            text = isGift ?
                    "您将赠送" + targetUser.getNick() + "“" + (bgInfo.getName()) + "”\n"
                            + ("有效期" + bgInfo.getDays() + "天") :
                    purchase + bgInfo.getName() + "”\n"
                            + ("有效期" + bgInfo.getDays() + "天");
        }
        SpannableString spannable = new SpannableString(text);
        // The gift text starts with the four characters "您将赠送", so offsets 4 to 4 plus the nick
        // length cover the nick. For example, a 3-character nick gets spans on 4 to 7, drawn 1.2
        // times larger in #333333.
        if (isGift) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // With INCLUSIVE_EXCLUSIVE, text inserted at the nick's start takes the style, and
            // text inserted at its end does not.
            spannable.setSpan(sizeSpan, 4, 4 + targetUser.getNick().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpan, 4, targetUser.getNick().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public void clearPreview() {
        // Does nothing when detailLayout is null, so effectView is touched only when it exists.
        if (binding.detailLayout != null) {
            binding.effectView.stopAnimation(true);
            binding.effectView.setImageDrawable(null);
            binding.detailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the same renewal texts as buyHeadWear2's success step, for headwear only;
     * headWearInfo must be set.
     */
    public void bindRenew() {
        binding.dayText.setText("/" + headWearInfo.getDays() + "天");
        binding.priceValueText.setText(headWearInfo.getRenewPrice() + "");
        binding.buyText.setText("续费");
    }

    /**
     * Returns the redirect link of the item for type 1, 2 or 3 and null for any other type; the
     * matching item field must be non-null.
     */
    public String getRedirectLinkByType(int type) {
        return type == 1 ? headWearInfo.getRedirectLink()
                : type == 2 ? carInfo.getRedirectLink()
                : type == 3 ? bgInfo.getRedirectLink()
                : null;
    }

}
