package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The app's own message attachment: a kind (first), a sub-kind (second) and its data. It goes on
 * the wire as {"first", "second", "data"} (CustomAttachParser.packData) and comes back through
 * CustomAttachParser.parse.
 */
public class CustomAttachment implements MsgAttachment {
    protected int first;
    protected int second;

    public CustomAttachment() {
    }

    public CustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void fromJson(JSONObject data) {
        parseData(data);
    }

    /** Reads this kind's data; data may be null. */
    protected void parseData(JSONObject data) {
    }

    /** This kind's data, or null for none. */
    protected JSONObject packData() {
        return null;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(first, second, packData());
    }
}
