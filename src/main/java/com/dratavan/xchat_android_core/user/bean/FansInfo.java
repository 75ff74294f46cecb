package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import java.io.Serializable;

/**
 * A user in a follow or fans list: who, their levels, the room they are in (null when none), and
 * (fans only) whether they are followed back.
 */
public class FansInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    public String userDesc;
    public LevelVo userLevelVo = new LevelVo();
    private RoomInfo userInRoom;
    private boolean isMyFriend;

    /**
     * The level badge URLs the list rows show.
     */
    public static class LevelVo implements Serializable {
        public String experUrl;
        public String charmUrl;
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public RoomInfo getUserInRoom() {
        return userInRoom;
    }

    public boolean isMyFriend() {
        return isMyFriend;
    }
}
