package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A room tag shown as a home tab (server keys id, name, pict, seq); also used for plain titled
 * tabs elsewhere.
 */
@Data
public class TabInfo implements Parcelable {

    private int id;
    private String name;
    private String pict;
    private int seq;

    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TabInfo(int id, String name, String pict) {
        this(id, name);
        this.pict = pict;
    }

    /** The built-in tabs used when the server gives none: none beyond the hot tab the home adds. */
    public static List<TabInfo> getTabDefaultList() {
        return new ArrayList<>();
    }

    protected TabInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        pict = in.readString();
        seq = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(pict);
        dest.writeInt(seq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel in) {
            return new TabInfo(in);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };
}
