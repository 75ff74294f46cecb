package com.dratavan.xchat_android_core.manager;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.processors.PublishProcessor;

/**
 * The state of the room the user is in: its info, its nine mic seats (position -1 is the owner's,
 * 0..7 the others), its managers and members, and the chat messages shown so far.
 */
public class AvRoomDataManager {
    /** Mic seat positions: the owner's seat -1, then 0..7. */
    public static final int MIC_POSITION_OWNER = -1;
    public static final int MIC_COUNT = 9;

    private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();

    public RoomInfo mCurrentRoomInfo;
    /** The chat room's own account of the current user, as entering it returned. */
    public ChatRoomMember mOwnerMember;
    public ChatRoomMember mRoomCreateMember;
    public final List<ChatRoomMember> mRoomManagerList = new ArrayList<>();
    public final List<ChatRoomMember> mRoomFixedMemberList = new ArrayList<>();
    public final SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    public SparseArray<Point> mMicPointMap;

    public boolean mIsNeedGiftEffect = true;
    public boolean mIsNeedOpenMic = true;
    public boolean haveSelfChange;
    public boolean haveStartDragon;
    public List<Integer> dragons;

    private final List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    private final PublishProcessor<ChatRoomMessage> chatRoomMsgProcessor = PublishProcessor.create();

    private AvRoomDataManager() {
        initMicQueue();
    }

    public static AvRoomDataManager get() {
        return INSTANCE;
    }

    private void initMicQueue() {
        mMicQueueMemberMap.clear();
        for (int position = MIC_POSITION_OWNER; position < MIC_COUNT - 1; position++) {
            mMicQueueMemberMap.put(position, new RoomQueueInfo(new RoomMicInfo(position), null));
        }
    }

    /** True when no room is current or roomUid is another room. */
    public boolean isFirstEnterRoomOrChangeOtherRoom(long roomUid) {
        return mCurrentRoomInfo == null || mCurrentRoomInfo.getUid() != roomUid;
    }

    public long getRoomUid() {
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getUid();
    }

    /** Forgets the room: its info, seats, members, messages and the voice channel. */
    public void release() {
        RtcEngineManager.get().leaveChannel();
        mCurrentRoomInfo = null;
        mOwnerMember = null;
        haveStartDragon = false;
        dragons = null;
        mIsNeedOpenMic = true;
        clearMembers();
        initMicQueue();
        chatRoomDataRelease(true);
    }

    /** Drops the chat messages kept for the message list. */
    public void chatRoomDataRelease(boolean all) {
        chatRoomMessages.clear();
    }

    public void clearMembers() {
        mRoomFixedMemberList.clear();
        mRoomManagerList.clear();
        mRoomCreateMember = null;
    }

    /** Empties every seat, keeping its lock and mute state. */
    public void resetMicMembers() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            info.mChatRoomMember = null;
        }
    }

    public void addRoomQueueInfo(String micPosition, RoomQueueInfo roomQueueInfo) {
        mMicQueueMemberMap.put(Integer.parseInt(micPosition), roomQueueInfo);
    }

    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        return mMicQueueMemberMap.get(micPosition);
    }

    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            if (info.mChatRoomMember != null && account.equals(info.mChatRoomMember.getAccount())) {
                return info;
            }
        }
        return null;
    }

    /** The seat of account, or Integer.MIN_VALUE when it is on none. */
    public int getMicPosition(String account) {
        RoomQueueInfo info = getRoomQueueMemberInfoByAccount(account);
        return info == null ? Integer.MIN_VALUE : mMicQueueMemberMap.keyAt(mMicQueueMemberMap.indexOfValue(info));
    }

    public int getMicPosition(long uid) {
        return getMicPosition(String.valueOf(uid));
    }

    public boolean isOnMic(String account) {
        return getRoomQueueMemberInfoByAccount(account) != null;
    }

    public boolean isOnMic(long uid) {
        return isOnMic(String.valueOf(uid));
    }

    public boolean queryMicLockByPosition(int micPosition) {
        RoomQueueInfo info = mMicQueueMemberMap.get(micPosition);
        return info != null && info.mRoomMicInfo != null && info.mRoomMicInfo.isMicLock();
    }

    /** A member of the room by account: on a seat, a manager, the creator or a listed member. */
    public ChatRoomMember getChatRoomMember(String account) {
        RoomQueueInfo info = getRoomQueueMemberInfoByAccount(account);
        if (info != null) {
            return info.mChatRoomMember;
        }
        if (account == null) {
            return null;
        }
        if (mRoomCreateMember != null && account.equals(mRoomCreateMember.getAccount())) {
            return mRoomCreateMember;
        }
        for (ChatRoomMember member : mRoomManagerList) {
            if (account.equals(member.getAccount())) {
                return member;
            }
        }
        for (ChatRoomMember member : mRoomFixedMemberList) {
            if (member != null && account.equals(member.getAccount())) {
                return member;
            }
        }
        return null;
    }

    /** True when account is the logged-in user. */
    public boolean isOwner(String account) {
        return String.valueOf(AuthModel.get().getCurrentUid()).equals(account);
    }

    public boolean isOwner(long uid) {
        return uid == AuthModel.get().getCurrentUid();
    }

    /** True when the logged-in user owns the current room. */
    public boolean isRoomOwner() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == AuthModel.get().getCurrentUid();
    }

    public boolean isRoomOwner(String account) {
        return mCurrentRoomInfo != null && String.valueOf(mCurrentRoomInfo.getUid()).equals(account);
    }

    public boolean isRoomOwner(long uid) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid;
    }

    /** True when the logged-in user is a manager of the current room. */
    public boolean isRoomAdmin() {
        return isRoomAdmin(String.valueOf(AuthModel.get().getCurrentUid()));
    }

    public boolean isRoomAdmin(String account) {
        for (ChatRoomMember member : mRoomManagerList) {
            if (member.getAccount() != null && member.getAccount().equals(account)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRoomAdmin(long uid) {
        return isRoomAdmin(String.valueOf(uid));
    }

    /** The logged-in user owns or manages the current room. */
    public boolean isManager() {
        return isRoomOwner() || isRoomAdmin();
    }

    public void addChatRoomMessage(ChatRoomMessage message) {
        chatRoomMessages.add(message);
        chatRoomMsgProcessor.onNext(message);
    }

    public List<ChatRoomMessage> getChatRoomMessages() {
        return chatRoomMessages;
    }

    public PublishProcessor<ChatRoomMessage> getChatRoomMsgProcessor() {
        return chatRoomMsgProcessor;
    }
}
