package com.dratavan.xchat_android_core.user.bean;

/**
 * The room recommended to a user who has just completed their info.
 */
public class UserRecommendRoomInfo {
    private long recommendRoomUid;

    public long getRecommendRoomUid() {
        return recommendRoomUid;
    }
}
