/*
 * Unlike the bean messages, the room info sits under a roomInfo key. packData nests it there, and
 * parseData reads it back from that key only when the key is present.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/** The room's info changed (20/201 gift effects, 20/202 audio quality); carries the new info. */
public class RoomInfoAttachment extends CustomAttachment {
    private RoomInfo roomInfo;

    public RoomInfoAttachment(int first, int second) {
        super(first, second);
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Without the key the old roomInfo stays, so a message lacking it does not clear the
        // field.
        if (data != null && data.containsKey("roomInfo")) {
            // getString turns the nested object into JSON text, which parseObject then binds to
            // RoomInfo.
            roomInfo = JSON.parseObject(data.getString("roomInfo"), RoomInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // toJSON makes the bean a nested JSONObject, so the key holds an object rather than a
        // string.
        data.put("roomInfo", JSON.toJSON(roomInfo));
        return data;
    }
}
