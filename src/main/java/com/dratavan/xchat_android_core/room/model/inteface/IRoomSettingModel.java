/*
 * Declares the room-settings operations: fetching a room's info, listing room tags, and updating a
 * room either as its owner or as an admin. The lookup reports through a CallBack, while the other
 * three methods return a Single.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.Single;

import java.util.List;

public interface IRoomSettingModel extends IModel {

    void requestRoomInfoFromService(String uid, CallBack<RoomInfo> callBack);

    Single<List<RoomSettingTabInfo>> requestTagAll(String deviceId);

    /**
     * Unlike updateRoomInfo, this takes the roomUid of the room being edited as its first
     * argument.
     */
    Single<RoomInfo> updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String roomPwd, int tagId, long uid,
                              String location, boolean hasAnimation, int liveQuality);

    Single<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String roomPwd, int tag_id, long uid,
                               String location, boolean hasAnimation, int liveQuality);

}
