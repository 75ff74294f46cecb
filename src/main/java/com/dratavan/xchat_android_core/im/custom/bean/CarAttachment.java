package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/** A car notice (15): msg is its text; in a room, nick drove in with the car whose animation is effect. */
public class CarAttachment extends CustomAttachment {
    public long uid;
    public String nick;
    public String msg;
    public String effect;

    public CarAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            return;
        }
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        msg = data.getString("msg");
        effect = data.getString("effect");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("msg", msg);
        data.put("effect", effect);
        return data;
    }
}
