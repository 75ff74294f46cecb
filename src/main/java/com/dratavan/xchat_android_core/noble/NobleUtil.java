/*
 * Reads noble and level values out of the maps that chat room members and messages carry, and
 * turns them into text, flags, rank names and head-wear images. All lookups end in valueOf, which
 * tries the key at the top level and then inside a nested map stored under the account; message
 * lookups try the remote extension before the sender extension.
 */
package com.dratavan.xchat_android_core.noble;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.Map;

/**
 * Reads the noble/level values a room member or a room message carries in its extension
 * (a member's extension holds its own values; a message's remote extension holds one map per account),
 * and shows head wear.
 */
public class NobleUtil {
    /** The top noble rank, whose holders cannot be muted on a mic. */
    private static final int TOP_LEVEL = 7;
    /**
     * Indexed by noble level: entry 0 is empty so level 0 has no name, and entries 1 to 7 end at
     * TOP_LEVEL.
     */
    private static final String[] NOBLE_NAMES = {"", "骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王"};

    public static String getResource(String key, ChatRoomMember member) {
        if (member == null) return null;
        return valueOf(member.getExtension(), key, member.getAccount());
    }

    public static String getHeadResource(String key, ChatRoomMember member) {
        return getResource(key, member);
    }

    public static String getLevel(String key, ChatRoomMember member) {
        return getResource(key, member);
    }

    public static String getResource(String key, ChatRoomMessage message) {
        return message == null ? null : getResource(key, message, message.getFromAccount());
    }

    public static String getResource(String key, ChatRoomMessage message, String account) {
        if (message == null) return null;
        String value = valueOf(message.getRemoteExtension(), key, account);
        // The sender extension describes only the sender, so it is tried only when the requested
        // account is the sender's; for any other account a miss in the remote extension returns
        // null.
        if (value == null && message.getChatRoomMessageExtension() != null
                && TextUtils.equals(account, message.getFromAccount())) {
            value = valueOf(message.getChatRoomMessageExtension().getSenderExtension(), key, account);
        }
        return value;
    }

    public static String getLevel(String key, ChatRoomMessage message) {
        return getResource(key, message);
    }

    public static String getLevel(String key, ChatRoomMessage message, String account) {
        return getResource(key, message, account);
    }

    public static String getCarName(String key, ChatRoomMessage message) {
        return getResource(key, message);
    }

    public static boolean getIsNewUser(String key, ChatRoomMessage message) {
        return isTrue(getResource(key, message));
    }

    public static boolean getIsOfficial(String key, ChatRoomMessage message) {
        return isTrue(getResource(key, message));
    }

    public static boolean getIsDefUser(String key, ChatRoomMessage message) {
        return isTrue(getResource(key, message));
    }

    public static boolean canKickMicroOrNot(int level) {
        // Level 6 gives true and level 7 gives false; any level at or above TOP_LEVEL cannot be
        // kicked.
        return level < TOP_LEVEL;
    }

    public static String getNobleName(int level) {
        // Levels outside 1 to 7, such as 0, negatives or 8, return an empty string instead of
        // throwing.
        return level > 0 && level < NOBLE_NAMES.length ? NOBLE_NAMES[level] : "";
    }

    /** Fills the name of a user's noble rank when the server sent none. */
    public static UserInfo setCompletedNobleInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getNobleUsers() != null) {
            NobleInfo noble = userInfo.getNobleUsers();
            if (TextUtils.isEmpty(noble.getName())) noble.setName(getNobleName(noble.getLevel()));
        }
        return userInfo;
    }

    public static void loadHeadWear(String url, ImageView imageView) {
        if (imageView == null) return;
        // Clearing the drawable keeps a reused ImageView from still showing an earlier user's head
        // wear.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadStoreHeadWear(String url, ImageView imageView) {
        loadHeadWear(url, imageView);
    }

    @SuppressWarnings("unchecked")
    private static String valueOf(Map<String, Object> extension, String key, String account) {
        if (extension == null || key == null) return null;
        Object value = extension.get(key);
        // The top-level key wins; the nested map is read only when the top level lacks the key and
        // the account's entry is itself a Map, e.g. {"u1":{"level":3}} with account "u1" gives 3.
        if (value == null && account != null && extension.get(account) instanceof Map) {
            value = ((Map<String, Object>) extension.get(account)).get(key);
        }
        // String.valueOf turns any stored type into text, e.g. Integer 5 to "5" and Boolean true
        // to "true".
        return value == null ? null : String.valueOf(value);
    }

    private static boolean isTrue(String value) {
        // Accepts both spellings, so a stored Boolean true or Integer 1 counts; anything else,
        // null included, is false.
        return "true".equals(value) || "1".equals(value);
    }
}
