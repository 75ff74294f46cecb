/*
 * Wraps a MultiMagicReceivedInfo in a custom message with fixed type codes. parseData maps the
 * whole data object onto the bean, and packData converts the bean back, so the same keys travel
 * both ways.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;

/** A magic cast on every seated member (16/162). */
public class MagicAllMicAttachment extends CustomAttachment {
    /**
     * Null until it is set or parsed; a null data object leaves the previous value in place.
     */
    private MultiMagicReceivedInfo multiMagicReceivedInfo;

    public MagicAllMicAttachment() {
        super(16, 162);
    }

    public MultiMagicReceivedInfo getMultiMagicReceivedInfo() {
        return multiMagicReceivedInfo;
    }

    public void setMultiMagicReceivedInfo(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        this.multiMagicReceivedInfo = multiMagicReceivedInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // Going out as text and back lets fastjson bind targetUids and the other fields by
            // key.
            multiMagicReceivedInfo = JSON.parseObject(data.toJSONString(), MultiMagicReceivedInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(multiMagicReceivedInfo);
    }
}
