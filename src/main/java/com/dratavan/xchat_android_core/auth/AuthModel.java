package com.dratavan.xchat_android_core.auth;

import com.dratavan.xchat_android_core.base.BaseModel;

/**
 * The signed-in account: its uid and the ticket that the server checks on each call.
 */
public class AuthModel extends BaseModel {

    private static volatile AuthModel instance;

    private long currentUid;
    private String ticket;

    public static AuthModel get() {
        if (instance == null) {
            synchronized (AuthModel.class) {
                if (instance == null) {
                    instance = new AuthModel();
                }
            }
        }
        return instance;
    }

    public long getCurrentUid() {
        return currentUid;
    }

    public String getTicket() {
        return ticket;
    }
}
