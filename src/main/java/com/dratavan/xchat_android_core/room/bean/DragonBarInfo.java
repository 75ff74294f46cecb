package com.dratavan.xchat_android_core.room.bean;

/**
 * The billiards ("dragon") bar the server drew for the current user in a room: value is the list of
 * result numbers as text ("[1, 4, 2]"), isGen is true when it was drawn just now and false when it
 * is the earlier game's bar, never cleared, handed back.
 */
public class DragonBarInfo {
    private String value;
    private boolean isGen;

    public String getValue() {
        return value;
    }

    public boolean isIsGen() {
        return isGen;
    }
}
