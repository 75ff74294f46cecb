/*
 * Declares microphone-seat and member operations for a party room: opening, closing, locking and
 * unlocking mic positions, loading ordinary members by time and offset, and writing mic-queue
 * entries as key/value pairs. Most methods report through a CallBack; unLockMicroPhone returns an
 * Observable, and updateMicQueue returns nothing.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

import io.reactivex.Observable;

import java.util.List;

public interface IHomePartyModel extends IModel {

    void closeMicroPhone(int pos,long uid,CallBack<String> callBack);

    void loadNormalMembers(String account, long time, int offset, CallBack<List<ChatRoomMember>> callBack);

    void lockMicroPhone(int pos,String account,String currentUid,CallBack<String> callBack);

    void openMicroPhone(int pos,long uid,CallBack<String> callBack);

    void openOrCloseMicroPhone(int position,int micPosition,long uid,String roomId,CallBack<String> callBack);

    Observable<String> unLockMicroPhone(int position,String roomId,String uid);

    void updateMicQueue(String account,String key,String value);
}
