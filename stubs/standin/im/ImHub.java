// Stand-in for the IM SDK's server (not served, and it can't be had): the IM work done in process.
// It keeps accounts and tokens, who is logged in, private messages, recent conversations and
// unread counts, friends and blacklists, and chat rooms with members, messages and a key/value
// queue. Events reach the receiving client's observers on the main looper.
//
// Entry points for the backend stand-in and for tests are the public static methods below.
package standin.im;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.ChatRoomKickOutReason;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps all IM state in static collections guarded by LOCK, so it lasts only as long as the
 * process and reset() wipes it, unlike the real service, which keeps it on its servers. Requests
 * from this process's client and the public entry points share the same helpers, which change
 * state under LOCK and then queue events through ImClient.emit. A null client stands for another
 * device or for the server itself. clientsOf and allClients only pick sessions that have a client,
 * so virtual sessions count for kicks but receive nothing.
 */
public final class ImHub {
    private static final Object LOCK = new Object();
    private static final AtomicLong IDS = new AtomicLong(1);

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<ImMessage> p2pMessages = new ArrayList<>();
    private static final List<Session> sessions = new ArrayList<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static volatile MsgAttachmentParser parser;

    private ImHub() {
    }

    /** One logged-in client of an account. A virtual session (another device) has no client. */
    static final class Session {
        final String account;
        final int clientType;
        final ImClient client;

        Session(String account, int clientType, ImClient client) {
            this.account = account;
            this.clientType = clientType;
            this.client = client;
        }
    }

    private static final class Account {
        String token;
        final ImUser user;
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final LinkedHashMap<String, ImRecent> recents = new LinkedHashMap<>();
        final List<SystemMessage> systemMessages = new ArrayList<>();

        Account(String account) {
            user = new ImUser(account);
        }
    }

    private static final class Room {
        final String roomId;
        final String creator;
        final String name;
        boolean valid = true;
        final LinkedHashMap<String, ChatRoomMember> members = new LinkedHashMap<>();
        /** Online members that are this process's client; virtual members are online without one. */
        final Map<String, ImClient> clients = new HashMap<>();
        final List<ImMessage> messages = new ArrayList<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();

        Room(String roomId, String creator, String name) {
            this.roomId = roomId;
            this.creator = creator;
            this.name = name;
        }
    }

    // ------------------------------------------------------------------ public entry points

    /** Creates the IM account, or sets its token; the app's backend calls this when it issues a token. */
    public static void registerAccount(String account, String token) {
        synchronized (LOCK) {
            account(account, true).token = token;
        }
    }

    /** Sets the IM profile of an account (gender: 0 unknown, 1 male, 2 female) and tells the clients. */
    public static void updateUserInfo(String account, String name, String avatar, int gender) {
        ImUser copy;
        synchronized (LOCK) {
            ImUser u = account(account, true).user;
            u.name = name;
            u.avatar = avatar;
            u.gender = GenderEnum.typeOfValue(gender);
            copy = u.copy();
        }
        List<NimUserInfo> list = new ArrayList<>();
        list.add(copy);
        for (ImClient c : allClients()) {
            c.emit(ImClient.USER_INFO, list);
        }
    }

    /** Another device logs in as this account: the clients logged in as it are kicked off line. */
    public static boolean loginFromOtherClient(String account, String token, int clientType) {
        synchronized (LOCK) {
            Account a = accounts.get(account);
            if (a == null || a.token == null || !a.token.equals(token)) {
                return false;
            }
            kickSessionsOf(account, clientType, null);
            sessions.add(new Session(account, clientType, null));
            return true;
        }
    }

    /** A private text message from one account to another, as if sent from another device. */
    public static IMMessage sendText(String from, String to, String text) {
        ImMessage m = serverMessage(from, MsgTypeEnum.text, text, null);
        m.sessionId = to;
        m.sessionType = SessionTypeEnum.P2P;
        deliverP2P(m);
        return m;
    }

    /** A private custom message whose attachment is given in its wire (JSON) form. */
    public static IMMessage sendCustom(String from, String to, String attachJson) {
        ImMessage m = serverMessage(from, MsgTypeEnum.custom, null, attachJson);
        m.sessionId = to;
        m.sessionType = SessionTypeEnum.P2P;
        deliverP2P(m);
        return m;
    }

    /** A private command (custom notification) from one account to another, as if sent from another device. */
    public static void sendCustomNotification(String from, String to, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(from);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setFromAccount(from);
        n.setContent(content);
        n.setTime(System.currentTimeMillis());
        for (ImClient c : clientsOf(to)) {
            c.emit(ImClient.CUSTOM_NOTIFICATION, n);
        }
    }

    /** A broadcast to every logged-in client. */
    public static void broadcast(String from, String content) {
        BroadcastMessage b = new BroadcastMessage(IDS.incrementAndGet(), from, System.currentTimeMillis(), content);
        for (ImClient c : allClients()) {
            c.emit(ImClient.BROADCAST, b);
        }
    }

