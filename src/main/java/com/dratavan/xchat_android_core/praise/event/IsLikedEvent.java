package com.dratavan.xchat_android_core.praise.event;

/**
 * Whether the current user follows uid.
 */
public class IsLikedEvent {
    public final long uid;
    public final boolean isLiked;

    public IsLikedEvent(long uid, boolean isLiked) {
        this.uid = uid;
        this.isLiked = isLiked;
    }
}
