package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

import lombok.Data;

/**
 * A whole-server gift notice (first, second): who sent how many of which gift to whom.
 */
@Data
public class AllServiceGiftProtocol implements Serializable {

    private int first;
    private int second;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String sendUserNick;
        private String sendUserAvatar;
        private String recvUserNick;
        private String recvUserAvatar;
        private String giftUrl;
        private int giftNum;
        private String msg;
        private int levelNum;
    }
}
