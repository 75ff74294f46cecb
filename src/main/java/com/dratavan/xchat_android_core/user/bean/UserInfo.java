/*
 * Holds a user's profile as a Realm object: each public getter and setter calls its
 * realmGet$/realmSet$ pair, and on a plain instance those pairs just read and write the private
 * fields. When Realm hands back a managed proxy subclass, the proxy overrides the pairs, so the
 * same getters and setters reach the stored row instead. Code should therefore go through the
 * accessors rather than the fields. getNick(int) builds a coloured display nick on top of
 * getNick(). The photos and the rank list are RealmLists of the Realm types UserPhoto and
 * UserRankInfo.
 */
package com.dratavan.xchat_android_core.user.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user's profile, as the server sends it and the user cache stores it.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {
    /** Keys of the flags a member's room messages carry in their extension. */
    public static final String IS_NEW_USER = "newUser", IS_OFFICIAL = "official", IS_DEF_USER = "defUser";

    /**
     * UserDbModel.queryDetailUserInfo filters on the field name "uid", so renaming this field
     * breaks that query.
     */
    private long uid;
    /**
     * Kept apart from uid; whether it is a pretty number is the separate hasPrettyErbanNo flag.
     */
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    /**
     * birth and birthStr are stored independently: setting one never updates the other.
     */
    private long birth;
    private String birthStr;
    private String signture;
    private String userVoice;
    private int voiceDura;
    private long followNum;
    /**
     * followNum and fansNum are longs stored as given; nothing here keeps them in step with any
     * fans list.
     */
    private long fansNum;
    private long fortune;
    private int defUser;
    private String region;
    private String userDesc;
    /**
     * Null on a plain instance until setPrivatePhoto is called; its elements are UserPhoto Realm
     * objects.
     */
    private RealmList<UserPhoto> privatePhoto;
    private boolean hasPrettyErbanNo;
    private int remainDay;
    private NobleInfo nobleUsers;
    /**
     * Level info as a UserLevelVo, a different type from the nested LevelVo in FansInfo.
     */
    private UserLevelVo userLevelVo;
    private HeadWearInfo userHeadwear;
    private String phone;
    /**
     * The three bind flags keep an is prefix in the field name, so their Realm pairs are
     * realmGet$isBindPhone and so on, while the public accessors drop it (isBindPhone,
     * setBindPhone).
     */
    private boolean isBindPhone;
    private boolean isBindPasswd;
    private boolean isBindPaymentPwd;
    private int bindType;
    private RealmList<UserRankInfo> userRankList;
    /**
     * Its Realm pair keeps the m prefix (realmGet$mCarInfo), but the public accessors are
     * getCarInfo and setCarInfo.
     */
    private CarInfo mCarInfo;
    private String familyId;
    private boolean newUser;

    /**
     * On a plain instance the proxy check fails, and every field keeps its Java default: 0, false
     * or null.
     */
    public UserInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$uid so that a managed proxy answers from its row instead of from this
     * object's own field.
     */
    public long getUid() {
        return realmGet$uid();
    }

    /**
     * On a managed object this writes the row, so it must run inside a Realm write transaction,
     * such as the one UserDbModel.saveDetailUserInfo opens; on a plain instance it just sets the
     * field.
     */
    public void setUid(long uid) {
        realmSet$uid(uid);
    }

    public long getErbanNo() {
        return realmGet$erbanNo();
    }

    public void setErbanNo(long erbanNo) {
        realmSet$erbanNo(erbanNo);
    }

    /**
     * May return null; getNick(int) handles that case.
     */
    public String getNick() {
        return realmGet$nick();
    }

    /**
     * The nick coloured for display: a pretty number always gets the fixed colour, others the
     * given one. A null or empty nick gives an empty string with no span.
     */
    public SpannableString getNick(int color) {
        // Goes through getNick() so that a proxy's stored nick is used.
        String nick = getNick();
        if (TextUtils.isEmpty(nick)) {
            return new SpannableString("");
        }
        // The span covers the whole nick: for "Ann" it runs from 0 to 3.
        SpannableString prettyNickName = new SpannableString(nick);
        // The pretty-number flag wins over the passed colour, and parseColor turns the fixed hex
        // into an opaque ARGB int. INCLUSIVE_EXCLUSIVE means text inserted at the start takes the
        // colour, while text appended at the end does not.
        prettyNickName.setSpan(new ForegroundColorSpan(isHasPrettyErbanNo() ? Color.parseColor("#EB5335") : color),
                0, nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A new SpannableString is built on each call, so a caller may add spans to it without
        // affecting other callers.
        return prettyNickName;
    }

    /**
     * Stores the raw nick; the colour is applied only when getNick(int) builds the display text.
     */
    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * Returns an int code whose meaning is not defined in this class.
     */
    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public long getBirth() {
        return realmGet$birth();
    }

    public void setBirth(long birth) {
        realmSet$birth(birth);
    }

    public String getBirthStr() {
        return realmGet$birthStr();
    }

    public void setBirthStr(String birthStr) {
        realmSet$birthStr(birthStr);
    }

    public String getSignture() {
        return realmGet$signture();
    }

    public void setSignture(String signture) {
        realmSet$signture(signture);
    }

    public String getUserVoice() {
        return realmGet$userVoice();
    }

    public void setUserVoice(String userVoice) {
        realmSet$userVoice(userVoice);
    }

    public int getVoiceDura() {
        return realmGet$voiceDura();
    }

    public void setVoiceDura(int voiceDura) {
        realmSet$voiceDura(voiceDura);
    }

    public long getFollowNum() {
        return realmGet$followNum();
    }

    public void setFollowNum(long followNum) {
        realmSet$followNum(followNum);
    }

    public long getFansNum() {
        return realmGet$fansNum();
    }

    public void setFansNum(long fansNum) {
        realmSet$fansNum(fansNum);
    }

    public long getFortune() {
        return realmGet$fortune();
    }

    public void setFortune(long fortune) {
        realmSet$fortune(fortune);
    }

    public int getDefUser() {
        return realmGet$defUser();
    }

    public void setDefUser(int defUser) {
        realmSet$defUser(defUser);
    }

    public String getRegion() {
        return realmGet$region();
    }

    public void setRegion(String region) {
        realmSet$region(region);
    }

    public String getUserDesc() {
        return realmGet$userDesc();
    }

    public void setUserDesc(String userDesc) {
        realmSet$userDesc(userDesc);
    }

    /**
     * On a plain instance this returns the same list reference that was set, so edits to that list
     * show here.
     */
    public RealmList<UserPhoto> getPrivatePhoto() {
        return realmGet$privatePhoto();
    }

    public void setPrivatePhoto(RealmList<UserPhoto> privatePhoto) {
        realmSet$privatePhoto(privatePhoto);
    }

    /**
     * Decides whether getNick(int) uses its fixed colour instead of the caller's colour.
     */
    public boolean isHasPrettyErbanNo() {
        return realmGet$hasPrettyErbanNo();
    }

    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        realmSet$hasPrettyErbanNo(hasPrettyErbanNo);
    }

    public int getRemainDay() {
        return realmGet$remainDay();
    }

    public void setRemainDay(int remainDay) {
        realmSet$remainDay(remainDay);
    }

    public NobleInfo getNobleUsers() {
        return realmGet$nobleUsers();
    }

    /**
     * On a plain instance the reference is stored as given, so later changes to that object show
     * through this one.
     */
    public void setNobleUsers(NobleInfo nobleUsers) {
        realmSet$nobleUsers(nobleUsers);
    }

    public UserLevelVo getUserLevelVo() {
        return realmGet$userLevelVo();
    }

    public void setUserLevelVo(UserLevelVo userLevelVo) {
        realmSet$userLevelVo(userLevelVo);
    }

    public HeadWearInfo getUserHeadwear() {
        return realmGet$userHeadwear();
    }

    public void setUserHeadwear(HeadWearInfo userHeadwear) {
        realmSet$userHeadwear(userHeadwear);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Reads the isBindPhone field through its is-prefixed Realm pair.
     */
    public boolean isBindPhone() {
        return realmGet$isBindPhone();
    }

    public void setBindPhone(boolean BindPhone) {
        realmSet$isBindPhone(BindPhone);
    }

    public boolean isBindPasswd() {
        return realmGet$isBindPasswd();
    }

    public void setBindPasswd(boolean BindPasswd) {
        realmSet$isBindPasswd(BindPasswd);
    }

    public boolean isBindPaymentPwd() {
        return realmGet$isBindPaymentPwd();
    }

    public void setBindPaymentPwd(boolean BindPaymentPwd) {
        realmSet$isBindPaymentPwd(BindPaymentPwd);
    }

    public int getBindType() {
        return realmGet$bindType();
    }

    public void setBindType(int bindType) {
        realmSet$bindType(bindType);
    }

    /**
     * Null on a plain instance until set; its elements are UserRankInfo Realm objects, whose uid
     * is an int rather than a long.
     */
    public RealmList<UserRankInfo> getUserRankList() {
        return realmGet$userRankList();
    }

    public void setUserRankList(RealmList<UserRankInfo> userRankList) {
        realmSet$userRankList(userRankList);
    }

    /**
     * Reads the mCarInfo field; the getter name has no m.
     */
    public CarInfo getCarInfo() {
        return realmGet$mCarInfo();
    }

    public void setCarInfo(CarInfo carInfo) {
        realmSet$mCarInfo(carInfo);
    }

    public String getFamilyId() {
        return realmGet$familyId();
    }

    public void setFamilyId(String familyId) {
        realmSet$familyId(familyId);
    }

    public boolean isNewUser() {
        return realmGet$newUser();
    }

    /**
     * Like every setter here, on a managed object this needs an open write transaction.
     */
    public void setNewUser(boolean newUser) {
        realmSet$newUser(newUser);
    }

    /**
     * These are the plain-field implementations of the proxy interface: on an unmanaged instance
     * they are the only code that touches the fields, and a managed Realm proxy subclass overrides
     * them to use its row.
     */
    @Override
    public long realmGet$uid() {
        return uid;
    }

    /**
     * Has no check or side effect, so any value, including 0 or a negative number, is stored.
     */
    @Override
    public void realmSet$uid(long value) {
        this.uid = value;
    }

    @Override
    public long realmGet$erbanNo() {
        return erbanNo;
    }

    @Override
    public void realmSet$erbanNo(long value) {
        this.erbanNo = value;
    }

    /**
     * Returns the stored reference, which is null until set.
     */
    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String value) {
        this.nick = value;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int value) {
        this.gender = value;
    }

    @Override
    public long realmGet$birth() {
        return birth;
    }

    @Override
    public void realmSet$birth(long value) {
        this.birth = value;
    }

    @Override
    public String realmGet$birthStr() {
        return birthStr;
    }

    @Override
    public void realmSet$birthStr(String value) {
        this.birthStr = value;
    }

    @Override
    public String realmGet$signture() {
        return signture;
    }

    @Override
    public void realmSet$signture(String value) {
        this.signture = value;
    }

    @Override
    public String realmGet$userVoice() {
        return userVoice;
    }

    @Override
    public void realmSet$userVoice(String value) {
        this.userVoice = value;
    }

    @Override
    public int realmGet$voiceDura() {
        return voiceDura;
    }

    @Override
    public void realmSet$voiceDura(int value) {
        this.voiceDura = value;
    }

    @Override
    public long realmGet$followNum() {
        return followNum;
    }

    @Override
    public void realmSet$followNum(long value) {
        this.followNum = value;
    }

    @Override
    public long realmGet$fansNum() {
        return fansNum;
    }

    @Override
    public void realmSet$fansNum(long value) {
        this.fansNum = value;
    }

    @Override
    public long realmGet$fortune() {
        return fortune;
    }

    @Override
    public void realmSet$fortune(long value) {
        this.fortune = value;
    }

    @Override
    public int realmGet$defUser() {
        return defUser;
    }

    @Override
    public void realmSet$defUser(int value) {
        this.defUser = value;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$region(String value) {
        this.region = value;
    }

    @Override
    public String realmGet$userDesc() {
        return userDesc;
    }

    @Override
    public void realmSet$userDesc(String value) {
        this.userDesc = value;
    }

    @Override
    public RealmList<UserPhoto> realmGet$privatePhoto() {
        return privatePhoto;
    }

    @Override
    public void realmSet$privatePhoto(RealmList<UserPhoto> value) {
        this.privatePhoto = value;
    }

    @Override
    public boolean realmGet$hasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    @Override
    public void realmSet$hasPrettyErbanNo(boolean value) {
        this.hasPrettyErbanNo = value;
    }

    @Override
    public int realmGet$remainDay() {
        return remainDay;
    }

    @Override
    public void realmSet$remainDay(int value) {
        this.remainDay = value;
    }

    @Override
    public NobleInfo realmGet$nobleUsers() {
        return nobleUsers;
    }

    @Override
    public void realmSet$nobleUsers(NobleInfo value) {
        this.nobleUsers = value;
    }

    @Override
    public UserLevelVo realmGet$userLevelVo() {
        return userLevelVo;
    }

    @Override
    public void realmSet$userLevelVo(UserLevelVo value) {
        this.userLevelVo = value;
    }

    @Override
    public HeadWearInfo realmGet$userHeadwear() {
        return userHeadwear;
    }

    @Override
    public void realmSet$userHeadwear(HeadWearInfo value) {
        this.userHeadwear = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    /**
     * Named after the field, not after the public accessor isBindPhone.
     */
    @Override
    public boolean realmGet$isBindPhone() {
        return isBindPhone;
    }

    @Override
    public void realmSet$isBindPhone(boolean value) {
        this.isBindPhone = value;
    }

    @Override
    public boolean realmGet$isBindPasswd() {
        return isBindPasswd;
    }

    @Override
    public void realmSet$isBindPasswd(boolean value) {
        this.isBindPasswd = value;
    }

    @Override
    public boolean realmGet$isBindPaymentPwd() {
        return isBindPaymentPwd;
    }

    @Override
    public void realmSet$isBindPaymentPwd(boolean value) {
        this.isBindPaymentPwd = value;
    }

    @Override
    public int realmGet$bindType() {
        return bindType;
    }

    @Override
    public void realmSet$bindType(int value) {
        this.bindType = value;
    }

    @Override
    public RealmList<UserRankInfo> realmGet$userRankList() {
        return userRankList;
    }

    @Override
    public void realmSet$userRankList(RealmList<UserRankInfo> value) {
        this.userRankList = value;
    }

    /**
     * Keeps the m prefix of the field it reads.
     */
    @Override
    public CarInfo realmGet$mCarInfo() {
        return mCarInfo;
    }

    @Override
    public void realmSet$mCarInfo(CarInfo value) {
        this.mCarInfo = value;
    }

    @Override
    public String realmGet$familyId() {
        return familyId;
    }

    @Override
    public void realmSet$familyId(String value) {
        this.familyId = value;
    }

    @Override
    public boolean realmGet$newUser() {
        return newUser;
    }

    /**
     * This is the last of the accessor pairs; each field above has exactly one realmGet$/realmSet$
     * pair here.
     */
    @Override
    public void realmSet$newUser(boolean value) {
        this.newUser = value;
    }
}
