/*
 * The single-target counterpart of the all-mic magic message: the data object is the
 * MagicReceivedInfo itself, with no wrapping key, in both parseData and packData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;

/** A magic cast on one member (16/161). */
public class MagicAttachment extends CustomAttachment {
    private MagicReceivedInfo magicReceivedInfo;

    public MagicAttachment() {
        super(16, 161);
    }

    public MagicReceivedInfo getMagicReceivedInfo() {
        return magicReceivedInfo;
    }

    public void setMagicReceivedInfo(MagicReceivedInfo magicReceivedInfo) {
        this.magicReceivedInfo = magicReceivedInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // Keys absent from the data keep the bean's defaults, e.g. a missing goldNum stays
            // 0.0.
            magicReceivedInfo = JSON.parseObject(data.toJSONString(), MagicReceivedInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        // The cast holds because fastjson turns a bean into a JSONObject.
        return (JSONObject) JSON.toJSON(magicReceivedInfo);
    }
}
