package com.dratavan.xchat_android_core.auth.entity;

/**
 * Name and gender ("m" / "f") from a third-party (WeChat / QQ) sign-in.
 */
public class ThirdUserInfo {
    private String userName;
    private String userGender;

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }
}
