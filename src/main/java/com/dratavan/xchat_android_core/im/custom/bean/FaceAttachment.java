/*
 * Packs a sender uid and a list of FaceReceiveInfo into the attachment's data object and reads
 * them back. The list is nested under its own "data" key inside that object.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;

import java.util.List;

import lombok.Data;

/** Faces sent on the mic seats by uid (9, and 25 for the table game). */
@Data
public class FaceAttachment extends CustomAttachment {
    private long uid;
    private List<FaceReceiveInfo> faceReceiveInfos;

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data == null) {
            return;
        }
        uid = data.getLongValue("uid");
        // If the key is absent, faceReceiveInfos keeps its current value, which is null on a new
        // attachment.
        if (data.containsKey("data")) {
            faceReceiveInfos = JSON.parseArray(data.getString("data"), FaceReceiveInfo.class);
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("data", JSON.toJSON(faceReceiveInfos));
        return data;
    }
}
