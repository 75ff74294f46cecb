package com.dratavan.xchat_android_core.room.bean;

/** RxBus event: show the card of the user acount (on seat micPosition, -2 when not on a seat). */
public class ShowUserInfoDialog {
    public String acount;
    public int micPosition;

    public ShowUserInfoDialog(String acount, int micPosition) {
        this.acount = acount;
        this.micPosition = micPosition;
    }
}
