/*
 * Holds one entry of the home lists. A multi-type adapter lays it out by getItemType, and it
 * travels between screens by Parcel. getItemType picks BANNER or NORMAL from bannerInfos alone,
 * not from the stored type field. The Parcel constructor mirrors writeToParcel field for field,
 * and the banner list goes through BannerInfo's own parceling.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

/**
 * A room row of the home lists. A row with banners (itemType BANNER) carries the in-list banners
 * instead of a room.
 */
@Data
public class HomeRoom implements Parcelable, MultiItemEntity {

    /**
     * getItemType returns BANNER when bannerInfos holds at least one banner; a null or empty list
     * gives NORMAL.
     */
    public static final int BANNER = 1;
    public static final int NORMAL = 2;

    private long uid;
    private long roomId;
    private String title;
    /**
     * This is the room's own type from the server, unrelated to the list item type.
     */
    private int type;
    private int onlineNum;
    private String roomPwd;
    private String avatar;
    private String nick;
    private int gender;
    private long erbanNo;
    private int tagId;
    private String roomTag;
    public String tagPict;
    public String badge;
    private List<BannerInfo> bannerInfos;

    public HomeRoom() {
    }

    @Override
    public int getItemType() {
        return bannerInfos != null && !bannerInfos.isEmpty() ? BANNER : NORMAL;
    }

    protected HomeRoom(Parcel in) {
        uid = in.readLong();
        roomId = in.readLong();
        title = in.readString();
        type = in.readInt();
        onlineNum = in.readInt();
        roomPwd = in.readString();
        avatar = in.readString();
        nick = in.readString();
        gender = in.readInt();
        erbanNo = in.readLong();
        tagId = in.readInt();
        roomTag = in.readString();
        tagPict = in.readString();
        badge = in.readString();
        // createTypedArrayList pairs with writeTypedList, so a null banner list written there is
        // read back as null.
        bannerInfos = in.createTypedArrayList(BannerInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(roomId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(onlineNum);
        dest.writeString(roomPwd);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeInt(gender);
        dest.writeLong(erbanNo);
        dest.writeInt(tagId);
        dest.writeString(roomTag);
        dest.writeString(tagPict);
        dest.writeString(badge);
        dest.writeTypedList(bannerInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeRoom> CREATOR = new Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel in) {
            return new HomeRoom(in);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };
}
