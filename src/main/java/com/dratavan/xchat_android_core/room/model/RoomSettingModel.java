/*
 * Sends room-settings requests to the server and returns the results as RxJava streams or through
 * a callback. The constructor builds the nested RoomSettingService with RxNet.create, and each
 * public method calls one endpoint of it. The request runs and is disposed on the io scheduler,
 * and results are observed on the Android main thread. The three Single methods also pass request
 * errors through the base class's common exception function and use getSingleFunction to turn the
 * ServiceResult wrapper into its payload.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RoomSettingModel extends BaseMvpModel {

    /**
     * Built once in the constructor and shared by every request method, so all calls go through
     * this one proxy.
     */
    private final RoomSettingService mRoomSettingService;

    public RoomSettingModel() {
        mRoomSettingService = RxNet.create(RoomSettingService.class);
    }

    /**
     * The returned Single emits the tag list itself, not the ServiceResult, because
     * getSingleFunction turns each response into its payload.
     */
    public Single<List<RoomSettingTabInfo>> requestTagAll(String deviceId) {
        // onErrorResumeNext sits before flatMap, so only failures of the request itself go through
        // the common exception function, not errors raised while unwrapping the result.
        return mRoomSettingService.requestTagAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getSingleCommonExceptionFunction())
                .flatMap(getSingleFunction())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String roomPwd, String publicChatSwitch, int tagId, long uid, String location, boolean hasAnimation, int liveQuality) {
        // Arguments reach the service in position order, so publicChatSwitch is sent as the
        // roomTag form field; several neighbouring parameters are Strings, and swapping them still
        // compiles while sending the wrong fields.
        return mRoomSettingService.updateRoomInfo(title, roomDesc, introduction, roomPwd, publicChatSwitch, tagId, uid, hasAnimation, liveQuality)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getSingleCommonExceptionFunction())
                .flatMap(getSingleFunction())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as updateRoomInfo, but it posts to room/updateByAdmin with the edited room's
     * roomUid as the first field.
     */
    public Single<RoomInfo> updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String roomPwd,
                                     String publicChatSwitch, int tagId, long erbanNo, String location, boolean hasAnimation,
                                     int liveQuality) {
        return mRoomSettingService.updateByAdmin(roomUid, title, roomDesc, introduction, roomPwd, publicChatSwitch, tagId,
                erbanNo, hasAnimation, liveQuality)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getSingleCommonExceptionFunction())
                .flatMap(getSingleFunction())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No error function or payload unwrapping is applied here; the Observable of ServiceResult and
     * the callback both go to the inherited execute, and emissions arrive on the main thread.
     */
    public void requestRoomInfoFromService(String erbanNo, final CallBack<RoomInfo> callBack) {
        execute(mRoomSettingService.requestRoomInfoFromService(erbanNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), callBack);
    }

    public interface RoomSettingService {
        @POST("room/tag/all")
        Single<ServiceResult<List<RoomSettingTabInfo>>> requestTagAll();

        @FormUrlEncoded
        @POST("room/update")
        Single<ServiceResult<RoomInfo>> updateRoomInfo(@Field("title") String title,
                                                      @Field("roomDesc") String roomDesc,
                                                      @Field("introduction") String introduction,
                                                      @Field("roomPwd") String roomPwd,
                                                      @Field("roomTag") String publicChatSwitch,
                                                      @Field("tagId") int tagId,
                                                      @Field("uid") long uid,
                                                      @Field("hasAnimationEffect") boolean hasAnimation,
                                                      @Field("audioQuality") int liveQuality);

        @FormUrlEncoded
        @POST("room/updateByAdmin")
        Single<ServiceResult<RoomInfo>> updateByAdmin(@Field("roomUid") long roomUid,
                                                     @Field("title") String title,
                                                     @Field("roomDesc") String roomDesc,
                                                     @Field("introduction") String introduction,
                                                     @Field("roomPwd") String roomPwd,
                                                     @Field("roomTag") String publicChatSwitch,
                                                     @Field("tagId") int tagId,
                                                     @Field("uid") long uid,
                                                     @Field("hasAnimationEffect") boolean hasAnimation,
                                                     @Field("audioQuality") int liveQuality);

        /**
         * This is the only endpoint that returns an Observable, and requestRoomInfoFromService
         * passes it to execute; the argument goes out as the uid query parameter.
         */
        @GET("room/get")
        Observable<ServiceResult<RoomInfo>> requestRoomInfoFromService(@Query("uid") String erbanNo);
    }
}
