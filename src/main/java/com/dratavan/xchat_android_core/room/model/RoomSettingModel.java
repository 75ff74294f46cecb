package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.android.b.a;
import io.reactivex.r;
import io.reactivex.y;

import java.util.List;

import retrofit2.b.c;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;

/**
 * Room settings requests. Each instance builds its own RoomSettingService through RxNet in the
 * constructor.
 */
public class RoomSettingModel extends BaseMvpModel {

    private final RoomSettingService mRoomSettingService;

    public RoomSettingModel() {
        mRoomSettingService = RxNet.create(RoomSettingService.class);
    }

    /**
     * Loads every room tag from room/tag/all. deviceId is not passed on to the request.
     */
    public y<List<RoomSettingTabInfo>> requestTagAll(String deviceId) {
        return mRoomSettingService.requestTagAll()
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .c(getSingleCommonExceptionFunction())
                .a(getSingleFunction())
                .a(a.a());
    }

    /**
     * Posts to room/update. location is not sent, and publicChatSwitch goes out under the key
     * roomTag.
     */
    public y<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String roomPwd, String publicChatSwitch, int tagId, long uid, String location, boolean hasAnimation, int liveQuality) {
        return mRoomSettingService.updateRoomInfo(title, roomDesc, introduction, roomPwd, publicChatSwitch, tagId, uid, hasAnimation, liveQuality)
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .c(getSingleCommonExceptionFunction())
                .a(getSingleFunction())
                .a(a.a());
    }

    /**
     * Posts to room/updateByAdmin. The room is chosen by roomUid, while erbanNo is sent under the
     * key uid. location is not sent.
     */
    public y<RoomInfo> updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String roomPwd,
                                     String publicChatSwitch, int tagId, long erbanNo, String location, boolean hasAnimation,
                                     int liveQuality) {
        return mRoomSettingService.updateByAdmin(roomUid, title, roomDesc, introduction, roomPwd, publicChatSwitch, tagId,
                erbanNo, hasAnimation, liveQuality)
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .c(getSingleCommonExceptionFunction())
                .a(getSingleFunction())
                .a(a.a());
    }

    /**
     * GET room/get with erbanNo as the uid query value. The raw ServiceResult stream goes to
     * execute, which reports to callBack. Neither exception function is applied here.
     */
    public void requestRoomInfoFromService(String erbanNo, final CallBack<RoomInfo> callBack) {
        execute(mRoomSettingService.requestRoomInfoFromService(erbanNo)
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .a(a.a()), callBack);
    }

    public interface RoomSettingService {
        @o(a = "room/tag/all")
        y<ServiceResult<List<RoomSettingTabInfo>>> requestTagAll();

        @e
        @o(a = "room/update")
        y<ServiceResult<RoomInfo>> updateRoomInfo(@c(a = "title") String title,
                                                      @c(a = "roomDesc") String roomDesc,
                                                      @c(a = "introduction") String introduction,
                                                      @c(a = "roomPwd") String roomPwd,
                                                      @c(a = "roomTag") String publicChatSwitch,
                                                      @c(a = "tagId") int tagId,
                                                      @c(a = "uid") long uid,
                                                      @c(a = "hasAnimationEffect") boolean hasAnimation,
                                                      @c(a = "audioQuality") int liveQuality);

        @e
        @o(a = "room/updateByAdmin")
        y<ServiceResult<RoomInfo>> updateByAdmin(@c(a = "roomUid") long roomUid,
                                                     @c(a = "title") String title,
                                                     @c(a = "roomDesc") String roomDesc,
                                                     @c(a = "introduction") String introduction,
                                                     @c(a = "roomPwd") String roomPwd,
                                                     @c(a = "roomTag") String publicChatSwitch,
                                                     @c(a = "tagId") int tagId,
                                                     @c(a = "uid") long uid,
                                                     @c(a = "hasAnimationEffect") boolean hasAnimation,
                                                     @c(a = "audioQuality") int liveQuality);

        @f(a = "room/get")
        r<ServiceResult<RoomInfo>> requestRoomInfoFromService(@t(a = "uid") String erbanNo);
    }
}
