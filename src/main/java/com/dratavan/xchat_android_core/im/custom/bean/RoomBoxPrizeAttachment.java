/*
 * Holds a box prize line as four flat fields that parseData reads and packData writes under the
 * same four keys. Lombok's @Data supplies the accessors.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

/** nick won prizeNum of prizeName from the treasure box (26). */
@Data
public class RoomBoxPrizeAttachment extends CustomAttachment {
    private long uid;
    private String nick;
    private String prizeName;
    private int prizeNum;

    public RoomBoxPrizeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            // Returning early keeps the earlier values, so a null data object does not zero the
            // fields.
            return;
        }
        // getLongValue and getIntValue give 0 for a missing key, while getString gives null, e.g.
        // no prizeNum key reads as 0.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        prizeName = data.getString("prizeName");
        prizeNum = data.getIntValue("prizeNum");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("prizeName", prizeName);
        data.put("prizeNum", prizeNum);
        return data;
    }
}
