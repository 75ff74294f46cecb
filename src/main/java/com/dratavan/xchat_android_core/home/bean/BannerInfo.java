/*
 * Carries one banner between screens by Parcel. CREATOR rebuilds it through the Parcel
 * constructor, which reads the fields in exactly the order writeToParcel writes them. Lombok
 * supplies the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A home banner: displayType 1 is the top carousel, 2 a row inside the room list; skipType 2
 * opens the room skipUri names, 3 the web page at skipUri.
 */
@Data
public class BannerInfo implements Parcelable {

    private int bannerId;
    private String bannerName;
    private String bannerPic;
    private int skipType;
    private String skipUri;
    private int displayType;

    public BannerInfo() {
    }

    /**
     * Reads must match writeToParcel field for field in order and type. A new field goes at the
     * same spot in both methods.
     */
    protected BannerInfo(Parcel in) {
        bannerId = in.readInt();
        bannerName = in.readString();
        bannerPic = in.readString();
        skipType = in.readInt();
        skipUri = in.readString();
        displayType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bannerId);
        dest.writeString(bannerName);
        dest.writeString(bannerPic);
        dest.writeInt(skipType);
        dest.writeString(skipUri);
        dest.writeInt(displayType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a BannerInfo from a Parcel.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
