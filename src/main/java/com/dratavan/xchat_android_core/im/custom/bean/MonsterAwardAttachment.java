/*
 * Carries one string, title, both ways: parseData reads it from the data object and packData
 * writes it back under the same key.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/** A monster hunt award (19/191), shown by its title. */
public class MonsterAwardAttachment extends CustomAttachment {
    public String title;

    public MonsterAwardAttachment() {
        super(19, 191);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // A missing key gives null, which packData then puts back as a null value.
            title = data.getString("title");
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        return data;
    }
}
