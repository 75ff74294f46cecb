/*
 * Gives the box feature its server calls: buying keys, reading the user's key info, listing prizes
 * and draw records, fetching the rule image config and opening boxes. Each method takes a Retrofit
 * Single from the private Api interface and fills in the current user's uid from AuthModel where
 * the endpoint needs it. It then composes RxHelper transformers for threading and, for most calls,
 * reduces ServiceResult to its data. One shared instance is reached through get().
 */
package com.dratavan.xchat_android_core.room.box;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.ConfigImgUrl;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class BoxModel extends BaseModel implements IBoxModel {

    /**
     * Retrofit proxy, built once in the constructor.
     */
    private Api api;

    /**
     * Holder class: its static field is created when get() first touches it, and class
     * initialisation runs only once, so every caller shares one BoxModel.
     */
    private static class BoxModelHelper {
        private static IBoxModel instance = new BoxModel();
    }

    public static IBoxModel get() {
        return BoxModel.BoxModelHelper.instance;
    }

    private BoxModel() {
        api = RxNet.create(Api.class);
    }


    @Override
    public Single<ConfigImgUrl> getRule() {
        return api.getRule()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Reads the current room's uid from AvRoomDataManager at call time, so mCurrentRoomInfo must
     * already be set. If it is null, the call throws before any request is made.
     */
    @Override
    public Single<OpenBoxResult> openBox(int keyNum, boolean sendMessage) {
        return api.openBox(keyNum, sendMessage, AuthModel.get().getCurrentUid(), AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Returns the raw ServiceResult without handleBeanData, so the caller must check success and
     * read the list itself; getPrizes does the same.
     */
    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getPrizeRecord(int page, int pageSize, String sortType, long uid) {
        return api.getPrizeRecord(page, pageSize, sortType, uid)
                .compose(RxHelper.handleSchedulers());
    }


    /**
     * Unwraps the result by hand so that result code 2103 becomes a BalanceNotEnoughExeption that
     * callers can tell apart. A success with null data does not count as success; it falls to the
     * generic error, whose message comes from RxHelper.getValidMessage.
     */
    @Override
    public Single<KeyInfo> buyKey(int keyNum) {
        return api.buyKey(keyNum, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<KeyInfo>, SingleSource<KeyInfo>>() {
                    @Override
                    public SingleSource<KeyInfo> apply(ServiceResult<KeyInfo> keyInfoServiceResult) throws Exception {
                        if (keyInfoServiceResult.isSuccess() && keyInfoServiceResult.getData() != null) {
                            return Single.just(keyInfoServiceResult.getData());
                        } else if (keyInfoServiceResult.getCode() == 2103) {
                            return Single.error(new BalanceNotEnoughExeption("余额不足"));
                        } else {
                            return Single.error(new Throwable(RxHelper.getValidMessage(keyInfoServiceResult)));
                        }
                    }
                });
    }

    @Override
    public Single<KeyInfo> getKeyInfo() {
        return api.getKeyInfo(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.handleBeanData());
    }

    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getPrizes() {
        return api.getPrizes()
                .compose(RxHelper.handleSchedulers());
    }


    private interface Api {
        @FormUrlEncoded
        @POST("box/buykey")
        Single<ServiceResult<KeyInfo>> buyKey(@Field("keyNum") int keyNum,
                                         @Field("uid") long uid);

        @GET("box/userkey")
        Single<ServiceResult<KeyInfo>> getKeyInfo(@Query("uid") long uid);

        @GET("box/prizes")
        Single<ServiceResult<List<PrizeInfo>>> getPrizes();

        @GET("box/drawrecord")
        Single<ServiceResult<List<PrizeInfo>>> getPrizeRecord(@Query("page") int page,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("sortType") String sortType,
                                                         @Query("uid") long uid);

        @GET("box/configimgurl")
        Single<ServiceResult<ConfigImgUrl>> getRule();

        @FormUrlEncoded
        @POST("box/draw")
        Single<ServiceResult<OpenBoxResult>> openBox(@Field("keyNum") int keyNum,
                                                @Field("sendMessage") boolean sendMessage,
                                                @Field("uid") long uid,
                                                @Field("roomUid") long roomUid);
    }
}
