// Stand-in for the IM SDK (not served): the SDK client of this process. It holds the login, the
// status and the observers; ImHub delivers to it.
package standin.im;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one client for the whole process as a singleton; ImHub sets its session, status, kick type
 * and rooms directly while holding its own lock, and reads chattingAccount to decide whether a
 * private message counts as unread. Observers are kept per event name, and emit runs them two
 * posts later on the main looper, so a request's callback runs first.
 */
public final class ImClient {
    static final String STATUS = "status";
    static final String MSG = "msg";
    static final String MSG_STATUS = "msgStatus";
    static final String RECENT = "recent";
    static final String RECENT_DELETED = "recentDeleted";
    static final String CUSTOM_NOTIFICATION = "customNotification";
    static final String BROADCAST = "broadcast";
    static final String REVOKE = "revoke";
    static final String SYSTEM_MSG = "systemMsg";
    static final String SYSTEM_UNREAD = "systemUnread";
    static final String FRIEND = "friend";
    static final String BLACKLIST = "blacklist";
    static final String USER_INFO = "userInfo";
    static final String ROOM_MSG = "roomMsg";
    static final String ROOM_MSG_STATUS = "roomMsgStatus";
    static final String ROOM_KICK = "roomKick";
    static final String ROOM_STATUS = "roomStatus";

    private static final ImClient INSTANCE = new ImClient();

    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    Context context;
    volatile ImHub.Session session;
    volatile StatusCode status = StatusCode.UNLOGIN;
    volatile int kickedClientType;
    /** Rooms this client is in. */
    final Set<String> rooms = new LinkedHashSet<>();
    String chattingAccount;

    public static ImClient get() {
        return INSTANCE;
    }

    public void init(Context context, LoginInfo info) {
        this.context = context == null ? null : context.getApplicationContext();
        if (info != null && info.getAccount() != null) {
            ImHub.login(this, info);
        }
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        ImHub.Session s = session;
        return s == null ? null : s.account;
    }

    public StatusCode getStatus() {
        return status;
    }

    void observe(String event, Observer<?> observer, boolean register) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            List<Observer<?>> list = observers.get(event);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                observers.put(event, list);
            }
            if (register) {
                if (!list.contains(observer)) {
                    list.add(observer);
                }
            } else {
                list.remove(observer);
            }
        }
    }

    /**
     * Hands the event to this event's observers on the main looper, after callbacks already
     * posted; the observers are those registered when it is delivered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void emit(final String event, final Object payload) {
        ImHub.postLater(() -> {
            List<Observer<?>> snapshot;
            synchronized (observers) {
                List<Observer<?>> list = observers.get(event);
                snapshot = list == null ? new ArrayList<Observer<?>>() : new ArrayList<>(list);
            }
            for (Observer o : snapshot) {
                o.onEvent(payload);
            }
        });
    }

    void clearObservers() {
        synchronized (observers) {
            observers.clear();
        }
    }
}
