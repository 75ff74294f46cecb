/*
 * Wraps the room-background endpoints as RxJava Singles over one Retrofit service that is built
 * with the model. The two list calls pass the raw ServiceResult on, so callers check success
 * themselves. The buy and give calls sign the request with the current uid and ticket from
 * AuthModel, run the balance check and unwrap the data. They then replace that data with a fixed
 * success text.
 */
package com.dratavan.xchat_android_core.decoration.backgroud;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Room backgrounds: the store, a user's backgrounds, buying and giving, paid in gold by the
 * server like cars and head wear.
 */
public class BackgroundModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);

    /**
     * The JVM initializes Helper once, on the first get() call, so the model is created lazily and
     * shared without locking.
     */
    private static final class Helper {
        public static final BackgroundModel INSTANCE = new BackgroundModel();
    }

    public static BackgroundModel get() {
        return Helper.INSTANCE;
    }

    public Single<ServiceResult<List<BgInfo>>> getBgList(String uid, String page, String pageSize) {
        return api.getBgList(uid, page, pageSize).compose(RxHelper.handleSchedulers());
    }

    /**
     * uid is text here, while buyBg and sendBg send the signed-in uid as a long.
     */
    public Single<ServiceResult<List<BgInfo>>> getBgListByUser(String uid) {
        return api.getBgListByUser(uid).compose(RxHelper.handleSchedulers());
    }

    public Single<String> buyBg(String bgId) {
        // Order matters: onCode works on the whole ServiceResult, so it must run before
        // handleBeanData reduces the result to its BgInfo, which the map then drops.
        return api.buyBg(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), bgId)
                .compose(BalanceNotEnoughExeption.onCode())
                .compose(RxHelper.handleBeanData())
                .map(bg -> "购买成功")
                .compose(RxHelper.handleSchedulers());
    }

    /** Buys the background for the user targetUid. */
    public Single<String> sendBg(String bgId, String targetUid) {
        // Same chain as buyBg; the giver comes from AuthModel and the receiver only from
        // targetUid.
        return api.giveBg(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), bgId, targetUid)
                .compose(BalanceNotEnoughExeption.onCode())
                .compose(RxHelper.handleBeanData())
                .map(bg -> "赠送成功")
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        @GET("background/store/list")
        Single<ServiceResult<List<BgInfo>>> getBgList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize);

        @GET("background/my/list")
        Single<ServiceResult<List<BgInfo>>> getBgListByUser(@Query("uid") String uid);

        @POST("background/buy")
        Single<ServiceResult<BgInfo>> buyBg(@Query("uid") long uid, @Query("ticket") String ticket, @Query("id") String id);

        @POST("background/give")
        Single<ServiceResult<BgInfo>> giveBg(@Query("uid") long uid, @Query("ticket") String ticket, @Query("id") String id, @Query("targetUid") String targetUid);
    }
}
