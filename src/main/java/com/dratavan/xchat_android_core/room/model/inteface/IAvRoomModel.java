/*
 * Declares the room-session operations a model must offer: entering and leaving a chat room,
 * quitting on the app's own server, fetching room and user-room info, searching rooms and
 * recording a room visit. Depending on the method, results come back either as RxJava Observable
 * or Single streams or through a CallBack.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IAvRoomModel extends IModel {

    Observable<EnterChatRoomResultData> enterRoom(long uid, int roleType);

    void exitRoom(CallBack<String> callBack);

    void getActionDialog(int platform, CallBack<List<ActionDialogInfo>> callBack);

    void getNormalChatMember(String account, long userIdCacheKey);

    Single<RoomResult> getUserRoom(long uid);

    void quitRoom(String roomId);

    void quitRoomForOurService(CallBack<String> callBack);

    Observable<ServiceResult<String>> quitUserRoom();

    /**
     * Unlike quitUserRoom, this variant's stream carries a plain String rather than the
     * ServiceResult wrapper.
     */
    Observable<String> quitUserRoomV2();

    Single<RoomInfo> requestRoomInfo(String roomId);

    void requestRoomInfoFromService(String erbanNo, CallBack<RoomInfo> callBack);

    /**
     * Callers receive the whole ServiceResult wrapper, not just the room list.
     */
    Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String keyword);

    //添加房间记录
    Single<ServiceResult<RoomInfo>> userRoomIn(String roomId, long uid);
}
