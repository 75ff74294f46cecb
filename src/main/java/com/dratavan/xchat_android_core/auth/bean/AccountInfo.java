package com.dratavan.xchat_android_core.auth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the server hands it out: uid, ticket and the IM account and token.
 */
public class AccountInfo {
    private long uid;
    @SerializedName("ticket")
    private String access_token;
    private String imAccount;
    private String imToken;
    private String phone;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public String getPhone() {
        return phone;
    }
}
