/*
 * Holds one room's settings, owner profile and seat state as the server sends them. It moves
 * between Android components as a Parcelable or through Java serialization. Fields are public, and
 * Lombok @Data adds accessors, equals and hashCode over all of them. The parcel constructor and
 * writeToParcel must list the fields in exactly the same order and with the same types.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * A room as the backend sends it (room/open, room/get, room/in, room/update ...).
 */
@Data
public class RoomInfo implements Parcelable, Serializable {
    public long uid;
    public long roomId;
    public String title;
    public int type;
    public String roomDesc;
    public String introduction;
    public String roomPwd;
    public String roomTag;
    public int tagId;
    public String tagPict;
    public String backPic;
    public Background background;
    public boolean valid;
    public int onlineNum;
    public boolean hasAnimationEffect;
    public int audioQuality;
    public boolean closeScreen;
    public String avatar;
    public String nick;
    public long erbanNo;
    public int gender;
    public boolean hasDragonGame;
    /** Seat position to 1 while the seat is locked. */
    public Map<Integer, Integer> lockedPos;
    /** Seat position to 1 while the seat's mic is forbidden. */
    public Map<Integer, Integer> closedMic;

    /** The room's background decoration; effect is the URL of its animation. */
    @Data
    public static class Background implements Serializable {
        /**
         * Background has to stay Serializable, because the parcel writes it with writeSerializable
         * and RoomInfo's own serialization carries it too.
         */
        private String pic;
        private String effect;
    }

    public RoomInfo() {
    }

    /**
     * Reads in writeToParcel's order. A new field must go in the same spot on both sides, or every
     * later field is read from the wrong bytes.
     */
    protected RoomInfo(Parcel in) {
        uid = in.readLong();
        roomId = in.readLong();
        title = in.readString();
        type = in.readInt();
        roomDesc = in.readString();
        introduction = in.readString();
        roomPwd = in.readString();
        roomTag = in.readString();
        tagId = in.readInt();
        tagPict = in.readString();
        backPic = in.readString();
        background = (Background) in.readSerializable();
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        valid = in.readByte() != 0;
        onlineNum = in.readInt();
        hasAnimationEffect = in.readByte() != 0;
        audioQuality = in.readInt();
        closeScreen = in.readByte() != 0;
        avatar = in.readString();
        nick = in.readString();
        erbanNo = in.readLong();
        gender = in.readInt();
        hasDragonGame = in.readByte() != 0;
        // The maps come back as HashMaps of seat position to flag, as writeMap wrote them. For
        // example, {3=1} means seat 3 is locked.
        lockedPos = in.readHashMap(Integer.class.getClassLoader());
        closedMic = in.readHashMap(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(roomId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(roomDesc);
        dest.writeString(introduction);
        dest.writeString(roomPwd);
        dest.writeString(roomTag);
        dest.writeInt(tagId);
        dest.writeString(tagPict);
        dest.writeString(backPic);
        dest.writeSerializable(background);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeInt(onlineNum);
        dest.writeByte((byte) (hasAnimationEffect ? 1 : 0));
        dest.writeInt(audioQuality);
        dest.writeByte((byte) (closeScreen ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeLong(erbanNo);
        dest.writeInt(gender);
        dest.writeByte((byte) (hasDragonGame ? 1 : 0));
        dest.writeMap(lockedPos);
        dest.writeMap(closedMic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild RoomInfo objects and arrays.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
