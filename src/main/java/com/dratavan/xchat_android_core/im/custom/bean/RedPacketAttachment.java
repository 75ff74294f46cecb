/*
 * Carries a RedPacketInfo as the whole data object. parseData binds it by key through a text round
 * trip, and packData converts it back to a JSONObject.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;

/** A red packet for the user (11). */
public class RedPacketAttachment extends CustomAttachment {
    private RedPacketInfo redPacketInfo;

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }

    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // A null data object keeps any info already set, because the field is assigned only
            // when data exists.
            redPacketInfo = JSON.parseObject(data.toJSONString(), RedPacketInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(redPacketInfo);
    }
}
