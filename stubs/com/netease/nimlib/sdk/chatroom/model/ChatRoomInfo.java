// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The stub holds only six room fields, set once through the constructor; the SDK's ChatRoomInfo
 * carries more, such as the announcement.
 */
public class ChatRoomInfo implements Serializable {
    private String roomId;
    private String name;
    private String creator;
    private int onlineUserCount;
    private boolean valid;
    private Map<String, Object> extension;

    public ChatRoomInfo(String roomId, String name, String creator, int onlineUserCount, boolean valid, Map<String, Object> extension) {
        this.roomId = roomId;
        this.name = name;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
        this.valid = valid;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public boolean isValid() {
        return valid;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
