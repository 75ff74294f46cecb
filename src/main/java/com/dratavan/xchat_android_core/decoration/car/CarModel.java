/*
 * Wraps the car endpoints as RxJava Singles through one shared Retrofit service. The list, buy and
 * drive calls return the raw ServiceResult after scheduling only, so callers must check success
 * and any balance error themselves. Only sendCar runs the balance check, unwraps the data and maps
 * it to a fixed success text. Signed calls read the current user's uid and ticket from AuthModel
 * at the moment the method is called.
 */
package com.dratavan.xchat_android_core.decoration.car;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Cars (room entry effects): the store, a user's garage, buying or renewing, giving and driving.
 * Buying and giving are paid in gold by the server (2103 when the gold is not enough).
 */
public class CarModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);

    /**
     * Initialized by the JVM on the first get() call, once, so every caller shares one model
     * without locking.
     */
    private static final class Helper {
        public static final CarModel INSTANCE = new CarModel();
    }

    public static CarModel get() {
        return Helper.INSTANCE;
    }

    public Single<ServiceResult<List<CarInfo>>> getStoreCars(long uid, String page, String pageSize) {
        return api.getStoreCars(uid, page, pageSize).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<List<CarInfo>>> getUserCars(long uid) {
        return api.getUserCars(uid).compose(RxHelper.handleSchedulers());
    }

    /** The signed-in user's garage. */
    public Single<ServiceResult<List<CarInfo>>> getMyCars() {
        // Reads the current uid on each call, so after a change of account it lists the new user's
        // cars.
        return getUserCars(AuthModel.get().getCurrentUid());
    }

    /** Buys the car, or renews it when it is owned already. */
    public Single<ServiceResult<CarInfo>> buyThisCar(int carId) {
        // Unlike sendCar there is no balance check here; a 2103 reply reaches the caller inside
        // the ServiceResult.
        return api.buyCar(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), carId)
                .compose(RxHelper.handleSchedulers());
    }

    /** Drives the car in rooms; carId 0 stops driving. */
    public Single<ServiceResult<String>> driveThisCar(int carId) {
        return api.driveCar(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), carId)
                .compose(RxHelper.handleSchedulers());
    }

    /** Buys the car for the user targetUid. */
    public Single<String> sendCar(String targetUid, String carId) {
        // The arguments come in as (targetUid, carId), but the endpoint takes carId first; this
        // call reorders them, so keep both orders in mind when editing.
        return api.giveCar(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), carId, targetUid)
                .compose(BalanceNotEnoughExeption.onCode())
                .compose(RxHelper.handleBeanData())
                .map(car -> "赠送成功")
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        @GET("car/store/list")
        Single<ServiceResult<List<CarInfo>>> getStoreCars(@Query("uid") long uid, @Query("page") String page, @Query("pageSize") String pageSize);

        @GET("car/my/list")
        Single<ServiceResult<List<CarInfo>>> getUserCars(@Query("uid") long uid);

        @POST("car/buy")
        Single<ServiceResult<CarInfo>> buyCar(@Query("uid") long uid, @Query("ticket") String ticket, @Query("carId") int carId);

        /**
         * carId and targetUid are strings here, while buy and drive take an int carId.
         */
        @POST("car/give")
        Single<ServiceResult<CarInfo>> giveCar(@Query("uid") long uid, @Query("ticket") String ticket, @Query("carId") String carId, @Query("targetUid") String targetUid);

        @POST("car/drive")
        Single<ServiceResult<String>> driveCar(@Query("uid") long uid, @Query("ticket") String ticket, @Query("carId") int carId);
    }
}
