package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/** A room tag from room/tag/all. */
@Data
public class RoomSettingTabInfo {
    private int id;
    private String name;
    private String pict;
    private int seq;
}