    /** A system notice to one account. */
    public static void sendSystemMessage(String to, String from, int type, String content, String attach) {
        SystemMessage s = new SystemMessage();
        s.setMessageId(IDS.incrementAndGet());
        s.setType(type);
        s.setFromAccount(from);
        s.setTargetId(to);
        s.setContent(content);
        s.setAttach(attach);
        s.setTime(System.currentTimeMillis());
        int unread;
        synchronized (LOCK) {
            Account a = account(to, true);
            a.systemMessages.add(s);
            unread = systemUnread(a);
        }
        for (ImClient c : clientsOf(to)) {
            c.emit(ImClient.SYSTEM_MSG, s);
            c.emit(ImClient.SYSTEM_UNREAD, unread);
        }
    }

    /** Makes two accounts friends of each other. */
    public static void addFriend(String a, String b) {
        synchronized (LOCK) {
            account(a, true).friends.add(b);
            account(b, true).friends.add(a);
        }
        notifyFriend(a, b, true);
        notifyFriend(b, a, true);
    }

    public static void removeFriend(String a, String b) {
        synchronized (LOCK) {
            account(a, true).friends.remove(b);
            account(b, true).friends.remove(a);
        }
        notifyFriend(a, b, false);
        notifyFriend(b, a, false);
    }

    /** The private conversation between two accounts, oldest first, as the first one sees it. */
    public static List<IMMessage> history(String viewer, String other) {
        List<IMMessage> out = new ArrayList<>();
        synchronized (LOCK) {
            for (ImMessage m : p2pMessages) {
                IMMessage v = view(m, viewer);
                if (v != null && other.equals(v.getSessionId())) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    /** Creates a chat room owned by creator; the backend calls this when it opens a room. */
    public static void createChatRoom(String roomId, String creator, String name) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null || !r.valid) {
                r = new Room(roomId, creator, name);
                rooms.put(roomId, r);
                ChatRoomMember m = new ChatRoomMember();
                m.setRoomId(roomId);
                m.setAccount(creator);
                m.setNick(account(creator, true).user.name);
                m.setAvatar(account(creator, true).user.avatar);
                m.setMemberType(MemberType.CREATOR);
                r.members.put(creator, m);
            }
        }
    }

