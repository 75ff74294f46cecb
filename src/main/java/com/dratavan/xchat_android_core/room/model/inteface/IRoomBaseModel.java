package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.r;
import io.reactivex.y;

import java.util.List;

/**
 * Room opening, seat moves, member lists and black or manager lists.
 */
public interface IRoomBaseModel extends IModel {

    y<RoomInfo> closeScreen(long uid, boolean close);

    void downMicroPhone(int position, CallBack<String> callBack);

    y<ChatRoomMessage> inviteMicroPhone(long uid, int micPosition);

    /**
     * remove picks whether uid is added to or taken off the black list. reason goes with the
     * change.
     */
    void markBlackList(long uid, String reason, boolean remove, CallBack<ChatRoomMember> callBack);

    /**
     * set picks whether uid gains or loses manager rank.
     */
    void markManagerList(long uid, String account, boolean set, CallBack<ChatRoomMember> callBack);

    y<ChatRoomMember> markMemberBlack(String account, boolean remove);

    y<RoomResult> openRoom(long uid, int tagId, String title, String roomDesc, String roomPwd, String roomTag);

    y<List<ChatRoomMember>> queryBlackList(int page);

    y<List<ChatRoomMember>> queryGuestList(int page);

    /**
     * Same list as queryGuestList(page), but also takes a time value.
     */
    y<List<ChatRoomMember>> queryGuestList(int page, long time);

    y<List<ChatRoomMember>> queryManagerList(int page);

    /**
     * Pages by offset, where the other list queries take a page number.
     */
    y<List<ChatRoomMember>> queryNormalList(int offset);

    y<List<ChatRoomMember>> queryOnlineList(int page);

    r<List<Entry<String, String>>> queryRoomMicInfo(String account);

    r<ChatRoomInfo> startGetOnlineMemberNumberJob(long uid);

    /**
     * isInvite marks a move onto the mic that came from an invite.
     */
    void upMicroPhone(int position, String account, String currentUid, boolean isInvite, CallBack<String> callBack);
}
