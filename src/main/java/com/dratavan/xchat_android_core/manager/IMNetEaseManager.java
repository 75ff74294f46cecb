/*
 * Links the current room to the IM SDK's chat room. Incoming messages, notifications and
 * seat-queue changes update the seats, managers and message list held in AvRoomDataManager, and go
 * out as RoomEvents on one PublishSubject; friend changes go out on a second subject. Anything
 * received is dropped unless its room id matches AvRoomDataManager.mCurrentRoomInfo, and
 * registerChatRoomObservers must run on each room entry for the chat-room observers to be live.
 * Outgoing notices are custom RoomQueueMsgAttachment or CarAttachment messages, and SDK requests
 * are wrapped as RxJava Singles by toSingle and done. The link-status observer keeps a snapshot of
 * this user's seat across a drop and hands it back with ROOM_RECONNECT.
 */
package com.dratavan.xchat_android_core.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.room.event.ReceiveFaceEvent;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * The chat room of the current room through the IM SDK: it turns what the room's chat room
 * receives (messages, seat-queue changes, members and managers coming and going, being kicked
 * out) into the room's state in AvRoomDataManager and into RoomEvents, and sends the room's
 * messages and seat changes.
 */
public class IMNetEaseManager {
    /**
     * Built eagerly, so the friend observer registered in the constructor is live from class load.
     * All instance field initializers, including friendObserver declared further down, run before
     * the constructor body.
     */
    private static final IMNetEaseManager INSTANCE = new IMNetEaseManager();

    /**
     * A PublishSubject replays nothing: a screen that subscribes late misses every RoomEvent
     * posted before it subscribed.
     */
    private final PublishSubject<RoomEvent> roomEventSubject = PublishSubject.create();
    private final PublishSubject<RelationShipEvent> relationShipSubject = PublishSubject.create();

