package com.dratavan.xchat_android_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * Mic-seat and room management notices: 8/81 invite uid to seat micPosition, 8/82 uid asked off
 * the mic, 18/181 uid put out of the room, 18/182 uid blacklisted. handleNick did it to targetNick.
 */
public class RoomQueueMsgAttachment extends CustomAttachment {
    public String uid;
    public int micPosition;
    public String handleNick;
    public String targetNick;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            return;
        }
        uid = data.getString("uid");
        micPosition = data.getIntValue("micPosition");
        handleNick = data.getString("handleNick");
        targetNick = data.getString("targetNick");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("micPosition", micPosition);
        data.put("handleNick", handleNick);
        data.put("targetNick", targetNick);
        return data;
    }
}
