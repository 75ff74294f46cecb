/*
 * Retrofit endpoint declarations for room data. Each method issues a GET and sends its arguments
 * as query parameters. Each returns an Observable of a ServiceResult wrapper, the type that
 * RxHelper2's transformers unwrap into data or typed errors.
 */
package com.dratavan.haha.utils.net;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RoomApi {

    @GET("room/get")
    Observable<ServiceResult<RoomInfo>> getRoomInfo(@Query("uid") String uid);

    /**
     * Takes the same query parameters as getReceiveRankings and differs only in path; page,
     * pageSize and type are strings and are sent unchanged.
     */
    @GET("room/rankings")
    Observable<ServiceResult<ConsumeInfo>> getRoomRankings(@Query("roomUid") String roomUid,
                                                          @Query("page") String page,
                                                          @Query("pageSize") String pageSize,
                                                          @Query("type") String type);

    @GET("room/receive/rankings")
    Observable<ServiceResult<ConsumeInfo>> getReceiveRankings(@Query("roomUid") String roomUid,
                                                             @Query("page") String page,
                                                             @Query("pageSize") String pageSize,
                                                             @Query("type") String type);

}
