/*
 * Holds the acting user and the target user as id and nick pairs, read and written under keys that
 * match the field names; @Data gives the accessors.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

/** A room tip: 2/21 nick shared the room, 2/22 nick followed the owner (targetNick). */
@Data
public class RoomTipAttachment extends CustomAttachment {
    private long uid;
    private String nick;
    private long targetUid;
    private String targetNick;

    public RoomTipAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            // A null data object keeps the previous values.
            return;
        }
        // Ids read with getLongValue become 0 when absent, e.g. a tip without targetUid gives 0
        // while a missing targetNick becomes null.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        targetUid = data.getLongValue("targetUid");
        targetNick = data.getString("targetNick");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("targetUid", targetUid);
        data.put("targetNick", targetNick);
        return data;
    }
}
