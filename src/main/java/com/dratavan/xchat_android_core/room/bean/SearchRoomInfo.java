/*
 * Carries one room search result as a RoomInfo subclass that adds user details (nick, gender,
 * number, badge, level, noble data) and an optional list of banners. It moves between Android
 * components as a Parcelable, writing its own fields after RoomInfo's and reading them back in the
 * same order. It also feeds a multi-type RecyclerView adapter through getItemType, which makes an
 * entry that has banners a BANNER row and any other entry a NORMAL row. equals and hashCode are
 * written out over the same getters, so the two stay consistent.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;

public class SearchRoomInfo extends RoomInfo implements Parcelable,MultiItemEntity {
    /**
     * Reads fields in exactly the order writeToParcel writes them, after RoomInfo's own part. A
     * change to one side must be mirrored in the other, or every later field is read from the
     * wrong position. nobleUsers, userLevelVo and newUser are not in the parcel, so a restored
     * copy has them null or false.
     */
    protected SearchRoomInfo(Parcel in) {
        super(in);
        gender = in.readInt();
        nick = in.readString();
        defUser = in.readInt();
        erbanNo = in.readLong();
        badge = in.readString();
        hasPrettyErbanNo = in.readByte() != 0;
        bannerInfos = in.createTypedArrayList(BannerInfo.CREATOR);
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SearchRoomInfo> CREATOR = new Parcelable.Creator<SearchRoomInfo>() {
        @Override
        public SearchRoomInfo createFromParcel(Parcel in) {
            return new SearchRoomInfo(in);
        }

        @Override
        public SearchRoomInfo[] newArray(int size) {
            return new SearchRoomInfo[size];
        }
    };

    // gender, nick and erbanNo are RoomInfo's fields (one JSON field each).
    private int defUser;
    public String badge;
    public boolean hasPrettyErbanNo;
    public NobleInfo nobleUsers;
    public UserLevelVo userLevelVo;
    private ArrayList<BannerInfo> bannerInfos;
    public boolean newUser;


    /**
     * Row types returned by getItemType for the multi-item adapter.
     */
    public static final int BANNER = 1;
    public static final int NORMAL = 2;

    /**
     * Lets a subclass refuse equality with a plain SearchRoomInfo; equals asks the other object,
     * so both sides must agree.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SearchRoomInfo;
    }

    /**
     * Compares only this class's fields plus gender, nick and erbanNo; other RoomInfo state is not
     * compared, and super.equals is not called. nick is read through getNick, which turns null
     * into "", so a null nick equals an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchRoomInfo)) return false;
        final SearchRoomInfo other = (SearchRoomInfo) o;
        if (!other.canEqual(this)) return false;
        if (this.getGender() != other.getGender()) return false;
        final Object this$nick = this.getNick();
        final Object other$nick = other.getNick();
        if (this$nick == null ? other$nick != null : !this$nick.equals(other$nick)) return false;
        if (this.getDefUser() != other.getDefUser()) return false;
        if (this.getErbanNo() != other.getErbanNo()) return false;
        final Object this$badge = this.getBadge();
        final Object other$badge = other.getBadge();
        if (this$badge == null ? other$badge != null : !this$badge.equals(other$badge)) return false;
        if (this.isHasPrettyErbanNo() != other.isHasPrettyErbanNo()) return false;
        final Object this$nobleUsers = this.getNobleUsers();
        final Object other$nobleUsers = other.getNobleUsers();
        if (this$nobleUsers == null ? other$nobleUsers != null : !this$nobleUsers.equals(other$nobleUsers)) return false;
        final Object this$userLevelVo = this.getUserLevelVo();
        final Object other$userLevelVo = other.getUserLevelVo();
        if (this$userLevelVo == null ? other$userLevelVo != null : !this$userLevelVo.equals(other$userLevelVo)) return false;
        final Object this$bannerInfos = this.getBannerInfos();
        final Object other$bannerInfos = other.getBannerInfos();
        if (this$bannerInfos == null ? other$bannerInfos != null : !this$bannerInfos.equals(other$bannerInfos)) return false;
        if (this.isNewUser() != other.isNewUser()) return false;
        return true;
    }

    /**
     * Mixes the same fields as equals, in the same order, with multiplier 59. A null object adds
     * 43 and a boolean adds 79 or 97. A null nick hashes as "" (0) through getNick, which matches
     * equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGender();
        final Object $nick = this.getNick();
        result = result * PRIME + ($nick == null ? 43 : $nick.hashCode());
        result = result * PRIME + this.getDefUser();
        // The long is folded by XORing its high and low halves: erbanNo 4294967297 (2^32+1) gives
        // 1 ^ 4294967297 = 4294967296, whose low 32 bits make 0.
        final long $erbanNo = this.getErbanNo();
        result = result * PRIME + (int) ($erbanNo >>> 32 ^ $erbanNo);
        final Object $badge = this.getBadge();
        result = result * PRIME + ($badge == null ? 43 : $badge.hashCode());
        result = result * PRIME + (this.isHasPrettyErbanNo() ? 79 : 97);
        final Object $nobleUsers = this.getNobleUsers();
        result = result * PRIME + ($nobleUsers == null ? 43 : $nobleUsers.hashCode());
        final Object $userLevelVo = this.getUserLevelVo();
        result = result * PRIME + ($userLevelVo == null ? 43 : $userLevelVo.hashCode());
        final Object $bannerInfos = this.getBannerInfos();
        result = result * PRIME + ($bannerInfos == null ? 43 : $bannerInfos.hashCode());
        result = result * PRIME + (this.isNewUser() ? 79 : 97);
        return result;
    }


    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setBannerInfos(ArrayList<BannerInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        this.hasPrettyErbanNo = hasPrettyErbanNo;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNobleUsers(NobleInfo nobleUsers) {
        this.nobleUsers = nobleUsers;
    }

    public void setUserLevelVo(UserLevelVo userLevelVo) {
        this.userLevelVo = userLevelVo;
    }

    /**
     * Lists only this class's fields; RoomInfo's other fields do not appear.
     */
    @Override
    public String toString() {
        return "SearchRoomInfo(gender=" + this.getGender() + ", nick=" + this.getNick() + ", defUser=" + this.getDefUser() + ", erbanNo=" + this.getErbanNo() + ", badge=" + this.getBadge() + ", hasPrettyErbanNo=" + this.isHasPrettyErbanNo() + ", nobleUsers=" + this.getNobleUsers() + ", userLevelVo=" + this.getUserLevelVo() + ", bannerInfos=" + this.getBannerInfos() + ", newUser=" + this.isNewUser() + ")";
    }

    public int getGender() {
        return this.gender;
    }

    public int getDefUser() {
        return this.defUser;
    }

    public long getErbanNo() {
        return this.erbanNo;
    }

    public String getBadge() {
        return this.badge;
    }

    public boolean isHasPrettyErbanNo() {
        return this.hasPrettyErbanNo;
    }

    public NobleInfo getNobleUsers() {
        return this.nobleUsers;
    }

    public UserLevelVo getUserLevelVo() {
        return this.userLevelVo;
    }

    public ArrayList<BannerInfo> getBannerInfos() {
        return this.bannerInfos;
    }

    public boolean isNewUser() {
        return this.newUser;
    }

    public SearchRoomInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.nick);
        dest.writeInt(this.defUser);
        dest.writeLong(this.erbanNo);
        dest.writeString(this.badge);
        dest.writeByte(this.hasPrettyErbanNo ? (byte) 1 : (byte) 0);
        // bannerInfos goes last as a typed list and is read back with BannerInfo.CREATOR.
        dest.writeTypedList(bannerInfos);
    }

    /**
     * Never returns null: a null or empty nick comes back as "", and equals, hashCode and toString
     * all read it this way.
     */
    public String getNick() {
        return TextUtils.isEmpty(nick) ? "" : nick;
    }

    /**
     * Colours the whole nick. A null or empty nick yields an empty SpannableString. When
     * hasPrettyErbanNo is set, the fixed colour #EB5335 replaces the caller's color; otherwise
     * color is used. INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the colour,
     * while text appended at the end does not.
     */
    public SpannableString getNick(int color) {
        if (TextUtils.isEmpty(nick)) {
            return new SpannableString("");
        } else {
            SpannableString prettyNickName = new SpannableString(nick);
            if (hasPrettyErbanNo) {
                prettyNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5335")), 0, nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                prettyNickName.setSpan(new ForegroundColorSpan(color), 0, nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return prettyNickName;
        }
    }

    /**
     * The parcel holds no file descriptors, so this is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BANNER when bannerInfos holds at least one banner, NORMAL whenever ListUtils.isListEmpty
     * reports it empty.
     */
    @Override
    public int getItemType() {
        return ListUtils.isListEmpty(bannerInfos) ? NORMAL : BANNER;
    }
}
