/*
 * Changes and reads the seats held in the room's IM chat-room queue. upMicroPhone and
 * downMicroPhone check AvRoomDataManager's local seat state first, which AvRoomModel fills from
 * the same queue on entry, and only then send the queue request. No method here changes the local
 * seats itself, and results reach the caller through StringCallback or an Rx type.
 * inviteMicroPhone writes nothing to the queue; it only sends a chat-room notice.
 */
package com.dratavan.xchat_android_core.room.model;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Taking and leaving mic seats through the room's IM chat-room queue: key = seat position, value =
 * {uid, nick, avatar, gender} of the member on it.
 */
public class RoomBaseModel extends BaseMvpModel {

    /**
     * Seats account on position (roomId: the chat room). A locked seat takes only the room's
     * managers or an invited member; a taken seat takes no one else. The seat held before is left.
     */
    public void upMicroPhone(final int position, final String account, final String roomId, boolean isInvite,
                             final CallBack<String> callBack) {
        // Checks run in order: the seat exists, then it is free or already held by account, then
        // the lock. Re-taking your own seat passes the second check; for example, account 1001 on
        // seat 2 held by 1001.
        AvRoomDataManager manager = AvRoomDataManager.get();
        RoomQueueInfo seat = manager.getRoomQueueMemberInfoByMicPosition(position);
        if (seat == null) {
            callBack.onFail(-1, "麦位不存在");
            return;
        }
        if (seat.mChatRoomMember != null && !account.equals(seat.mChatRoomMember.getAccount())) {
            callBack.onFail(-1, "该麦位已有人");
            return;
        }
        // A locked seat still opens for an invite, the room owner or a room admin. Each of the
        // other callers fails here.
        if (seat.mRoomMicInfo.isMicLock() && !isInvite && !manager.isRoomOwner(account) && !manager.isRoomAdmin(account)) {
            callBack.onFail(-1, "该麦位已被锁");
            return;
        }
        // When isOwner(account), mOwnerMember (set on entry from the entry result's member)
        // supplies nick and avatar; otherwise the chat-room member cache does. If neither has the
        // member, the value carries only uid.
        ChatRoomMember member = manager.isOwner(account) ? manager.mOwnerMember : manager.getChatRoomMember(account);
        final JSONObject value = new JSONObject();
        value.put("uid", account);
        if (member != null) {
            value.put("nick", member.getNick());
            value.put("avatar", member.getAvatar());
        }
        // gender is copied only from the seat the account is leaving. A first seat gets no gender
        // key, which readers using getIntValue see as 0.
        RoomQueueInfo before = manager.getRoomQueueMemberInfoByAccount(account);
        if (before != null && before != seat) {
            value.put("gender", before.gender);
            // The old seat is removed with no callback and not awaited before updateQueue is sent,
            // so a failure here goes unreported.
            NIMChatRoomSDK.getChatRoomService().pollQueue(roomId, String.valueOf(before.mRoomMicInfo.getPosition()));
        }
        // Writes key = position and the JSON value; callBack hears only how this write went.
        NIMChatRoomSDK.getChatRoomService().updateQueue(roomId, String.valueOf(position), value.toJSONString())
                .setCallback(new StringCallback<Void>(callBack, "上麦成功"));
    }

    /** The current user leaves the seat at position. */
    public void downMicroPhone(int position, final CallBack<String> callBack) {
        // Without a current room there is no chat-room id to send the queue request to.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            callBack.onFail(-1, "不在房间内");
            return;
        }
        RoomQueueInfo seat = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        // Only the current user's own seat can be left this way. An empty seat or someone else's
        // seat fails.
        if (seat == null || seat.mChatRoomMember == null || !me.equals(seat.mChatRoomMember.getAccount())) {
            callBack.onFail(-1, "不在该麦位上");
            return;
        }
        // pollQueue removes the key; the removed entry is dropped and success is reported as text.
        NIMChatRoomSDK.getChatRoomService().pollQueue(String.valueOf(roomInfo.getRoomId()), String.valueOf(position))
                .setCallback(new StringCallback<Entry<String, String>>(callBack, "下麦成功"));
    }

    /**
     * Invites uid onto seat micPosition: a notice (8/81) in the room's chat room; the invited member
     * takes the seat when it arrives.
     */
    public Single<ChatRoomMessage> inviteMicroPhone(long uid, int micPosition) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new Throwable("不在房间内"));
        }
        // The attachment carries the target uid as a String and the seat position; it is sent as a
        // custom message to the current room's chat room.
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, 81);
        attachment.uid = String.valueOf(uid);
        attachment.micPosition = micPosition;
        return IMNetEaseManager.get().sendChatRoomMessage(
                ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment), false);
    }

    /** The chat room's seat queue, in order. */
    public Observable<List<Entry<String, String>>> queryRoomMicInfo(final String roomId) {
        // Emits the whole list once, then completes; an IM failure code becomes "IM error <code>".
        // Downstream runs on the main thread.
        return Observable.<List<Entry<String, String>>>create(emitter -> NIMChatRoomSDK.getChatRoomService().fetchQueue(roomId)
                .setCallback(new RequestCallback<List<Entry<String, String>>>() {
                    @Override
                    public void onSuccess(List<Entry<String, String>> param) {
                        emitter.onNext(param);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Throwable("IM error " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Reports an IM request's outcome to a CallBack<String> as the given success text. */
    private static class StringCallback<T> implements RequestCallback<T> {
        /**
         * May be null; each callback checks it, so a null callBack only silences the reports.
         */
        private final CallBack<String> callBack;
        private final String success;

        StringCallback(CallBack<String> callBack, String success) {
            this.callBack = callBack;
            this.success = success;
        }

        @Override
        public void onSuccess(T param) {
            if (callBack != null) {
                callBack.onSuccess(success);
            }
        }

        @Override
        public void onFailed(int code) {
            if (callBack != null) {
                callBack.onFail(code, "IM error " + code);
            }
        }

        @Override
        public void onException(Throwable exception) {
            if (callBack != null) {
                callBack.onFail(-1, exception.getMessage());
            }
        }
    }
}
