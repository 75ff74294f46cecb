/*
 * Declares a realmGet$/realmSet$ pair for each of UserInfo's 31 stored fields, with getter and
 * setter sharing one type. Besides plain values, it links other Realm models: single objects for
 * noble, level, headwear and car data, and RealmLists of photos and rank entries, which is why
 * those bean classes are imported. On a managed object each accessor reads or writes the Realm
 * row.
 */
package io.realm;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.bean.UserRankInfo;

/**
 * Field access of UserInfo that its Realm proxy overrides.
 */
public interface UserInfoRealmProxyInterface {
    /**
     * uid is long here, while UserRankInfo stores its uid and erbanNo as int.
     */
    public long realmGet$uid();
    public void realmSet$uid(long value);
    public long realmGet$erbanNo();
    public void realmSet$erbanNo(long value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    /**
     * birth is a long and birthStr a separate String, so setting one does not change the other.
     */
    public long realmGet$birth();
    public void realmSet$birth(long value);
    public String realmGet$birthStr();
    public void realmSet$birthStr(String value);
    public String realmGet$signture();
    public void realmSet$signture(String value);
    public String realmGet$userVoice();
    public void realmSet$userVoice(String value);
    public int realmGet$voiceDura();
    public void realmSet$voiceDura(int value);
    public long realmGet$followNum();
    public void realmSet$followNum(long value);
    public long realmGet$fansNum();
    public void realmSet$fansNum(long value);
    public long realmGet$fortune();
    public void realmSet$fortune(long value);
    public int realmGet$defUser();
    public void realmSet$defUser(int value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$userDesc();
    public void realmSet$userDesc(String value);
    /**
     * privatePhoto is a RealmList of UserPhoto links, so each photo is its own Realm object.
     */
    public RealmList<UserPhoto> realmGet$privatePhoto();
    public void realmSet$privatePhoto(RealmList<UserPhoto> value);
    public boolean realmGet$hasPrettyErbanNo();
    public void realmSet$hasPrettyErbanNo(boolean value);
    public int realmGet$remainDay();
    public void realmSet$remainDay(int value);
    /**
     * nobleUsers, userLevelVo, userHeadwear and mCarInfo each link a single object and can be
     * null.
     */
    public NobleInfo realmGet$nobleUsers();
    public void realmSet$nobleUsers(NobleInfo value);
    public UserLevelVo realmGet$userLevelVo();
    public void realmSet$userLevelVo(UserLevelVo value);
    public HeadWearInfo realmGet$userHeadwear();
    public void realmSet$userHeadwear(HeadWearInfo value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * The three isBind flags are separate booleans, alongside bindType, which is an int.
     */
    public boolean realmGet$isBindPhone();
    public void realmSet$isBindPhone(boolean value);
    public boolean realmGet$isBindPasswd();
    public void realmSet$isBindPasswd(boolean value);
    public boolean realmGet$isBindPaymentPwd();
    public void realmSet$isBindPaymentPwd(boolean value);
    public int realmGet$bindType();
    public void realmSet$bindType(int value);
    public RealmList<UserRankInfo> realmGet$userRankList();
    public void realmSet$userRankList(RealmList<UserRankInfo> value);
    public CarInfo realmGet$mCarInfo();
    public void realmSet$mCarInfo(CarInfo value);
    /**
     * familyId is a String, the same type as FamilyInfoInUserInfo's familyId.
     */
    public String realmGet$familyId();
    public void realmSet$familyId(String value);
    public boolean realmGet$newUser();
    public void realmSet$newUser(boolean value);
}
