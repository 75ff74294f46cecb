/*
 * Carries one gift's receive info inside a custom IM message. parseData maps the whole data object
 * onto a GiftReceiveInfo and also keeps its uid string, and packData converts only the receive
 * info back to a JSONObject.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

/** A gift sent to one user (3), in a room or a private chat. */
public class GiftAttachment extends CustomAttachment {
    /**
     * Stays null until parseData gets a non-null data object or the setter runs.
     */
    private GiftReceiveInfo giftReceiveInfo;
    /** The sender's uid; the same as giftReceiveInfo's uid. */
    private String uid;

    public GiftAttachment(int first, int second) {
        super(first, second);
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // The data goes out as text and back so fastjson binds each matching key onto
            // GiftReceiveInfo's fields.
            giftReceiveInfo = JSON.parseObject(data.toJSONString(), GiftReceiveInfo.class);
            // Read as a string, so a numeric uid such as 42 comes back as "42"; a missing key
            // gives null.
            uid = data.getString("uid");
        }
    }

    @Override
    protected JSONObject packData() {
        // The uid field is not written separately here.
        return (JSONObject) JSON.toJSON(giftReceiveInfo);
    }
}
