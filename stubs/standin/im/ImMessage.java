// Stand-in for the IM SDK (not served): a private or chat-room message as one client sees it.
package standin.im;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Holds one message's fields as plain data. outgoing builds a message from the logged-in account
 * of this process. copy duplicates every field but shares the same attachment and map objects.
 * received turns such a copy into the inbound view: direction In, status success and no local
 * extension. Except for notification and file attachments, received also rebuilds the attachment
 * from attachStr through ImHub.parseAttachment.
 */
public final class ImMessage implements ChatRoomMessage {
    String uuid = UUID.randomUUID().toString();
    String sessionId;
    SessionTypeEnum sessionType;
    String fromAccount;
    String fromNick;
    /** For a private message: the receiving account. */
    String toAccount;
    MsgTypeEnum msgType;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgStatusEnum status = MsgStatusEnum.sending;
    long time = System.currentTimeMillis();
    String content;
    MsgAttachment attachment;
    /** The attachment as sent on the wire. */
    String attachStr;
    CustomMessageConfig config;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;
    String pushContent;
    ChatRoomMessageExtension roomExtension;

    ImMessage() {
    }

    /** A new message from the logged-in account of this process. */
    public static ImMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        ImMessage m = new ImMessage();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.fromAccount = ImClient.get().getAccount();
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        return m;
    }

    /** The copy the receiving side gets: its attachment goes through the wire form and the registered parser. */
    ImMessage received(String sessionIdForReceiver) {
        ImMessage m = copy();
        m.sessionId = sessionIdForReceiver;
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.success;
        m.localExtension = null;
        if (!(attachment instanceof ChatRoomNotificationAttachment) && !(attachment instanceof FileAttachment)) {
            m.attachment = ImHub.parseAttachment(attachStr);
        }
        return m;
    }

    ImMessage copy() {
        ImMessage m = new ImMessage();
        m.uuid = uuid;
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.toAccount = toAccount;
        m.msgType = msgType;
        m.direct = direct;
        m.status = status;
        m.time = time;
        m.content = content;
        m.attachment = attachment;
        m.attachStr = attachStr;
        m.config = config;
        m.remoteExtension = remoteExtension;
        m.localExtension = localExtension;
        m.pushContent = pushContent;
        m.roomExtension = roomExtension;
        return m;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return roomExtension;
    }
}