    private final Observer<List<ChatRoomMessage>> receiveMessageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // A batch is handled in the order received, and each message passes the room check in
            // onReceiveMessage on its own.
            for (ChatRoomMessage message : messages) {
                onReceiveMessage(message);
            }
        }
    };

    private final Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // Runs before release, because noticeKickOutChatMember checks isOwner against the room
            // data that release takes away.
            noticeKickOutChatMember(event, String.valueOf(AuthModel.get().getCurrentUid()));
            // Put out of the room: its state and the voice channel go, as when leaving it.
            AvRoomDataManager.get().release();
        }
    };

    /** The seat this user held when the room's IM link dropped, handed to the screens once it is back. */
    private RoomQueueInfo seatBeforeDrop;
    /**
     * True from the current room's first status other than LOGINED until it is LOGINED again.
     * Further drop statuses therefore keep the first snapshot, and a LOGINED with no drop before
     * it posts nothing.
     */
    private boolean roomLinkDropped;

    private final Observer<ChatRoomStatusChangeData> roomStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            if (!isCurrentRoom(data.roomId)) {
                return;
            }
            if (data.status != StatusCode.LOGINED && !roomLinkDropped) {
                roomLinkDropped = true;
                RoomQueueInfo seat = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(AuthModel.get().getCurrentUid()));
                // A new entry rather than the live one, so a later reassignment of the live seat's
                // member (as POLL does) leaves the snapshot holding the member it had. It is null
                // when this user held no seat.
                seatBeforeDrop = seat == null ? null : new RoomQueueInfo(seat.mRoomMicInfo, seat.mChatRoomMember);
            } else if (data.status == StatusCode.LOGINED && roomLinkDropped) {
                roomLinkDropped = false;
                RoomEvent event = new RoomEvent().setEvent(RoomEvent.ROOM_RECONNECT);
                // null when the user held no seat at the drop, so the screens get ROOM_RECONNECT
                // with no seat to restore.
                event.roomQueueInfo = seatBeforeDrop;
                post(event);
            }
        }
    };

    private IMNetEaseManager() {
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendObserver, true);
    }

    public static IMNetEaseManager get() {
        return INSTANCE;
    }

    /**
     * Listens to the chat rooms this client is in; done each time a room is entered, since a new
     * IM login starts with no observers.
     */
    public void registerChatRoomObservers() {
        ChatRoomServiceObserver observe = NIMChatRoomSDK.getChatRoomServiceObserve();
        // Cleared so that a drop seen in the previous room cannot produce a ROOM_RECONNECT in this
        // one.
        roomLinkDropped = false;
        seatBeforeDrop = null;
        // Each observer is removed before it is added, so calling this again for another room
        // leaves one registration of each, not two.
        observe.observeReceiveMessage(receiveMessageObserver, false);
        observe.observeKickOutEvent(kickOutObserver, false);
        observe.observeReceiveMessage(receiveMessageObserver, true);
        observe.observeKickOutEvent(kickOutObserver, true);
        observe.observeOnlineStatus(roomStatusObserver, false);
        observe.observeOnlineStatus(roomStatusObserver, true);
    }

    /** Friend changes of the logged-in user. */
    public PublishSubject<RelationShipEvent> getRelationShipEventObservable() {
        return relationShipSubject;
    }

    /**
     * Each non-empty list gives one event. A notify carrying both lists gives two, add/update
     * first, and null or empty lists give none.
     */
    private final Observer<FriendChangedNotify> friendObserver = notify -> {
        if (notify.getAddedOrUpdatedFriendAccounts() != null && !notify.getAddedOrUpdatedFriendAccounts().isEmpty()) {
            relationShipSubject.onNext(new RelationShipEvent(RelationShipEvent.EVENT_ADD_OR_UPDATE, notify.getAddedOrUpdatedFriendAccounts()));
        }
        if (notify.getDeletedFriends() != null && !notify.getDeletedFriends().isEmpty()) {
            relationShipSubject.onNext(new RelationShipEvent(RelationShipEvent.EVENT_DELETE, notify.getDeletedFriends()));
        }
    };

    public PublishSubject<RoomEvent> getChatRoomEventObservable() {
        return roomEventSubject;
    }

    private void post(RoomEvent event) {
        roomEventSubject.onNext(event);
    }

    private boolean isCurrentRoom(String roomId) {
        RoomInfo info = AvRoomDataManager.get().mCurrentRoomInfo;
        // Compared as strings with the IM room id. With no current room this is false, so
        // everything arriving outside a room is ignored.
        return info != null && String.valueOf(info.getRoomId()).equals(roomId);
    }

    void onReceiveMessage(ChatRoomMessage message) {
        if (!isCurrentRoom(message.getSessionId())) {
            return;
        }
        // Notifications only update room state here. Of them, only a member coming in also enters
        // the message list, and none is posted as RECEIVE_MSG.
        if (message.getMsgType() == MsgTypeEnum.notification
                && message.getAttachment() instanceof ChatRoomNotificationAttachment) {
            onNotification((ChatRoomNotificationAttachment) message.getAttachment());
            // The chat draws a member coming in and no other notification.
            if (((ChatRoomNotificationAttachment) message.getAttachment()).getType() == NotificationType.ChatRoomMemberIn) {
                addMessages(message);
            }
            return;
        }
        // Every other message of the room is listed and posted as RECEIVE_MSG first. It may then
        // also raise a car or face event and a custom-message event, so one gift message gives
        // both RECEIVE_MSG and RECEIVE_GIFT.
        addMessages(message);
        post(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setChatRoomMessage(message));
        // 151 is the second value that sendCarPlayRoomMsgBySdk sends, with 15 as its first; only
        // the second is checked here.
        if (message.getAttachment() instanceof CarAttachment && ((CarAttachment) message.getAttachment()).getSecond() == 151) {
            RoomEvent event = new RoomEvent().setEvent(RoomEvent.ROOM_CAR_PLAY).setChatRoomMessage(message);
            event.mRoomCarMsgAttachment = (CarAttachment) message.getAttachment();
            post(event);
        } else if (message.getAttachment() instanceof FaceAttachment && ((FaceAttachment) message.getAttachment()).getFirst() == 9) {
            // Another member's face: it plays on that member's seat.
            EventBus.getDefault().post(new ReceiveFaceEvent(((FaceAttachment) message.getAttachment()).getFaceReceiveInfos()));
        }
        // Reached for every non-notification message; noticeCustomMessage itself does no room
        // check.
        noticeCustomMessage(message);
    }

    /**
     * Tells the room screens about a gift, magic, box-prize or seat-notice message of the current room, received
     * or sent by this client, so its effect is shown.
     */
    public void noticeCustomMessage(ChatRoomMessage message) {
        Object attachment = message.getAttachment();
        // The first matching attachment type wins, and an attachment of any other type posts
        // nothing.
        if (attachment instanceof GiftAttachment) {
            post(new RoomEvent().setEvent(RoomEvent.RECEIVE_GIFT).setChatRoomMessage(message)
                    .setGiftReceiveInfo(((GiftAttachment) attachment).getGiftReceiveInfo()));
        } else if (attachment instanceof MultiGiftAttachment) {
            post(new RoomEvent().setEvent(RoomEvent.RECEIVE_MULTI_GIFT).setChatRoomMessage(message)
                    .setMultiGiftReceiveInfo(((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo()));
        } else if (attachment instanceof MagicAttachment) {
            post(new RoomEvent().setEvent(RoomEvent.RECEIVE_MAGIC).setChatRoomMessage(message)
                    .setMagicReceivedInfo(((MagicAttachment) attachment).getMagicReceivedInfo()));
        } else if (attachment instanceof MagicAllMicAttachment) {
            post(new RoomEvent().setEvent(RoomEvent.RECEIVE_MULTI_MAGIC).setChatRoomMessage(message)
                    .setMultiMagicReceivedInfo(((MagicAllMicAttachment) attachment).getMultiMagicReceivedInfo()));
        } else if (attachment instanceof RoomBoxPrizeAttachment) {
            post(new RoomEvent().setEvent(RoomEvent.BOX_PRIZE).setChatRoomMessage(message));
        } else if (attachment instanceof RoomQueueMsgAttachment) {
            RoomQueueMsgAttachment notice = (RoomQueueMsgAttachment) attachment;
            // Only notices whose first is 8 and that are aimed at this user count. For example,
            // inviteMicroPhoneBySdk(uid, 3) sends 8/81 with micPosition 3, and only the client
            // logged in as uid posts INVITE_UP_MIC for seat 3. Notices 18/181 and 18/182 post
            // nothing here.
            if (notice.getFirst() == 8 && String.valueOf(AuthModel.get().getCurrentUid()).equals(notice.uid)) {
                if (notice.getSecond() == 81) {
                    post(new RoomEvent().setEvent(RoomEvent.INVITE_UP_MIC).setMicPosition(notice.micPosition).setAccount(notice.uid));
                } else if (notice.getSecond() == 82) {
                    post(new RoomEvent().setEvent(RoomEvent.KICK_DOWN_MIC).setAccount(notice.uid));
                }
            }
        }
    }

    // ------------------------------------------------------------------ seat and member notices

    /** Invites uid to the seat micPosition (8/81); the invited user takes the seat on it. */
    public Single<ChatRoomMessage> inviteMicroPhoneBySdk(long uid, int micPosition) {
        String roomId = currentRoomId();
        if (roomId == null) {
            return Single.error(new Throwable("not in a room"));
        }
        // The nick is taken from the user cache and is null when uid is not cached; the notice is
        // sent either way.
        UserInfo target = UserModel.get().getCacheUserInfoByUid(uid);
        return sendQueueNotice(roomId, 81, uid, micPosition, target == null ? null : target.getNick());
    }

    /** Tells the room that uid (nick) was asked off the mic (8/82). */
    public Single<ChatRoomMessage> kickMicroPhoneBySdk(long uid, String nick, long roomId) {
        // The seat is read from the current seat state, before any queue change for this kick
        // arrives.
        return sendQueueNotice(String.valueOf(roomId), 82, uid, AvRoomDataManager.get().getMicPosition(uid), nick);
    }

    /** Tells the room that uid (nick) was put out of it (18/181); the kick itself is the map form. */
    public Single<ChatRoomMessage> kickMemberFromRoomBySdk(long roomId, long uid, String nick) {
        return sendQueueNotice(String.valueOf(roomId), 181, uid, 0, nick);
    }

    /** Tells the room that account (nick) was blacklisted (18/182); the marking is the 3-argument form. */
    public Single<ChatRoomMessage> markBlackListBySdk(String roomId, String account, boolean mark, String nick) {
        return sendQueueNotice(roomId, 182, JavaUtil.str2long(account), 0, nick);
    }

    private Single<ChatRoomMessage> sendQueueNotice(String roomId, int second, long uid, int micPosition, String targetNick) {
        // The first value is the second divided by 10: 81 and 82 give 8, 181 and 182 give 18. A
        // new second must keep its first as its leading digits.
        RoomQueueMsgAttachment notice = new RoomQueueMsgAttachment(second / 10, second);
        notice.uid = String.valueOf(uid);
        notice.micPosition = micPosition;
        notice.targetNick = targetNick;
        UserInfo me = UserModel.get().getCacheLoginUserInfo();
        // handleNick names the sender, and is null when the login user is not in the cache.
        notice.handleNick = me == null ? null : me.getNick();
        return sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, notice), false);
    }

    /** Tells the room screens that the current user's gold was not enough for what was sent. */
    public void noticeBalanceNotEnough() {
        post(new RoomEvent().setEvent(RoomEvent.RECHARGE));
    }

    private void onNotification(ChatRoomNotificationAttachment attachment) {
        // The account is the first target, or the operator when there are no targets; for example,
        // a manager-add notice with targets [A] gives A.
        String account = attachment.getTargets() == null || attachment.getTargets().isEmpty()
                ? attachment.getOperator() : attachment.getTargets().get(0);
        AvRoomDataManager manager = AvRoomDataManager.get();
        switch (attachment.getType()) {
            case ChatRoomQueueChange:
                onQueueChange((ChatRoomQueueChangeAttachment) attachment);
                break;
            case ChatRoomMemberIn:
                post(new RoomEvent().setEvent(RoomEvent.ROOM_MEMBER_IN).setAccount(account));
                break;
            case ChatRoomMemberExit:
                post(new RoomEvent().setEvent(RoomEvent.ROOM_MEMBER_EXIT).setAccount(account));
                break;
            case ChatRoomManagerAdd: {
                ChatRoomMember member = new ChatRoomMember();
                member.setAccount(account);
                // Skipping an account that is already an admin keeps a repeated notice from
                // listing it twice; the event is posted either way.
                if (!manager.isRoomAdmin(account)) {
                    manager.mRoomManagerList.add(member);
                }
                post(new RoomEvent().setEvent(RoomEvent.ROOM_MANAGER_ADD).setAccount(account));
                break;
            }
            case ChatRoomInfoUpdated: {
                // A seat locked or its mic forbidden, or freed again (room/mic/lockpos, lockmic).
                Map<String, Object> ext = attachment.getExtension();
                // micPosition is read as a Number, so an Integer or a Long both work. micLock and
                // micMute must be Booleans, and each is applied only when present.
                RoomQueueInfo seat = ext == null || !ext.containsKey("micPosition") ? null
                        : manager.getRoomQueueMemberInfoByMicPosition(((Number) ext.get("micPosition")).intValue());
                // With no micPosition or no seat at that position, nothing changes and no event is
                // posted.
                if (seat != null && seat.mRoomMicInfo != null) {
                    if (ext.containsKey("micLock")) seat.mRoomMicInfo.setMicLock((Boolean) ext.get("micLock"));
                    if (ext.containsKey("micMute")) seat.mRoomMicInfo.setMicMute((Boolean) ext.get("micMute"));
                    post(new RoomEvent().setEvent(RoomEvent.MIC_QUEUE_STATE_CHANGE).setMicPosition(seat.mRoomMicInfo.getPosition()));
                }
                break;
            }
            case ChatRoomManagerRemove:
                // Walking backwards lets remove(i) run without shifting entries not yet visited,
                // so every entry for the account goes, duplicates included.
                for (int i = manager.mRoomManagerList.size() - 1; i >= 0; i--) {
                    if (account.equals(manager.mRoomManagerList.get(i).getAccount())) {
                        manager.mRoomManagerList.remove(i);
                    }
                }
                post(new RoomEvent().setEvent(RoomEvent.ROOM_MANAGER_REMOVE).setAccount(account));
                break;
            default:
                break;
        }
    }

    /** A seat's queue entry: key = seat position, value = {uid, nick, avatar, gender} of who sits there. */
    private void onQueueChange(ChatRoomQueueChangeAttachment attachment) {
        AvRoomDataManager manager = AvRoomDataManager.get();
        switch (attachment.getChatRoomQueueChangeType()) {
            case OFFER: {
                // The key must be the seat position in decimal; a key that does not parse throws
                // NumberFormatException out of the observer.
                int position = Integer.parseInt(attachment.getKey());
                RoomQueueInfo seat = manager.getRoomQueueMemberInfoByMicPosition(position);
                if (seat == null) {
                    return;
                }
                JSONObject value = JSON.parseObject(attachment.getContent());
                ChatRoomMember member = new ChatRoomMember();
                member.setAccount(value.getString("uid"));
                member.setNick(value.getString("nick"));
                member.setAvatar(value.getString("avatar"));
                // The member leaves the seat held before.
                RoomQueueInfo before = manager.getRoomQueueMemberInfoByAccount(member.getAccount());
                // This covers a member moving seats: going from seat 2 to seat 5 empties seat 2
                // and fills seat 5, so one account never shows on two seats.
                if (before != null && before != seat) {
                    before.mChatRoomMember = null;
                }
                seat.mChatRoomMember = member;
                // With no gender key, the seat keeps the gender it had.
                if (value.containsKey("gender")) {
                    seat.gender = value.getIntValue("gender");
                }
                // The owner taking a seat calls setRole(false); POLL of the owner and DROP call
                // setRole(true).
                if (manager.isOwner(member.getAccount())) {
                    RtcEngineManager.get().setRole(false);
                }
                post(new RoomEvent().setEvent(RoomEvent.UP_MIC).setMicPosition(position).setAccount(member.getAccount()));
                break;
            }
            case POLL: {
                int position = Integer.parseInt(attachment.getKey());
                RoomQueueInfo seat = manager.getRoomQueueMemberInfoByMicPosition(position);
                // The account stays null when the seat is unknown or already empty, and DOWN_MIC
                // is still posted, with a null account.
                String account = null;
                if (seat != null && seat.mChatRoomMember != null) {
                    account = seat.mChatRoomMember.getAccount();
                    seat.mChatRoomMember = null;
                }
                if (manager.isOwner(account)) {
                    RtcEngineManager.get().setRole(true);
                }
                post(new RoomEvent().setEvent(RoomEvent.DOWN_MIC).setMicPosition(position).setAccount(account));
                break;
            }
            case DROP:
                // A DROP clears every seat at once, so the event names no position.
                manager.resetMicMembers();
                RtcEngineManager.get().setRole(true);
                post(new RoomEvent().setEvent(RoomEvent.MIC_QUEUE_STATE_CHANGE));
                break;
            default:
                break;
        }
    }

    /** Tells the room screens that account was kicked out of the chat room (why: event, may be null). */
    public void noticeKickOutChatMember(ChatRoomKickOutEvent event, String account) {
        // Only the owner leaves the voice channel here; the event is posted for any account.
        if (AvRoomDataManager.get().isOwner(account)) {
            RtcEngineManager.get().leaveChannel();
        }
        post(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM).setReason(event).setAccount(account));
    }

    // ------------------------------------------------------------------ messages

    public void addMessages(ChatRoomMessage message) {
        AvRoomDataManager.get().addChatRoomMessage(message);
    }

    public void addMessagesImmediately(ChatRoomMessage message) {
        addMessages(message);
    }

    /** Adds a local line (a tip of the room's state) to the message list. */
    public void addCloseScreenMessages(ChatRoomMessage message) {
        if (message != null) {
            addMessages(message);
        }
    }

    /** The first message in the list (the room's notice line), or null. */
    public ChatRoomMessage getFirstMessageContent() {
        List<ChatRoomMessage> messages = AvRoomDataManager.get().getChatRoomMessages();
        // Depends on getChatRoomMessages never returning null.
        return messages.isEmpty() ? null : messages.get(0);
    }

    public Single<ChatRoomMessage> sendTextMsg(long roomId, String text) {
        return sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomId), text), false);
    }

    public Single<ChatRoomMessage> sendChatRoomMessage(final ChatRoomMessage message, boolean resend) {
        // done emits true on success; the map swaps it for the message, so callers get back the
        // object they sent.
        return done(NIMChatRoomSDK.getChatRoomService().sendMessage(message, resend)).map(v -> message);
    }

    /** Tells the room that uid (nick) came in driving carInfo (15/151); the others play its animation. */
    public Single<ChatRoomMessage> sendCarPlayRoomMsgBySdk(CarInfo carInfo, long uid, String nick) {
        RoomInfo info = AvRoomDataManager.get().mCurrentRoomInfo;
        // Outside a room this fails without sending anything.
        if (info == null) {
            return Single.error(new Throwable("not in a room"));
        }
        CarAttachment attachment = new CarAttachment(15, 151);
        attachment.uid = uid;
        attachment.nick = nick;
        // The car's name and effect travel in the message, while uid and nick are whatever the
        // caller passes.
        attachment.msg = carInfo.getName();
        attachment.effect = carInfo.getEffect();
        return sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(info.getRoomId()), attachment), false);
    }

    // ------------------------------------------------------------------ seats and members

    private String currentRoomId() {
        RoomInfo info = AvRoomDataManager.get().mCurrentRoomInfo;
        return info == null ? null : String.valueOf(info.getRoomId());
    }

    /** Takes whoever sits on micPosition off it. */
    public Single<String> downMicroPhoneBySdk(int micPosition) {
        String roomId = currentRoomId();
        if (roomId == null) {
            return Single.error(new Throwable("not in a room"));
        }
        // pollQueue removes the queue entry keyed by the seat position. The removed entry is
        // discarded, and success maps to a fixed string.
        return toSingle(NIMChatRoomSDK.getChatRoomService().pollQueue(roomId, String.valueOf(micPosition)))
                .map(entry -> "下麦成功");
    }

    public void downMicroPhoneBySdk(int micPosition, final CallBack<String> callBack) {
        // Exactly one of s and e is set. Every failure reaches the callback with code -1 whatever
        // the IM code was, and with no callback the request still runs and its outcome is dropped.
        downMicroPhoneBySdk(micPosition).subscribe((s, e) -> {
            if (callBack == null) {
                return;
            }
            if (e != null) {
                callBack.onFail(-1, e.getMessage());
            } else {
                callBack.onSuccess(s);
            }
        });
    }

    public Single<String> kickMemberFromRoomBySdk(long roomId, long uid, Map<String, Object> notifyExtension) {
        // notifyExtension is passed to the SDK as given.
        return done(NIMChatRoomSDK.getChatRoomService().kickMember(String.valueOf(roomId), String.valueOf(uid), notifyExtension))
                .map(v -> "踢出房间成功");
    }

    public Single<ChatRoomMember> markManagerListBySdk(String roomId, String account, boolean mark, final CallBack<ChatRoomMember> callBack) {
        Single<ChatRoomMember> single = toSingle(NIMChatRoomSDK.getChatRoomService()
                .markChatRoomManager(mark, new MemberOption(roomId, account))).cache();
        single.subscribe((member, e) -> {
            if (callBack == null) {
                return;
            }
            if (e != null) {
                callBack.onFail(-1, e.getMessage());
            } else {
                callBack.onSuccess(member);
            }
        });
        return single;
    }

    public Single<String> markBlackListBySdk(String roomId, String account, boolean mark) {
        // The Single gives back the account passed in, not the member the SDK returns.
        return toSingle(NIMChatRoomSDK.getChatRoomService().markChatRoomBlackList(mark, new MemberOption(roomId, account)))
                .map(member -> account);
    }

    /**
     * Applies the closed/open state of the room's public screen (roomInfo, as the server returned
     * it) to the current room and tells the room screens (ROOM_INFO_UPDATE).
     */
    public Single<RoomInfo> closeOpenScreen(long roomId, RoomInfo roomInfo) {
        RoomInfo current = AvRoomDataManager.get().mCurrentRoomInfo;
        // Only the room being shown is changed, yet ROOM_INFO_UPDATE is posted whatever roomId is.
        // Nothing is sent over IM, and the Single just returns roomInfo as given.
        if (current != null && current.getRoomId() == roomId) {
            current.setCloseScreen(roomInfo.isCloseScreen());
        }
        post(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE));
        return Single.just(roomInfo);
    }

    /** The outcome of an IM request whose result is not null. */
    static <T> Single<T> toSingle(final InvocationFuture<T> future) {
        // The callback is attached when the Single is subscribed. RxJava 2 Singles carry no null,
        // so a null result arrives as an error rather than a value.
        return Single.create(emitter -> future.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                emitter.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // A failure code becomes a Throwable whose message is "IM error " followed by the
                // code, for example "IM error 404" for code 404.
                emitter.onError(new Throwable("IM error " + code));
            }

            @Override
            public void onException(Throwable exception) {
                emitter.onError(exception);
            }
        }));
    }

    /** True once an IM request with no result (Void) has succeeded. */
    static Single<Boolean> done(final InvocationFuture<Void> future) {
        return Single.create(emitter -> future.setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // A Void result is always null, which a Single cannot emit, so success is reported
                // as true instead.
                emitter.onSuccess(true);
            }

            @Override
            public void onFailed(int code) {
                emitter.onError(new Throwable("IM error " + code));
            }

            @Override
            public void onException(Throwable exception) {
                emitter.onError(exception);
            }
        }));
    }
}
