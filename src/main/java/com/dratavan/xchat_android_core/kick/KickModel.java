package com.dratavan.xchat_android_core.kick;

import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/** Putting members out of a room: the notice sent for it joins the room's message list. */
public class KickModel {
    private static final KickModel INSTANCE = new KickModel();

    public static KickModel get() {
        return INSTANCE;
    }

    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        IMNetEaseManager.get().addMessages(message);
    }
}
