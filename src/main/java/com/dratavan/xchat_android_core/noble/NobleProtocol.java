package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

import lombok.Data;

/**
 * A noble notice (first, second) about the user in data, posted when one is parsed.
 */
@Data
public class NobleProtocol implements Serializable {

    private int first;
    private int second;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private int type;
        private String avatar;
        private String nick;
        private long uid;
        private NobleInfo nobleInfo;
    }
}
