/*
 * Read-only holder of a new user's uid, nick, avatar and gender; no setter or constructor here
 * fills them in.
 */
package com.dratavan.xchat_android_core.user.bean;

/**
 * A newly registered user in the new-user list.
 */
public class NewUserInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;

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
}
