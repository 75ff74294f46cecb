/*
 * Holds a notice title that is read from and written to the data object under the key title. There
 * is no setter, so only parseData fills it.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/** A notice (10) with its title, shown as the chat's digest. */
public class NoticeAttachment extends CustomAttachment {
    private String title;

    public NoticeAttachment(int first, int second) {
        super(first, second);
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            // Only the title key is read; any other keys in the data are dropped and not packed
            // again.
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
