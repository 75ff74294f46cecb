/*
 * Keeps the room faces parsed from the client/init JSON in one shared instance and looks faces up
 * by id.
 */
package com.dratavan.xchat_android_core.room.face;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** The room faces the server offers (client/init faceJson: {"faces": [...]}). */
public class DynamicFaceModel {
    private static final DynamicFaceModel INSTANCE = new DynamicFaceModel();

    private List<FaceInfo> faceInfos;

    public static DynamicFaceModel get() {
        return INSTANCE;
    }

    public void onReceiveOnlineFaceJson(String json) {
        JSONObject object = JSON.parseObject(json);
        // A null object, or one with no "faces" key, leaves any earlier list in place.
        if (object != null && object.containsKey("faces")) {
            faceInfos = JSON.parseArray(object.getString("faces"), FaceInfo.class);
        }
    }

    /** The faces, or null before client/init has answered. */
    public List<FaceInfo> getFaceInfos() {
        return faceInfos;
    }

    public FaceInfo findFaceInfoById(int id) {
        if (faceInfos != null) {
            // Searches the list in order, so if two faces share an id the first one wins. Null
            // comes back when none matches or the list is not yet set.
            for (FaceInfo info : faceInfos) {
                if (info.getId() == id) {
                    return info;
                }
            }
        }
        return null;
    }
}
