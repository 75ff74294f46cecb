/*
 * Declares the common room operations: opening a room, moving users on and off mic seats or
 * inviting them, managing blacklist and manager roles, paging through member lists, reading mic
 * info and starting the online-member-count job. Most calls return RxJava Single or Observable
 * streams, while downMicroPhone, markBlackList, markManagerList and upMicroPhone report through a
 * CallBack.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface IRoomBaseModel extends IModel {

    Single<RoomInfo> closeScreen(long uid, boolean close);

    void downMicroPhone(int position, CallBack<String> callBack);

    Single<ChatRoomMessage> inviteMicroPhone(long uid, int micPosition);

    void markBlackList(long uid, String reason, boolean remove, CallBack<ChatRoomMember> callBack);

    void markManagerList(long uid, String account, boolean set, CallBack<ChatRoomMember> callBack);

    Single<ChatRoomMember> markMemberBlack(String account, boolean remove);

    Single<RoomResult> openRoom(long uid, int tagId, String title, String roomDesc, String roomPwd, String roomTag);

    Single<List<ChatRoomMember>> queryBlackList(int page);

    Single<List<ChatRoomMember>> queryGuestList(int page);

    /**
     * This guest-list overload takes a time value in addition to the page.
     */
    Single<List<ChatRoomMember>> queryGuestList(int page, long time);

    Single<List<ChatRoomMember>> queryManagerList(int page);

    Single<List<ChatRoomMember>> queryNormalList(int offset);

    Single<List<ChatRoomMember>> queryOnlineList(int page);

    /**
     * Mic info for the given account arrives as a list of key/value Entry pairs.
     */
    Observable<List<Entry<String, String>>> queryRoomMicInfo(String account);

    Observable<ChatRoomInfo> startGetOnlineMemberNumberJob(long uid);

    void upMicroPhone(int position, String account, String currentUid, boolean isInvite, CallBack<String> callBack);
}
