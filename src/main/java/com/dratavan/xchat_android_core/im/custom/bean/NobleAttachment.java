/*
 * Holds a noble-related custom message. parseData copies fields from the message's data object,
 * converts the nested nobleInfo with Gson, and then posts a NobleProtocol event on the RxBus.
 * packData writes a smaller object back out. A static Gson TypeAdapter lets integer fields of
 * NobleInfo accept booleans and numeric strings as well as numbers.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleProtocol;
import com.dratavan.xchat_android_library.rxbus.RxBusHelper;

import java.io.IOException;

public class NobleAttachment extends CustomAttachment {

    /**
     * Copy of the constructor's second value, kept apart from what the superclass receives.
     */
    public int mSecond;
    public String msg;
    public String nick;
    public long uid;
    public String avatar;
    public int type;
    public NobleInfo nobleInfo;

    public NobleAttachment(int key, int second) {
        super(key, second);
        mSecond = second;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Superclass handling runs first; a null data then returns before any field is set or any
        // event is posted.
        super.parseData(data);
        if (null == data)
            return;
        Logger.d("收到贵族相关信息:%s", data.toJSONString());
        // Each field is overwritten only when its key is present, so a missing key keeps the
        // current value, which is 0 or null on a fresh instance.
        if (data.containsKey("msg")) {
            msg = data.getString("msg");
        }
        if (data.containsKey("nick")) {
            nick = data.getString("nick");
        }
        if (data.containsKey("uid")) {
            uid = data.getLong("uid");
        }
        if (data.containsKey("avatar")) {
            avatar = data.getString("avatar");
        }
        if (data.containsKey("type")) {
            type = data.getInteger("type");
        }
        if (data.containsKey("nobleInfo")) {
            JSONObject object = data.getJSONObject("nobleInfo");
            if (null != object) {
                // A new Gson is built for each message, with the adapter registered for both
                // Integer and int so fields of either kind go through it.
                Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, intAsBooleanAdapter)
                        .registerTypeAdapter(int.class, intAsBooleanAdapter)
                        .create();
                nobleInfo = gson.fromJson(object.toJSONString(), NobleInfo.class);
            }
        }

        // The event takes first and second from the superclass fields, plus type, avatar, nick,
        // uid and nobleInfo; msg is stored on the attachment but not copied into the event.
        NobleProtocol protocol = new NobleProtocol();
        protocol.setFirst(first);
        protocol.setSecond(second);
        NobleProtocol.DataBean databean = new NobleProtocol.DataBean();
        databean.setType(type);
        databean.setAvatar(avatar);
        databean.setNick(nick);
        databean.setUid(uid);
        databean.setNobleInfo(nobleInfo);
        protocol.setData(databean);
        RxBusHelper.post(protocol);
    }

    @Override
    protected JSONObject packData() {
        // Only nobleInfo, nick and uid are written, so msg, avatar and type set by parseData are
        // left out of the packed data.
        JSONObject data = new JSONObject();
        data.put("nobleInfo", nobleInfo);
        data.put("nick", nick);
        data.put("uid", uid);
        return data;
    }

    /**
     * Reads true as 1, false as 0, a string such as "7" as 7, a number as is, and null as null.
     * Any other token, such as an object, throws IllegalStateException, and a non-integer string
     * makes parseInt throw NumberFormatException. parseData does not catch either exception.
     */
    private static final TypeAdapter<Integer> intAsBooleanAdapter = new TypeAdapter<Integer>() {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            // Writing emits only plain numbers or null, so a boolean read in is written back out
            // as 1 or 0.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            JsonToken jsonToken = in.peek();
            switch (jsonToken) {
                case BOOLEAN:
                    return in.nextBoolean() ? 1 : 0;
                case NULL:
                    // The null token has to be consumed before returning, or the reader would stay
                    // on it.
                    in.nextNull();
                    return null;
                case STRING:
                    return Integer.parseInt(in.nextString());
                case NUMBER:
                    return in.nextInt();
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + jsonToken);
            }
        }
    };
}
