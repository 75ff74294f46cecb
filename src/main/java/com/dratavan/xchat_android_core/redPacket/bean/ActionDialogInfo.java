package com.dratavan.xchat_android_core.redPacket.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A room activity entry: its picture and the web page it opens.
 */
@Data
public class ActionDialogInfo implements Serializable {
    private String alertWinPic;
    private String skipUrl;
}
