/*
 * Wraps the purse, charge-product, charge, gold-exchange, redeem-code and SMS-verify endpoints as
 * RxJava Singles and keeps one in-memory copy of the user's wallet. Each endpoint method passes
 * the server's ServiceResult envelope through RxHelper.handleBeanData to yield the bare payload,
 * adding the session ticket from AuthModel where the endpoint takes one. Besides the setter, only
 * the wallet reload, exchangeGold and minusGold touch the cached wallet, and only the reload and
 * minusGold post UpdateWalletInfoEvent.
 */
package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.pay.bean.ChargeRecord;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.RecieveGiftKnapMsgEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The wallet: the current purse (gold, diamonds), the charge products and charge requests.
 * A charge request is only recorded: gold comes in when the payment is made, never from here.
 */
public class PayModel extends BaseModel {

    /**
     * One Retrofit proxy of Api, built through RxNet when the singleton is created and shared by
     * every request.
     */
    private final Api api = RxNet.create(Api.class);
    /**
     * The last wallet reloaded, returned by an exchange or adjusted locally; null until one of
     * those has run.
     */
    private WalletInfo currentWalletInfo;

    /**
     * Holder class: the instance is created on the first get(), and class loading makes that
     * creation happen only once.
     */
    private static final class Helper {
        public static final PayModel INSTANCE = new PayModel();
    }

    public static PayModel get() {
        return Helper.INSTANCE;
    }

    public WalletInfo getCurrentWalletInfo() {
        return currentWalletInfo;
    }

    public void setCurrentWalletInfo(WalletInfo walletInfo) {
        this.currentWalletInfo = walletInfo;
    }

    /**
     * The purse of the signed-in user; cacheControl goes out as the Cache-Control header.
     */
    public Single<WalletInfo> getWalletInfo(long uid, String cacheControl) {
        // The ticket is read when this method is called, not when the Single is subscribed, so a
        // Single kept across a sign-in change still carries the old ticket.
        return api.getWalletInfo(cacheControl, uid, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Reloads the purse into the current wallet and tells the screens showing it.
     */
    public void getWalletInfo(long uid) {
        // "no-cache" asks for a fresh purse instead of a cached response; on failure only a log
        // line is written, the cached wallet stays as it was and no event is posted.
        getWalletInfo(uid, "no-cache").subscribe(info -> {
            setCurrentWalletInfo(info);
            EventBus.getDefault().post(new UpdateWalletInfoEvent());
        }, throwable -> Logger.e("获取钱包失败: " + throwable.getMessage()));
    }

    public Single<List<ChargeBean>> getChargeList(int channel) {
        return api.getChargeList(channel)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Applies for a charge of the product through the pay channel. The server records it unpaid.
     */
    public Single<ChargeRecord> applyCharge(String chargeProdId, String payChannel) {
        return api.applyCharge(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), chargeProdId, payChannel)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Takes gold just spent off the current wallet, so screens show it before the next reload.
     */
    public void minusGold(int price) {
        // Without a loaded wallet there is nothing to adjust, so no event is posted either.
        if (currentWalletInfo == null) {
            return;
        }
        // For example 100 gold less a price of 30 leaves 70; the next reload replaces this local
        // figure with the server's.
        currentWalletInfo.setGoldNum(currentWalletInfo.getGoldNum() - price);
        EventBus.getDefault().post(new UpdateWalletInfoEvent());
    }

    /**
     * Tells the gift panel that giftNum knapsack gifts were sent.
     */
    public void changeGiftKnapMsg(int giftNum) {
        // Only posts the count as an event; no wallet or server state changes here.
        EventBus.getDefault().post(new RecieveGiftKnapMsgEvent(giftNum));
    }

    public Single<WalletInfo> exchangeGold(int diamondNum, String paymentPwd) {
        // doOnSuccess sits after handleBeanData, so it caches the unwrapped WalletInfo the server
        // returns after the exchange; unlike the reload, it posts no UpdateWalletInfoEvent.
        return api.exchangeGold(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), diamondNum, paymentPwd)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::setCurrentWalletInfo)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<Integer> requestCDKeyCharge(String code) {
        // Returns the server's integer result unwrapped and leaves the cached wallet untouched.
        return api.requestCDKeyCharge(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), code)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<String> verifyCode(String phone, String code) {
        return api.verifyCode(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), phone, code)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        @GET("purse/query")
        Single<ServiceResult<WalletInfo>> getWalletInfo(@Header("Cache-Control") String cacheControl, @Query("uid") long uid, @Query("ticket") String ticket);

        @GET("chargeprod/list")
        Single<ServiceResult<List<ChargeBean>>> getChargeList(@Query("channelType") int channel);

        @POST("charge/apply")
        Single<ServiceResult<ChargeRecord>> applyCharge(@Query("uid") long uid, @Query("ticket") String ticket, @Query("chargeProdId") String chargeProdId, @Query("payChannel") String payChannel);

        @FormUrlEncoded
        @POST("change/gold")
        Single<ServiceResult<WalletInfo>> exchangeGold(@Query("uid") long uid, @Query("ticket") String ticket, @Query("diamondNum") int diamondNum, @Field("paymentPwd") String paymentPwd);

        @POST("redeemcode/use")
        Single<ServiceResult<Integer>> requestCDKeyCharge(@Query("uid") long uid, @Query("ticket") String ticket, @Query("code") String code);

        @POST("acc/sms/verify")
        Single<ServiceResult<String>> verifyCode(@Query("uid") long uid, @Query("ticket") String ticket, @Query("phone") String phone, @Query("code") String code);
    }
}
