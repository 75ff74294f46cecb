// Stand-in for the IM SDK (not served): the service objects NIMClient.getService hands out. Each
// forwards to ImHub for this process's client.
package standin.im;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.nimlib.sdk.util.api.RequestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each SDK service interface to one shared instance, with a service and its observer
 * interface backed by the same object. Every call forwards to ImHub or registers the observer on
 * the current ImClient under a fixed key. get throws IllegalArgumentException for a class that is
 * not registered. await reads the code, data and error of the future directly, so it accepts only
 * futures created as Call.
 */
public final class ImServices {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        Auth auth = new Auth();
        SERVICES.put(AuthService.class, auth);
        SERVICES.put(AuthServiceObserver.class, auth);
        Msg msg = new Msg();
        SERVICES.put(MsgService.class, msg);
        SERVICES.put(MsgServiceObserve.class, msg);
        SERVICES.put(SystemMessageService.class, msg);
        SERVICES.put(SystemMessageObserver.class, msg);
        Friend friend = new Friend();
        SERVICES.put(FriendService.class, friend);
        SERVICES.put(FriendServiceObserve.class, friend);
        User user = new User();
        SERVICES.put(UserService.class, user);
        SERVICES.put(UserServiceObserve.class, user);
        Room room = new Room();
        SERVICES.put(ChatRoomService.class, room);
        SERVICES.put(ChatRoomServiceObserver.class, room);
    }

    private ImServices() {
    }

    public static <T> T get(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no IM service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    public static <T> RequestResult<T> await(InvocationFuture<T> future) {
        Call<T> call = (Call<T>) future;
        return new RequestResult<>(call.code, call.data, call.error);
    }

    private static ImClient client() {
        return ImClient.get();
    }

    static final class Auth implements AuthService, AuthServiceObserver {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return ImHub.login(client(), info);
        }

        @Override
        public void logout() {
            ImHub.logout(client());
        }

        @Override
        public int getKickedClientType() {
            return client().kickedClientType;
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            client().observe(ImClient.STATUS, observer, register);
        }
    }

    static final class Msg implements MsgService, MsgServiceObserve, SystemMessageService, SystemMessageObserver {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // resend is ignored here, and every call resets the status to sending; in the SDK,
            // resend set to true marks a resend of a message that failed.
            ImMessage m = (ImMessage) message;
            m.status = MsgStatusEnum.sending;
            if (m.sessionType == SessionTypeEnum.ChatRoom) {
                return ImHub.sendRoomMessage(client(), m);
            }
            return ImHub.sendP2P(client(), m);
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            return ImHub.sendCustomNotification(client(), notification);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage message) {
            return ImHub.revoke(client(), message);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            return Call.ok(ImHub.query(client(), anchor, direction == QueryDirectionEnum.QUERY_OLD, limit, asc));
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return Call.ok(ImHub.recents(client()));
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            return ImHub.recents(client());
        }

        @Override
        public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
            // sessionType is ignored, so the contact is matched by account alone; the SDK keys
            // recent contacts by both account and session type.
            ImHub.deleteRecent(client(), account);
        }

        @Override
        public int getTotalUnreadCount() {
            return ImHub.totalUnread(client());
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            // As with the other account-based calls here, sessionType is ignored, unlike the SDK,
            // which also tells sessions apart by session type.
            if (account != null) {
                ImHub.clearUnread(client(), account);
            }
        }

        @Override
        public void clearAllUnreadCount() {
            ImHub.clearUnread(client(), null);
        }

        @Override
        public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
            // sessionType is ignored here too, so history is cleared by account alone.
            ImHub.clearHistory(client(), account);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            client().chattingAccount = account;
            if (account != null && !account.isEmpty() && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
                ImHub.clearUnread(client(), account);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            ImHub.setParser(parser);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            client().observe(ImClient.MSG, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            client().observe(ImClient.MSG_STATUS, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            client().observe(ImClient.RECENT, observer, register);
        }

        @Override
        public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
            client().observe(ImClient.RECENT_DELETED, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            client().observe(ImClient.CUSTOM_NOTIFICATION, observer, register);
        }

        @Override
        public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
            client().observe(ImClient.BROADCAST, observer, register);
        }

        @Override
        public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
            client().observe(ImClient.REVOKE, observer, register);
        }

        @Override
        public InvocationFuture<List<SystemMessage>> querySystemMessages(int offset, int limit) {
            return Call.ok(ImHub.systemMessages(client(), offset, limit));
        }

        @Override
        public int querySystemMessageUnreadCountBlock() {
            return ImHub.systemUnread(client());
        }

        @Override
        public void resetSystemMessageUnreadCount() {
            ImHub.resetSystemUnread(client());
        }

        @Override
        public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
            client().observe(ImClient.SYSTEM_MSG, observer, register);
        }

        @Override
        public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
            client().observe(ImClient.SYSTEM_UNREAD, observer, register);
        }
    }

    static final class Friend implements FriendService, FriendServiceObserve {
        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            return ImHub.blacklist(client(), account, true);
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            return ImHub.blacklist(client(), account, false);
        }

        @Override
        public List<String> getBlackList() {
            return ImHub.blacklist(client());
        }

        @Override
        public boolean isInBlackList(String account) {
            return ImHub.blacklist(client()).contains(account);
        }

        @Override
        public List<String> getFriendAccounts() {
            return ImHub.friends(client());
        }

        @Override
        public boolean isMyFriend(String account) {
            return ImHub.friends(client()).contains(account);
        }

        @Override
        public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
            client().observe(ImClient.FRIEND, observer, register);
        }

        @Override
        public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
            client().observe(ImClient.BLACKLIST, observer, register);
        }
    }

    static final class User implements UserService, UserServiceObserve {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return ImHub.user(account);
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> accounts) {
            List<NimUserInfo> out = new ArrayList<>();
            for (String a : accounts) {
                NimUserInfo u = ImHub.user(a);
                if (u != null) {
                    out.add(u);
                }
            }
            return out;
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            // Nothing is fetched from a server: once an account is logged in, this returns only
            // the users ImHub.user knows and skips unknown accounts.
            if (client().getAccount() == null) {
                return Call.fail(ResponseCode.RES_ECONNECTION);
            }
            return Call.ok(getUserInfoList(accounts));
        }

        @Override
        public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
            client().observe(ImClient.USER_INFO, observer, register);
        }
    }

    static final class Room implements ChatRoomService, ChatRoomServiceObserver {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            return ImHub.enter(client(), client().getAccount(), data);
        }

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // retryCount is ignored and entry is tried once; in the SDK, retryCount sets how many
            // times a failed entry is retried.
            return enterChatRoom(data);
        }

        @Override
        public void exitChatRoom(String roomId) {
            ImHub.exit(client(), roomId, client().getAccount());
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            ImMessage m = (ImMessage) message;
            m.status = MsgStatusEnum.sending;
            return ImHub.sendRoomMessage(client(), m);
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            return ImHub.roomInfo(roomId);
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            return ImHub.members(roomId, type, time, limit);
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            return ImHub.membersByIds(roomId, accounts);
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
            return ImHub.markManager(client(), option.getRoomId(), option.getAccount(), isAdd);
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
            return ImHub.markBlackList(client().getAccount(), option.getRoomId(), option.getAccount(), isAdd);
        }

        @Override
        public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
            return ImHub.kick(client().getAccount(), roomId, account, notifyExtension);
        }

        @Override
        public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
            return ImHub.fetchQueue(roomId);
        }

        @Override
        public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
            return ImHub.queueUpdate(client(), roomId, key, value);
        }

        @Override
        public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
            // isTransient is ignored, so the element stays in the queue; in the SDK, a transient
            // element is removed when the member who added it leaves or drops out of the room.
            return ImHub.queueUpdate(client(), roomId, key, value);
        }

        @Override
        public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
            return ImHub.queuePoll(client(), roomId, key);
        }

        @Override
        public InvocationFuture<Void> dropQueue(String roomId) {
            return ImHub.queueDrop(client(), roomId);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            client().observe(ImClient.ROOM_MSG, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            client().observe(ImClient.ROOM_KICK, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            client().observe(ImClient.ROOM_STATUS, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
            client().observe(ImClient.ROOM_MSG_STATUS, observer, register);
        }
    }
}
