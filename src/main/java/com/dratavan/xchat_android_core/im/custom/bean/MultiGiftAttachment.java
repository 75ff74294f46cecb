/*
 * Carries the receive info of a gift sent to many members. parseData maps the whole data object
 * onto a MultiGiftReceiveInfo and packData converts it back, with the type codes passed in by the
 * caller rather than fixed here.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;

/** A gift sent to every seated member (12). */
public class MultiGiftAttachment extends CustomAttachment {
    /**
     * Stays null until it is parsed or set, and a null data object does not clear it.
     */
    private MultiGiftReceiveInfo multiGiftReceiveInfo;

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    public MultiGiftReceiveInfo getMultiGiftReceiveInfo() {
        return multiGiftReceiveInfo;
    }

    public void setMultiGiftReceiveInfo(MultiGiftReceiveInfo multiGiftReceiveInfo) {
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // Keys the bean lacks are dropped, and keys the data lacks keep the bean's defaults.
            multiGiftReceiveInfo = JSON.parseObject(data.toJSONString(), MultiGiftReceiveInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(multiGiftReceiveInfo);
    }
}
