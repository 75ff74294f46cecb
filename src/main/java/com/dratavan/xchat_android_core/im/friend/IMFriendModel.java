/*
 * A singleton that answers friend questions by asking the NIM FriendService on each call. It keeps
 * no list of its own and reports whatever the SDK holds at that moment.
 */
package com.dratavan.xchat_android_core.im.friend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

/** The user's IM friends (users who follow each other). */
public class IMFriendModel {
    /**
     * Created eagerly when the class loads; get returns this one instance.
     */
    private static final IMFriendModel INSTANCE = new IMFriendModel();

    public static IMFriendModel get() {
        return INSTANCE;
    }

    public List<String> getMyFriendsAccounts() {
        return NIMClient.getService(FriendService.class).getFriendAccounts();
    }

    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }
}
