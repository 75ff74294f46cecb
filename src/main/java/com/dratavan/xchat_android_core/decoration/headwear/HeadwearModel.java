/*
 * Wraps the head wear endpoints as RxJava Singles over one shared Retrofit service. The two list
 * calls pass the raw ServiceResult on for the caller to check. Buying and giving sign the request
 * with the current uid and ticket, run the balance check, unwrap the data and replace it with a
 * fixed success text. Wearing unwraps the server's String without a balance check and emits it as
 * it is.
 */
package com.dratavan.xchat_android_core.decoration.headwear;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Head wear: the store, a user's head wear, buying or renewing, giving and wearing. Buying and
 * giving are paid in gold by the server (2103 when the gold is not enough).
 */
public class HeadwearModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);

    /**
     * Initialized by the JVM on the first get() call, once, so every caller shares one model
     * without locking.
     */
    private static final class Helper {
        public static final HeadwearModel INSTANCE = new HeadwearModel();
    }

    public static HeadwearModel get() {
        return Helper.INSTANCE;
    }

    public Single<ServiceResult<List<HeadWearInfo>>> getStoreHeadWearList(long uid, String page, String pageSize) {
        return api.getStoreHeadWearList(uid, page, pageSize).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<HeadWearInfo>>> getHeadWearList(long uid) {
        return api.getHeadWearList(uid).compose(RxHelper.handleSchedulers());
    }

    /** Buys the head wear (type 1) or renews it (type 2). */
    public Single<String> buyHeadWear(long headwearId, String type) {
        // onCode must see the whole ServiceResult, so it comes before handleBeanData; the map
        // after that drops the HeadWearInfo and keeps only the text.
        return api.buyHeadWear(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), headwearId, type)
                .compose(BalanceNotEnoughExeption.onCode())
                .compose(RxHelper.handleBeanData())
                .map(headWear -> "购买成功")
                .compose(RxHelper.handleSchedulers());
    }

    /** Buys the head wear for the user targetUid. */
    public Single<String> sendHeadWear(String headwearId, String targetUid) {
        // headwearId is a String here but a long in buyHeadWear; both go out as the query
        // parameter headwearId.
        return api.giveHeadWear(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), headwearId, targetUid)
                .compose(BalanceNotEnoughExeption.onCode())
                .compose(RxHelper.handleBeanData())
                .map(headWear -> "赠送成功")
                .compose(RxHelper.handleSchedulers());
    }

    /** Wears the head wear; "0" takes it off. */
    public Single<String> userMyHeadWear(String headwearId) {
        // There is no map step: subscribers receive the String data the server returned, because
        // handleBeanData turns ServiceResult<String> into String.
        return api.useHeadWear(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), headwearId)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        @GET("headwear/store/list")
        Single<ServiceResult<List<HeadWearInfo>>> getStoreHeadWearList(@Query("uid") long uid, @Query("page") String page, @Query("pageSize") String pageSize);

        @GET("headwear/my/list")
        Single<ServiceResult<List<HeadWearInfo>>> getHeadWearList(@Query("uid") long uid);

        @POST("headwear/buy")
        Single<ServiceResult<HeadWearInfo>> buyHeadWear(@Query("uid") long uid, @Query("ticket") String ticket, @Query("headwearId") long headwearId, @Query("type") String type);

        @POST("headwear/give")
        Single<ServiceResult<HeadWearInfo>> giveHeadWear(@Query("uid") long uid, @Query("ticket") String ticket, @Query("headwearId") String headwearId, @Query("targetUid") String targetUid);

        /**
         * The endpoint's data is a String, which userMyHeadWear passes straight through.
         */
        @POST("headwear/use")
        Single<ServiceResult<String>> useHeadWear(@Query("uid") long uid, @Query("ticket") String ticket, @Query("headwearId") String headwearId);
    }
}