    /** Closes a room: everyone in it is kicked out with CHAT_ROOM_INVALID. */
    public static void closeChatRoom(String roomId) {
        List<ImClient> kicked = new ArrayList<>();
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null) {
                return;
            }
            r.valid = false;
            kicked.addAll(r.clients.values());
            r.clients.clear();
            for (ChatRoomMember m : r.members.values()) {
                m.setOnline(false);
            }
            for (ImClient c : kicked) {
                c.rooms.remove(roomId);
            }
        }
        for (ImClient c : kicked) {
            c.emit(ImClient.ROOM_KICK, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutReason.CHAT_ROOM_INVALID, null));
        }
    }

    /** Another account (no client of this process) enters a room. */
    public static boolean enterChatRoom(String roomId, String account, String nick, String avatar) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        data.setNick(nick);
        data.setAvatar(avatar);
        return enter(null, account, data).code == ResponseCode.RES_SUCCESS;
    }

    public static void exitChatRoom(String roomId, String account) {
        exit(null, roomId, account);
    }

    public static ChatRoomMessage sendChatRoomText(String roomId, String from, String text) {
        ImMessage m = serverMessage(from, MsgTypeEnum.text, text, null);
        m.sessionId = roomId;
        m.sessionType = SessionTypeEnum.ChatRoom;
        return sendRoomMessage(null, m).code == ResponseCode.RES_SUCCESS ? m : null;
    }

    public static ChatRoomMessage sendChatRoomCustom(String roomId, String from, String attachJson) {
        ImMessage m = serverMessage(from, MsgTypeEnum.custom, null, attachJson);
        m.sessionId = roomId;
        m.sessionType = SessionTypeEnum.ChatRoom;
        return sendRoomMessage(null, m).code == ResponseCode.RES_SUCCESS ? m : null;
    }

    /** Sets one key of a room's queue (as the server's API does) and notifies the room. */
    public static boolean updateQueue(String roomId, String key, String value) {
        return queueUpdate(null, roomId, key, value).code == ResponseCode.RES_SUCCESS;
    }

    /** Tells a room's members that its state changed (as the server's API does); extension says what. */
    public static void notifyRoomInfoUpdated(String roomId, String operator, Map<String, Object> extension) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r != null) notifyRoom(r, NotificationType.ChatRoomInfoUpdated, operator, null, operator, null, extension);
        }
    }

    /** The owner or a manager (operator) puts account out of a room, as the server's API does. */
    public static boolean kickMember(String roomId, String operator, String account) {
        return kick(operator, roomId, account, null).code == ResponseCode.RES_SUCCESS;
    }

    /** The owner or a manager (operator) blacklists account in a room, as the server's API does. */
    public static boolean blacklistMember(String roomId, String operator, String account) {
        return markBlackList(operator, roomId, account, true).code == ResponseCode.RES_SUCCESS;
    }

    /** The IM link of account's client in the room goes to status (as when its network drops or comes back). */
    public static void chatRoomLink(String roomId, String account, StatusCode status) {
        ImClient client;
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            client = r == null ? null : r.clients.get(account);
        }
        if (client != null) client.emit(ImClient.ROOM_STATUS, new ChatRoomStatusChangeData(roomId, status));
    }

    public static String pollQueue(String roomId, String key) {
        Call<Entry<String, String>> c = queuePoll(null, roomId, key);
        return c.data == null ? null : c.data.value;
    }

    /** A copy of a room's queue, in order. */
    public static Map<String, String> queue(String roomId) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            return r == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(r.queue);
        }
    }

    /** A room's messages, oldest first (notifications included). */
    public static List<ChatRoomMessage> chatRoomMessages(String roomId) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            return r == null ? Collections.<ChatRoomMessage>emptyList() : new ArrayList<ChatRoomMessage>(r.messages);
        }
    }

    public static ChatRoomMember chatRoomMember(String roomId, String account) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            ChatRoomMember m = r == null ? null : r.members.get(account);
            return m == null ? null : m.copy();
        }
    }

    /** Forgets everything (for tests): accounts, messages, rooms; this process's client is logged out. */
    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            p2pMessages.clear();
            sessions.clear();
            rooms.clear();
            parser = null;
            ImClient c = ImClient.get();
            c.session = null;
            c.status = StatusCode.UNLOGIN;
            c.kickedClientType = 0;
            c.rooms.clear();
            c.chattingAccount = null;
            c.clearObservers();
        }
    }

    // ------------------------------------------------------------------ main looper

    /** A handler on the main looper as it is now (a test run may replace the looper). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static void post(Runnable r) {
        main().post(r);
    }

    /** Runs after what is posted now, so a request's callback comes before the events it caused. */
    static void postLater(final Runnable r) {
        // emit is often called while LOCK is held, but the observer only runs in a later turn of
        // the main looper, so observer code never runs under LOCK.
        main().post(() -> main().post(r));
    }

    // ------------------------------------------------------------------ auth

    static Call<LoginInfo> login(ImClient client, LoginInfo info) {
        synchronized (LOCK) {
            Account a = accounts.get(info.getAccount());
            // An unknown account or a wrong token fails here without any network step: the status
            // becomes PWD_ERROR, a STATUS event is queued, and the call fails with
            // RES_EUNAUTHORIZED.
            if (a == null || a.token == null || !a.token.equals(info.getToken())) {
                client.status = StatusCode.PWD_ERROR;
                client.emit(ImClient.STATUS, client.status);
                return Call.fail(ResponseCode.RES_EUNAUTHORIZED);
            }
            if (client.session != null) {
                dropSession(client.session);
            }
            // The new session is always recorded as an Android client, and every other session of
            // the account, virtual ones included, is dropped; each client dropped this way is
            // kicked with Android as the kicking client type.
            kickSessionsOf(info.getAccount(), ClientType.Android, client);
            Session s = new Session(info.getAccount(), ClientType.Android, client);
            sessions.add(s);
            client.session = s;
            client.kickedClientType = 0;
            client.status = StatusCode.LOGINED;
            client.emit(ImClient.STATUS, StatusCode.LOGINED);
            return Call.ok(info);
        }
    }

    static void logout(ImClient client) {
        synchronized (LOCK) {
            if (client.session != null) {
                dropSession(client.session);
                client.session = null;
            }
            client.status = StatusCode.UNLOGIN;
        }
    }

    /** Leaves the rooms and the session list. */
    private static void dropSession(Session s) {
        sessions.remove(s);
        if (s.client != null) {
            for (String roomId : new ArrayList<>(s.client.rooms)) {
                exitLocked(s.client, roomId, s.account);
            }
        }
    }

    private static void kickSessionsOf(String account, int byClientType, ImClient except) {
        for (Session s : new ArrayList<>(sessions)) {
            if (s.account.equals(account) && s.client != except) {
                dropSession(s);
                if (s.client != null) {
                    s.client.session = null;
                    s.client.kickedClientType = byClientType;
                    s.client.status = StatusCode.KICKOUT;
                    s.client.emit(ImClient.STATUS, StatusCode.KICKOUT);
                }
            }
        }
    }

    // ------------------------------------------------------------------ private messages

    static void setParser(MsgAttachmentParser p) {
        parser = p;
    }

    static MsgAttachment parseAttachment(String json) {
        MsgAttachmentParser p = parser;
        if (json == null || p == null) {
            return null;
        }
        try {
            return p.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static ImMessage serverMessage(String from, MsgTypeEnum type, String content, String attachJson) {
        ImMessage m = new ImMessage();
        m.fromAccount = from;
        m.msgType = type;
        m.content = content;
        m.attachStr = attachJson;
        m.attachment = parseAttachment(attachJson);
        m.status = MsgStatusEnum.success;
        return m;
    }

    static Call<Void> sendP2P(ImClient client, ImMessage m) {
        String me = client.getAccount();
        if (me == null) {
            m.status = MsgStatusEnum.fail;
            return Call.fail(ResponseCode.RES_ECONNECTION);
        }
        m.fromAccount = me;
        int code = deliverP2P(m);
        m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
        client.emit(ImClient.MSG_STATUS, m);
        return code == ResponseCode.RES_SUCCESS ? Call.<Void>ok(null) : Call.<Void>fail(code);
    }

    /** Stores the message, updates both recent lists and hands it to the receiver's clients. */
    private static int deliverP2P(ImMessage m) {
        final String from = m.fromAccount;
        final String to = m.sessionId;
        ImMessage received;
        List<RecentContact> senderRecent;
        List<RecentContact> receiverRecent = null;
        synchronized (LOCK) {
            Account sender = account(from, true);
            Account receiver = accounts.get(to);
            if (receiver == null) {
                return ResponseCode.RES_ENONEXIST;
            }
            if (m.fromNick == null) {
                m.fromNick = sender.user.name;
            }
            if (m.attachment != null && m.attachStr == null) {
                m.attachStr = m.attachment.toJson(true);
            }
            m.toAccount = to;
            m.time = System.currentTimeMillis();
            // The sender's recent entry is updated before the blacklist check. A message refused
            // with RES_IN_BLACK_LIST therefore still becomes the sender's last message, but it is
            // not stored and no RECENT event is emitted for it.
            senderRecent = touchRecent(sender, to, SessionTypeEnum.P2P, m, false);
            if (receiver.blacklist.contains(from)) {
                return ResponseCode.RES_IN_BLACK_LIST;
            }
            m.status = MsgStatusEnum.success;
            p2pMessages.add(m);
            received = m.received(from);
            // Unread goes up by one only when the message has no config or its config allows
            // unread counting, and no session of the receiver has a client whose chattingAccount
            // is the sender. For example, a receiver whose client is chatting with the sender
            // still gets the message, but its unread count stays the same.
            boolean count = m.config == null || m.config.enableUnreadCount;
            boolean chatting = false;
            for (Session s : sessions) {
                if (s.account.equals(to) && s.client != null && from.equals(s.client.chattingAccount)) {
                    chatting = true;
                }
            }
            receiverRecent = touchRecent(receiver, from, SessionTypeEnum.P2P, received, count && !chatting);
        }
        for (ImClient c : clientsOf(from)) {
            c.emit(ImClient.RECENT, senderRecent);
        }
        List<IMMessage> list = new ArrayList<>();
        list.add(received);
        for (ImClient c : clientsOf(to)) {
            c.emit(ImClient.MSG, list);
            c.emit(ImClient.RECENT, receiverRecent);
        }
        return ResponseCode.RES_SUCCESS;
    }

    private static List<RecentContact> touchRecent(Account owner, String contactId, SessionTypeEnum type, ImMessage last, boolean countUnread) {
        // Removing the entry and putting it back moves the contact to the end of the
        // LinkedHashMap, so the map runs from the oldest touched to the newest touched. recents()
        // adds each entry at index 0, which turns this into newest first.
        ImRecent r = owner.recents.remove(contactId);
        if (r == null) {
            r = new ImRecent(contactId, type);
        }
        r.last = last;
        if (countUnread) {
            r.unread++;
        }
        owner.recents.put(contactId, r);
        List<RecentContact> list = new ArrayList<>();
        list.add(r.copy());
        return list;
    }

    /** A stored message as the viewer sees it, or null when the viewer is not in it. */
    private static IMMessage view(ImMessage m, String viewer) {
        if (viewer.equals(m.fromAccount)) {
            ImMessage v = m.copy();
            v.sessionId = m.toAccount;
            return v;
        }
        if (viewer.equals(m.toAccount)) {
            return m.received(m.fromAccount);
        }
        return null;
    }

    /**
     * Take five messages with the anchor at index 3. Older with limit 2 gives indices 1 and 2, and
     * newer gives index 4. An anchor that is not found acts as the end for older, giving the last
     * limit messages, and as the start for newer. If several messages match the anchor, the last
     * match wins. A null anchor or no login gives an empty list.
     */
    static List<IMMessage> query(ImClient client, IMMessage anchor, boolean older, int limit, boolean asc) {
        String me = client.getAccount();
        List<IMMessage> all = me == null || anchor == null ? new ArrayList<IMMessage>() : history(me, anchor.getSessionId());
        int at = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isTheSame(anchor)) {
                at = i;
            }
        }
        List<IMMessage> out;
        if (older) {
            int end = at < 0 ? all.size() : at;
            out = new ArrayList<>(all.subList(Math.max(0, end - limit), end));
        } else {
            int start = at < 0 ? 0 : at + 1;
            out = new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
        }
        if (!asc) {
            Collections.reverse(out);
        }
        return out;
    }

    static List<RecentContact> recents(ImClient client) {
        List<RecentContact> out = new ArrayList<>();
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            if (a != null) {
                for (ImRecent r : a.recents.values()) {
                    out.add(0, r.copy());
                }
            }
        }
        return out;
    }

    static int totalUnread(ImClient client) {
        int n = 0;
        for (RecentContact r : recents(client)) {
            n += r.getUnreadCount();
        }
        return n;
    }

    /** Clears the unread count of one conversation, or of all when contactId is null. */
    static void clearUnread(ImClient client, String contactId) {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            if (a == null) {
                return;
            }
            for (ImRecent r : a.recents.values()) {
                if ((contactId == null || contactId.equals(r.contactId)) && r.unread > 0) {
                    r.unread = 0;
                    changed.add(r.copy());
                }
            }
        }
        if (!changed.isEmpty()) {
            client.emit(ImClient.RECENT, changed);
        }
    }

    static void deleteRecent(ImClient client, String contactId) {
        ImRecent removed;
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            removed = a == null ? null : a.recents.remove(contactId);
        }
        if (removed != null) {
            client.emit(ImClient.RECENT_DELETED, removed);
        }
    }

    /** Deletes the viewer's copy of a conversation: messages the other side still has stay for it. */
    static void clearHistory(ImClient client, String contactId) {
        String me = client.getAccount();
        if (me == null) {
            return;
        }
        synchronized (LOCK) {
            for (int i = p2pMessages.size() - 1; i >= 0; i--) {
                ImMessage m = p2pMessages.get(i);
                if ((me.equals(m.fromAccount) && contactId.equals(m.toAccount)) || (me.equals(m.toAccount) && contactId.equals(m.fromAccount))) {
                    p2pMessages.remove(i);
                }
            }
        }
    }

    static Call<Void> revoke(ImClient client, IMMessage message) {
        String me = client.getAccount();
        ImMessage found = null;
        synchronized (LOCK) {
            for (ImMessage m : p2pMessages) {
                if (m.getUuid().equals(message.getUuid()) && m.fromAccount.equals(me)) {
                    found = m;
                }
            }
            if (found == null) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            p2pMessages.remove(found);
        }
        RevokeMsgNotification n = new RevokeMsgNotification(found.received(found.fromAccount), me);
        for (ImClient c : clientsOf(found.toAccount)) {
            c.emit(ImClient.REVOKE, n);
        }
        return Call.ok(null);
    }

    static Call<Void> sendCustomNotification(ImClient client, CustomNotification n) {
        String me = client.getAccount();
        if (me == null) {
            return Call.fail(ResponseCode.RES_ECONNECTION);
        }
        CustomNotification out = new CustomNotification();
        out.setSessionId(me);
        out.setSessionType(n.getSessionType());
        out.setFromAccount(me);
        out.setContent(n.getContent());
        out.setTime(System.currentTimeMillis());
        for (ImClient c : clientsOf(n.getSessionId())) {
            c.emit(ImClient.CUSTOM_NOTIFICATION, out);
        }
        return Call.ok(null);
    }

    static List<SystemMessage> systemMessages(ImClient client, int offset, int limit) {
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            List<SystemMessage> out = new ArrayList<>();
            if (a != null) {
                // Reads from the newest notice to the oldest. Offset 0 starts at the last stored
                // notice, and an offset at or beyond the number of stored notices gives an empty
                // list.
                for (int i = a.systemMessages.size() - 1 - offset; i >= 0 && out.size() < limit; i--) {
                    out.add(a.systemMessages.get(i));
                }
            }
            return out;
        }
    }

    static int systemUnread(ImClient client) {
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            return a == null ? 0 : systemUnread(a);
        }
    }

    private static int systemUnread(Account a) {
        int n = 0;
        for (SystemMessage s : a.systemMessages) {
            if (s.isUnread()) {
                n++;
            }
        }
        return n;
    }

    static void resetSystemUnread(ImClient client) {
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            if (a == null) {
                return;
            }
            for (SystemMessage s : a.systemMessages) {
                s.setUnread(false);
            }
        }
        client.emit(ImClient.SYSTEM_UNREAD, 0);
    }

    // ------------------------------------------------------------------ friends, blacklist, users

    private static void notifyFriend(String owner, String other, boolean added) {
        List<String> one = Collections.singletonList(other);
        List<String> none = Collections.emptyList();
        FriendChangedNotify n = added ? new FriendChangedNotify(one, none) : new FriendChangedNotify(none, one);
        for (ImClient c : clientsOf(owner)) {
            c.emit(ImClient.FRIEND, n);
        }
    }

    static Call<Void> blacklist(ImClient client, String account, boolean add) {
        String me = client.getAccount();
        if (me == null) {
            return Call.fail(ResponseCode.RES_ECONNECTION);
        }
        synchronized (LOCK) {
            Set<String> list = account(me, true).blacklist;
            if (add) {
                list.add(account);
            } else {
                list.remove(account);
            }
        }
        List<String> one = Collections.singletonList(account);
        List<String> none = Collections.emptyList();
        BlackListChangedNotify n = add ? new BlackListChangedNotify(one, none) : new BlackListChangedNotify(none, one);
        for (ImClient c : clientsOf(me)) {
            c.emit(ImClient.BLACKLIST, n);
        }
        return Call.ok(null);
    }

    static List<String> blacklist(ImClient client) {
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            return a == null ? new ArrayList<String>() : new ArrayList<>(a.blacklist);
        }
    }

    static List<String> friends(ImClient client) {
        synchronized (LOCK) {
            Account a = accounts.get(client.getAccount());
            return a == null ? new ArrayList<String>() : new ArrayList<>(a.friends);
        }
    }

    static NimUserInfo user(String account) {
        synchronized (LOCK) {
            Account a = account == null ? null : accounts.get(account);
            return a == null ? null : a.user.copy();
        }
    }

    // ------------------------------------------------------------------ chat rooms

    static Call<EnterChatRoomResultData> enter(ImClient client, String account, EnterChatRoomData data) {
        String roomId = data.getRoomId();
        ChatRoomMember member;
        ChatRoomInfo info;
        synchronized (LOCK) {
            if (account == null) {
                return Call.fail(ResponseCode.RES_ECONNECTION);
            }
            Room r = rooms.get(roomId);
            if (r == null || !r.valid) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            member = r.members.get(account);
            if (member != null && member.isInBlackList()) {
                return Call.fail(ResponseCode.RES_CHATROOM_BLACKLIST);
            }
            // When a second client enters under the same account, it takes over the room, and the
            // earlier client is kicked with KICK_OUT_BY_CONFLICT_LOGIN. If the same client enters
            // again, only its member data is refreshed.
            ImClient old = r.clients.get(account);
            if (old != null && old != client) {
                r.clients.remove(account);
                old.rooms.remove(roomId);
                old.emit(ImClient.ROOM_KICK, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN, null));
            }
            if (member == null) {
                member = new ChatRoomMember();
                member.setRoomId(roomId);
                member.setAccount(account);
                member.setMemberType(MemberType.GUEST);
                r.members.put(account, member);
            }
            ImUser u = account(account, true).user;
            member.setNick(data.getNick() != null ? data.getNick() : u.name);
            member.setAvatar(data.getAvatar() != null ? data.getAvatar() : u.avatar);
            member.setExtension(data.getExtension());
            member.setEnterTime(System.currentTimeMillis());
            member.setOnline(true);
            if (client != null) {
                r.clients.put(account, client);
                client.rooms.add(roomId);
                client.emit(ImClient.ROOM_STATUS, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
            }
            notifyRoom(r, NotificationType.ChatRoomMemberIn, account, member.getNick(), account, member.getNick(), data.getNotifyExtension());
            member = member.copy();
            info = info(r);
        }
        return Call.ok(new EnterChatRoomResultData(roomId, ResponseCode.RES_SUCCESS, info, member));
    }

    static void exit(ImClient client, String roomId, String account) {
        synchronized (LOCK) {
            exitLocked(client, roomId, account);
        }
    }

    private static void exitLocked(ImClient client, String roomId, String account) {
        Room r = rooms.get(roomId);
        if (client != null) {
            client.rooms.remove(roomId);
        }
        if (r == null || account == null) {
            return;
        }
        ImClient inRoom = r.clients.get(account);
        // A client leaving a room that another client holds for the same account only forgets the
        // room on its own side. The member stays online and no exit notification is sent.
        if (client != null && inRoom != client) {
            return;
        }
        r.clients.remove(account);
        ChatRoomMember m = r.members.get(account);
        if (m == null || !m.isOnline()) {
            return;
        }
        m.setOnline(false);
        // Guests that are not blacklisted are removed from the member list when they leave.
        // Creators, admins and blacklisted guests stay in the list, marked offline.
        if (m.getMemberType() == MemberType.GUEST && !m.isInBlackList()) {
            r.members.remove(account);
        }
        notifyRoom(r, NotificationType.ChatRoomMemberExit, account, m.getNick(), account, m.getNick(), null);
    }

    static Call<Void> sendRoomMessage(ImClient client, ImMessage m) {
        synchronized (LOCK) {
            Room r = rooms.get(m.sessionId);
            String from = client == null ? m.fromAccount : client.getAccount();
            ChatRoomMember sender = r == null || from == null ? null : r.members.get(from);
            if (r == null || !r.valid || sender == null || !sender.isOnline()) {
                m.status = MsgStatusEnum.fail;
                return Call.fail(r == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            m.fromAccount = from;
            m.fromNick = sender.getNick();
            m.time = System.currentTimeMillis();
            if (m.attachment != null && m.attachStr == null) {
                m.attachStr = m.attachment.toJson(true);
            }
            ChatRoomMessageExtension ext = new ChatRoomMessageExtension();
            ext.setSenderNick(sender.getNick());
            ext.setSenderAvatar(sender.getAvatar());
            ext.setSenderExtension(sender.getExtension());
            m.roomExtension = ext;
            m.status = MsgStatusEnum.success;
            r.messages.add(m);
            for (Map.Entry<String, ImClient> e : r.clients.entrySet()) {
                if (!e.getKey().equals(from)) {
                    // Clients keyed by the sender's account are skipped, so the sender gets
                    // ROOM_MSG_STATUS instead of its own ROOM_MSG. When the server or another
                    // device sends, only members with a client get the message.
                    e.getValue().emit(ImClient.ROOM_MSG, Collections.<ChatRoomMessage>singletonList(m.received(m.sessionId)));
                }
            }
        }
        if (client != null) {
            client.emit(ImClient.ROOM_MSG_STATUS, m);
        }
        return Call.ok(null);
    }

    /** Stores a notification message in the room and hands it to every client in the room. */
    private static void notifyRoom(Room r, NotificationType type, String operator, String operatorNick,
                                   String target, String targetNick, Map<String, Object> extension) {
        ChatRoomNotificationAttachment a = new ChatRoomNotificationAttachment(type, operator, operatorNick,
                Collections.singletonList(target), Collections.singletonList(targetNick == null ? target : targetNick), extension);
        notifyRoom(r, operator, a);
    }

    private static void notifyRoom(Room r, String operator, ChatRoomNotificationAttachment a) {
        ImMessage m = new ImMessage();
        m.sessionId = r.roomId;
        m.sessionType = SessionTypeEnum.ChatRoom;
        m.fromAccount = operator;
        m.msgType = MsgTypeEnum.notification;
        m.attachment = a;
        m.attachStr = a.toJson(true);
        m.status = MsgStatusEnum.success;
        r.messages.add(m);
        for (ImClient c : new LinkedHashSet<>(r.clients.values())) {
            c.emit(ImClient.ROOM_MSG, Collections.<ChatRoomMessage>singletonList(m.received(r.roomId)));
        }
    }

    private static ChatRoomInfo info(Room r) {
        int online = 0;
        for (ChatRoomMember m : r.members.values()) {
            if (m.isOnline()) {
                online++;
            }
        }
        return new ChatRoomInfo(r.roomId, r.name, r.creator, online, r.valid, null);
    }

    static Call<ChatRoomInfo> roomInfo(String roomId) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            return r == null ? Call.<ChatRoomInfo>fail(ResponseCode.RES_ENONEXIST) : Call.ok(info(r));
        }
    }

    static Call<List<ChatRoomMember>> members(String roomId, MemberQueryType type, long time, int limit) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            List<ChatRoomMember> out = new ArrayList<>();
            for (ChatRoomMember m : r.members.values()) {
                // Blacklisted guests count as non-guests here, so they show up in ONLINE_NORMAL
                // when online and in the default query. A positive time keeps only members who
                // entered before it. The result is ordered newest entry first and cut to limit
                // when limit is positive.
                boolean guest = m.getMemberType() == MemberType.GUEST && !m.isInBlackList();
                boolean wanted;
                switch (type) {
                    case GUEST:
                        wanted = guest && m.isOnline();
                        break;
                    case ONLINE_NORMAL:
                        wanted = !guest && m.isOnline();
                        break;
                    default:
                        wanted = !guest;
                        break;
                }
                if (wanted && (time <= 0 || m.getEnterTime() < time)) {
                    out.add(m.copy());
                }
            }
            Collections.sort(out, (a, b) -> Long.compare(b.getEnterTime(), a.getEnterTime()));
            return Call.ok(limit > 0 && out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out);
        }
    }

    static Call<List<ChatRoomMember>> membersByIds(String roomId, List<String> ids) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            List<ChatRoomMember> out = new ArrayList<>();
            for (String id : ids) {
                ChatRoomMember m = r.members.get(id);
                if (m != null) {
                    out.add(m.copy());
                }
            }
            return Call.ok(out);
        }
    }

    /** Only the creator or an admin may change members; only the creator may change admins. */
    private static int checkOperator(Room r, String operator, boolean creatorOnly) {
        if (r == null || !r.valid) {
            return ResponseCode.RES_ENONEXIST;
        }
        ChatRoomMember op = operator == null ? null : r.members.get(operator);
        boolean allowed = op != null && (op.getMemberType() == MemberType.CREATOR || (!creatorOnly && op.getMemberType() == MemberType.ADMIN));
        return allowed ? ResponseCode.RES_SUCCESS : ResponseCode.RES_FORBIDDEN;
    }

    static Call<ChatRoomMember> markManager(ImClient client, String roomId, String account, boolean add) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            String me = client.getAccount();
            int code = checkOperator(r, me, true);
            if (code != ResponseCode.RES_SUCCESS) {
                return Call.fail(code);
            }
            ChatRoomMember m = r.members.get(account);
            if (m == null) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            m.setMemberType(add ? MemberType.ADMIN : MemberType.GUEST);
            notifyRoom(r, add ? NotificationType.ChatRoomManagerAdd : NotificationType.ChatRoomManagerRemove,
                    me, nick(r, me), account, m.getNick(), null);
            return Call.ok(m.copy());
        }
    }

    static Call<ChatRoomMember> markBlackList(String me, String roomId, String account, boolean add) {
        ImClient kicked = null;
        ChatRoomMember result;
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            int code = checkOperator(r, me, false);
            if (code != ResponseCode.RES_SUCCESS) {
                return Call.fail(code);
            }
            ChatRoomMember m = r.members.get(account);
            if (m == null) {
                m = new ChatRoomMember();
                m.setRoomId(roomId);
                m.setAccount(account);
                m.setNick(account(account, true).user.name);
                r.members.put(account, m);
            }
            m.setInBlackList(add);
            if (!add && !m.isOnline() && m.getMemberType() == MemberType.GUEST) {
                r.members.remove(account);
            }
            notifyRoom(r, add ? NotificationType.ChatRoomMemberBlackAdd : NotificationType.ChatRoomMemberBlackRemove,
                    me, nick(r, me), account, m.getNick(), null);
            if (add && m.isOnline()) {
                kicked = r.clients.remove(account);
                m.setOnline(false);
                if (kicked != null) {
                    kicked.rooms.remove(roomId);
                }
            }
            result = m.copy();
        }
        if (kicked != null) {
            kicked.emit(ImClient.ROOM_KICK, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutReason.BE_BLACKLISTED, null));
        }
        return Call.ok(result);
    }

    static Call<Void> kick(String me, String roomId, String account, Map<String, Object> extension) {
        ImClient kicked;
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            int code = checkOperator(r, me, false);
            if (code != ResponseCode.RES_SUCCESS) {
                return Call.fail(code);
            }
            ChatRoomMember m = r.members.get(account);
            if (m == null || !m.isOnline()) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            m.setOnline(false);
            if (m.getMemberType() == MemberType.GUEST) {
                r.members.remove(account);
            }
            kicked = r.clients.remove(account);
            if (kicked != null) {
                kicked.rooms.remove(roomId);
            }
            notifyRoom(r, NotificationType.ChatRoomMemberKicked, me, nick(r, me), account, m.getNick(), extension);
        }
        if (kicked != null) {
            kicked.emit(ImClient.ROOM_KICK, new ChatRoomKickOutEvent(roomId, ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, extension));
        }
        return Call.ok(null);
    }

    private static String nick(Room r, String account) {
        ChatRoomMember m = r.members.get(account);
        return m == null ? account : m.getNick();
    }

    static Call<List<Entry<String, String>>> fetchQueue(String roomId) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            List<Entry<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, String> e : r.queue.entrySet()) {
                out.add(new Entry<>(e.getKey(), e.getValue()));
            }
            return Call.ok(out);
        }
    }

    /** operator null: the server itself. A client must be in the room. */
    static Call<Void> queueUpdate(ImClient client, String roomId, String key, String value) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null || !r.valid) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            String me = client == null ? null : client.getAccount();
            if (client != null && !client.rooms.contains(roomId)) {
                return Call.fail(ResponseCode.RES_FORBIDDEN);
            }
            r.queue.put(key, value);
            notifyRoom(r, me, new ChatRoomQueueChangeAttachment(me, ChatRoomQueueChangeType.OFFER, key, value));
            return Call.ok(null);
        }
    }

    static Call<Entry<String, String>> queuePoll(ImClient client, String roomId, String key) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null || !r.valid) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            if (client != null && !client.rooms.contains(roomId)) {
                return Call.fail(ResponseCode.RES_FORBIDDEN);
            }
            // A null key polls the oldest entry, because the queue is a LinkedHashMap in insertion
            // order. Offering a key that already exists keeps its place in that order.
            if (key == null && !r.queue.isEmpty()) {
                key = r.queue.keySet().iterator().next();
            }
            if (key == null || !r.queue.containsKey(key)) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            String value = r.queue.remove(key);
            String me = client == null ? null : client.getAccount();
            notifyRoom(r, me, new ChatRoomQueueChangeAttachment(me, ChatRoomQueueChangeType.POLL, key, value));
            return Call.ok(new Entry<>(key, value));
        }
    }

    static Call<Void> queueDrop(ImClient client, String roomId) {
        synchronized (LOCK) {
            Room r = rooms.get(roomId);
            if (r == null || !r.valid) {
                return Call.fail(ResponseCode.RES_ENONEXIST);
            }
            if (checkOperator(r, client.getAccount(), false) != ResponseCode.RES_SUCCESS) {
                return Call.fail(ResponseCode.RES_FORBIDDEN);
            }
            r.queue.clear();
            notifyRoom(r, client.getAccount(), new ChatRoomQueueChangeAttachment(client.getAccount(), ChatRoomQueueChangeType.DROP, null, null));
            return Call.ok(null);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Account account(String account, boolean create) {
        Account a = accounts.get(account);
        if (a == null && create) {
            a = new Account(account);
            accounts.put(account, a);
        }
        return a;
    }

    private static List<ImClient> clientsOf(String account) {
        List<ImClient> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Session s : sessions) {
                if (s.client != null && s.account.equals(account) && !out.contains(s.client)) {
                    out.add(s.client);
                }
            }
        }
        return out;
    }

    private static List<ImClient> allClients() {
        List<ImClient> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Session s : sessions) {
                if (s.client != null && !out.contains(s.client)) {
                    out.add(s.client);
                }
            }
        }
        return out;
    }
}
