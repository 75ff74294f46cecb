/*
 * Maps the UserInfo model onto a Realm table named class_UserInfo, which has 31 columns keyed by
 * the primary key uid. A managed instance is a subclass whose accessors read and write one table
 * row through ProxyState, using column indices held in the nested ColumnInfo type. validateTable
 * resolves those indices once and rejects a file whose column types, nullability, key or link
 * targets differ. Static helpers move data in and out: JSON objects and streams,
 * copyOrUpdate/copy/update for plain objects, native bulk writers insert and insertOrUpdate, and
 * createDetachedCopy for unmanaged snapshots. Each of them carries an identity cache map, so an
 * object reached twice, including through the linked NobleInfo, UserLevelVo, HeadWearInfo and
 * CarInfo objects and the UserPhoto and UserRankInfo lists, is handled once. A proxy must be built
 * while BaseRealm.objectContext holds its realm, row and column info, and the callers here set
 * that context before construction and clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.bean.UserRankInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the UserInfo model so code typed against UserInfo can hold a managed object. Every
 * realmGet$/realmSet$ accessor is overridden to reach the bound table row instead of Java fields.
 * The public static methods below hold the UserInfo-specific work for creating the schema,
 * validating a file, importing JSON, copying, inserting and detaching.
 */
public class UserInfoRealmProxy extends UserInfo
    implements RealmObjectProxy, UserInfoRealmProxyInterface {

    /**
     * Keeps the column index of each of the 31 persisted fields for one opened table, so each
     * accessor addresses a cell by a long index instead of searching by name on every read or
     * write. validateTable builds it from the live table, and copyColumnInfoFrom and clone let
     * another holder take over the same layout.
     */
    static final class UserInfoColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column of the uid primary key. validateTable requires table.getPrimaryKey() to equal
         * this index, and the proxy setter refuses to change the value once the object is built.
         */
        public long uidIndex;
        public long erbanNoIndex;
        public long nickIndex;
        public long avatarIndex;
        public long genderIndex;
        public long birthIndex;
        public long birthStrIndex;
        public long signtureIndex;
        public long userVoiceIndex;
        public long voiceDuraIndex;
        public long followNumIndex;
        public long fansNumIndex;
        public long fortuneIndex;
        public long defUserIndex;
        public long regionIndex;
        public long userDescIndex;
        /**
         * Column of the privatePhoto link list. realmGet$privatePhoto wraps the LinkView found at
         * this index in a RealmList instead of reading a scalar value.
         */
        public long privatePhotoIndex;
        public long hasPrettyErbanNoIndex;
        public long remainDayIndex;
        /**
         * Column holding a single link to a NobleInfo row, or a null link. The getter tests
         * isNullLink on this index before it follows the link.
         */
        public long nobleUsersIndex;
        /**
         * Single-link column to a UserLevelVo row, handled the same way as nobleUsersIndex.
         */
        public long userLevelVoIndex;
        /**
         * Single-link column to a HeadWearInfo row, checked against class_HeadWearInfo by
         * validateTable.
         */
        public long userHeadwearIndex;
        public long phoneIndex;
        public long isBindPhoneIndex;
        public long isBindPasswdIndex;
        public long isBindPaymentPwdIndex;
        public long bindTypeIndex;
        /**
         * Column of the userRankList link list, which points at UserRankInfo rows in list order.
         */
        public long userRankListIndex;
        /**
         * Column holding a single link to a CarInfo row, under the schema field name 'mCarInfo'
         * exactly as written.
         */
        public long mCarInfoIndex;
        public long familyIdIndex;
        public long newUserIndex;

        /**
         * Resolves every field's column index from the live table by name through
         * getValidColumnIndex, passing the Realm path, the 'UserInfo' class name and the field
         * name. It also records each name-to-index pair for the base class. Each index is found by
         * name, so the table's physical column order does not have to follow FIELD_NAMES.
         */
        UserInfoColumnInfo(String path, Table table) {
            // Sized for the 31 entries added below, one for each persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(31);
            // Each lookup is followed at once by a put of the same value under the same name, so
            // after construction the typed field and its map entry hold the same index.
            this.uidIndex = getValidColumnIndex(path, table, "UserInfo", "uid");
            indicesMap.put("uid", this.uidIndex);

            this.erbanNoIndex = getValidColumnIndex(path, table, "UserInfo", "erbanNo");
            indicesMap.put("erbanNo", this.erbanNoIndex);

            this.nickIndex = getValidColumnIndex(path, table, "UserInfo", "nick");
            indicesMap.put("nick", this.nickIndex);

            this.avatarIndex = getValidColumnIndex(path, table, "UserInfo", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            this.genderIndex = getValidColumnIndex(path, table, "UserInfo", "gender");
            indicesMap.put("gender", this.genderIndex);

            this.birthIndex = getValidColumnIndex(path, table, "UserInfo", "birth");
            indicesMap.put("birth", this.birthIndex);

            this.birthStrIndex = getValidColumnIndex(path, table, "UserInfo", "birthStr");
            indicesMap.put("birthStr", this.birthStrIndex);

            this.signtureIndex = getValidColumnIndex(path, table, "UserInfo", "signture");
            indicesMap.put("signture", this.signtureIndex);

            this.userVoiceIndex = getValidColumnIndex(path, table, "UserInfo", "userVoice");
            indicesMap.put("userVoice", this.userVoiceIndex);

            this.voiceDuraIndex = getValidColumnIndex(path, table, "UserInfo", "voiceDura");
            indicesMap.put("voiceDura", this.voiceDuraIndex);

            this.followNumIndex = getValidColumnIndex(path, table, "UserInfo", "followNum");
            indicesMap.put("followNum", this.followNumIndex);

            this.fansNumIndex = getValidColumnIndex(path, table, "UserInfo", "fansNum");
            indicesMap.put("fansNum", this.fansNumIndex);

            this.fortuneIndex = getValidColumnIndex(path, table, "UserInfo", "fortune");
            indicesMap.put("fortune", this.fortuneIndex);

            this.defUserIndex = getValidColumnIndex(path, table, "UserInfo", "defUser");
            indicesMap.put("defUser", this.defUserIndex);

            this.regionIndex = getValidColumnIndex(path, table, "UserInfo", "region");
            indicesMap.put("region", this.regionIndex);

            this.userDescIndex = getValidColumnIndex(path, table, "UserInfo", "userDesc");
            indicesMap.put("userDesc", this.userDescIndex);

            this.privatePhotoIndex = getValidColumnIndex(path, table, "UserInfo", "privatePhoto");
            indicesMap.put("privatePhoto", this.privatePhotoIndex);

            this.hasPrettyErbanNoIndex = getValidColumnIndex(path, table, "UserInfo", "hasPrettyErbanNo");
            indicesMap.put("hasPrettyErbanNo", this.hasPrettyErbanNoIndex);

            this.remainDayIndex = getValidColumnIndex(path, table, "UserInfo", "remainDay");
            indicesMap.put("remainDay", this.remainDayIndex);

            this.nobleUsersIndex = getValidColumnIndex(path, table, "UserInfo", "nobleUsers");
            indicesMap.put("nobleUsers", this.nobleUsersIndex);

            this.userLevelVoIndex = getValidColumnIndex(path, table, "UserInfo", "userLevelVo");
            indicesMap.put("userLevelVo", this.userLevelVoIndex);

            this.userHeadwearIndex = getValidColumnIndex(path, table, "UserInfo", "userHeadwear");
            indicesMap.put("userHeadwear", this.userHeadwearIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "UserInfo", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.isBindPhoneIndex = getValidColumnIndex(path, table, "UserInfo", "isBindPhone");
            indicesMap.put("isBindPhone", this.isBindPhoneIndex);

            this.isBindPasswdIndex = getValidColumnIndex(path, table, "UserInfo", "isBindPasswd");
            indicesMap.put("isBindPasswd", this.isBindPasswdIndex);

            this.isBindPaymentPwdIndex = getValidColumnIndex(path, table, "UserInfo", "isBindPaymentPwd");
            indicesMap.put("isBindPaymentPwd", this.isBindPaymentPwdIndex);

            this.bindTypeIndex = getValidColumnIndex(path, table, "UserInfo", "bindType");
            indicesMap.put("bindType", this.bindTypeIndex);

            this.userRankListIndex = getValidColumnIndex(path, table, "UserInfo", "userRankList");
            indicesMap.put("userRankList", this.userRankListIndex);

            this.mCarInfoIndex = getValidColumnIndex(path, table, "UserInfo", "mCarInfo");
            indicesMap.put("mCarInfo", this.mCarInfoIndex);

            this.familyIdIndex = getValidColumnIndex(path, table, "UserInfo", "familyId");
            indicesMap.put("familyId", this.familyIdIndex);

            this.newUserIndex = getValidColumnIndex(path, table, "UserInfo", "newUser");
            indicesMap.put("newUser", this.newUserIndex);

            // Hands the finished map to the ColumnInfo base only after all 31 entries are in, so
            // the base never holds a partial layout.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index in place with the other holder's values instead of building a new
         * object, so any accessor already holding this ColumnInfo sees the new layout. The cast
         * throws ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UserInfoColumnInfo otherInfo = (UserInfoColumnInfo) other;
            this.uidIndex = otherInfo.uidIndex;
            this.erbanNoIndex = otherInfo.erbanNoIndex;
            this.nickIndex = otherInfo.nickIndex;
            this.avatarIndex = otherInfo.avatarIndex;
            this.genderIndex = otherInfo.genderIndex;
            this.birthIndex = otherInfo.birthIndex;
            this.birthStrIndex = otherInfo.birthStrIndex;
            this.signtureIndex = otherInfo.signtureIndex;
            this.userVoiceIndex = otherInfo.userVoiceIndex;
            this.voiceDuraIndex = otherInfo.voiceDuraIndex;
            this.followNumIndex = otherInfo.followNumIndex;
            this.fansNumIndex = otherInfo.fansNumIndex;
            this.fortuneIndex = otherInfo.fortuneIndex;
            this.defUserIndex = otherInfo.defUserIndex;
            this.regionIndex = otherInfo.regionIndex;
            this.userDescIndex = otherInfo.userDescIndex;
            this.privatePhotoIndex = otherInfo.privatePhotoIndex;
            this.hasPrettyErbanNoIndex = otherInfo.hasPrettyErbanNoIndex;
            this.remainDayIndex = otherInfo.remainDayIndex;
            this.nobleUsersIndex = otherInfo.nobleUsersIndex;
            this.userLevelVoIndex = otherInfo.userLevelVoIndex;
            this.userHeadwearIndex = otherInfo.userHeadwearIndex;
            this.phoneIndex = otherInfo.phoneIndex;
            this.isBindPhoneIndex = otherInfo.isBindPhoneIndex;
            this.isBindPasswdIndex = otherInfo.isBindPasswdIndex;
            this.isBindPaymentPwdIndex = otherInfo.isBindPaymentPwdIndex;
            this.bindTypeIndex = otherInfo.bindTypeIndex;
            this.userRankListIndex = otherInfo.userRankListIndex;
            this.mCarInfoIndex = otherInfo.mCarInfoIndex;
            this.familyIdIndex = otherInfo.familyIdIndex;
            this.newUserIndex = otherInfo.newUserIndex;

            // Takes the other holder's name map as well, so name-based lookups agree with the 31
            // typed indices just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone result to this type so callers receive the typed index fields.
         * The class declares Cloneable, which Object.clone requires, and the index fields it
         * copies are primitive longs.
         */
        @Override
        public final UserInfoColumnInfo clone() {
            return (UserInfoColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in realm$injectObjectContext, from the thread's object context. Every accessor
     * reads its column index from it.
     */
    private UserInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it carries the Realm, the row, the
     * accept-default flag, the excluded field names and the under-construction state that every
     * setter branches on.
     */
    private ProxyState<UserInfo> proxyState;
    /**
     * Lazily created wrapper around this row's privatePhoto LinkView. It is kept so repeated
     * getter calls return the same RealmList instance instead of a new wrapper each time.
     */
    private RealmList<UserPhoto> privatePhotoRealmList;
    /**
     * The same lazy, per-proxy cache as privatePhotoRealmList, for the userRankList link list.
     */
    private RealmList<UserRankInfo> userRankListRealmList;

    /**
     * The 31 persisted field names in schema order, exposed through getFieldNames. It is filled
     * once in the static block and never changes afterwards.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("erbanNo");
        fieldNames.add("nick");
        fieldNames.add("avatar");
        fieldNames.add("gender");
        fieldNames.add("birth");
        fieldNames.add("birthStr");
        fieldNames.add("signture");
        fieldNames.add("userVoice");
        fieldNames.add("voiceDura");
        fieldNames.add("followNum");
        fieldNames.add("fansNum");
        fieldNames.add("fortune");
        fieldNames.add("defUser");
        fieldNames.add("region");
        fieldNames.add("userDesc");
        fieldNames.add("privatePhoto");
        fieldNames.add("hasPrettyErbanNo");
        fieldNames.add("remainDay");
        fieldNames.add("nobleUsers");
        fieldNames.add("userLevelVo");
        fieldNames.add("userHeadwear");
        fieldNames.add("phone");
        fieldNames.add("isBindPhone");
        fieldNames.add("isBindPasswd");
        fieldNames.add("isBindPaymentPwd");
        fieldNames.add("bindType");
        fieldNames.add("userRankList");
        fieldNames.add("mCarInfo");
        fieldNames.add("familyId");
        fieldNames.add("newUser");
        // Wrapping the filled list with Collections.unmodifiableList lets the shared static be
        // handed out directly, because callers cannot add or remove names through it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm builds proxies. The body dereferences proxyState,
     * so realm$injectObjectContext must already have filled it from BaseRealm.objectContext before
     * this line runs, or a NullPointerException follows. Marking construction finished switches
     * every setter from its default-value branch to checked row writes.
     */
    UserInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and exclude list out of the
     * thread-local object context into this proxy. The caller must fill the context first, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do with objectContext.set, and both clear it
     * in a finally block.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding instead of replacing
        // the row or the column info.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with a UserInfoColumnInfo. The callers in this
        // class pass the value returned by realm.schema.getColumnInfo(UserInfo.class).
        this.columnInfo = (UserInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters consult this flag only while construction is unfinished. With false, every
        // value assigned during construction is dropped and the row keeps what it already holds.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the setters skip during construction. A caller that fills
        // these links itself, such as the JSON importer, therefore does not get default linked
        // objects copied into the Realm first.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads uid straight from the row. Like every getter here, it calls checkIfValid on the Realm
     * first, so an invalid Realm fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.uidIndex);
    }

    /**
     * Never writes. During construction the value is dropped, because the key was already fixed by
     * the argument given to createObjectInternal or addEmptyRowWithPrimaryKey when the row was
     * made. After construction it checks the Realm and then always throws RealmException, so a
     * different uid needs a different row.
     */
    @Override
    public void realmSet$uid(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so an invalid Realm reports that problem
        // instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * erbanNo is a non-nullable integer column read as a full 64-bit long, so no narrowing
     * happens.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$erbanNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.erbanNoIndex);
    }

    /**
     * Shows the three-way pattern every scalar setter here follows. During construction with
     * acceptDefaultValue false the value is ignored. During construction with it true, the value
     * is written through the Table with a final true flag. After construction the Realm is checked
     * and the row is written directly.
     */
    @Override
    public void realmSet$erbanNo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch addresses the cell by table, column and row index instead of
            // through Row.setLong, because that four-argument Table call is the one taking the
            // extra flag that construction writes pass as true.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.erbanNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.erbanNoIndex, value);
    }

    /**
     * nick lives in a nullable string column (validateTable rejects a non-nullable one), so this
     * getter may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$nick() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nickIndex);
    }

    /**
     * Follows the erbanNo pattern but tests for null first: a null value goes to setNull instead
     * of setString, in both the construction branch and the normal branch. Clearing a nickname is
     * therefore a plain assignment of null.
     */
    @Override
    public void realmSet$nick(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nickIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nickIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nickIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nickIndex, value);
    }

    /**
     * A nullable string like nick; the getter returns null when no avatar value is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarIndex);
    }

    /**
     * The same null-aware, three-branch write as realmSet$nick, aimed at the avatar column.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarIndex, value);
    }

    /**
     * The column holds a 64-bit integer that the int cast narrows. A stored value outside the int
     * range wraps: 2147483648 would read back as -2147483648. Values written through
     * realmSet$gender always fit, because they start as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderIndex);
    }

    /**
     * Widens the int to long for the integer column. Writes made during construction obey
     * acceptDefaultValue, as in realmSet$erbanNo.
     */
    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.genderIndex, value);
    }

    /**
     * birth is a non-nullable 64-bit integer, and the cast to long changes nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$birth() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.birthIndex);
    }

    /**
     * Writes the long birth value unchanged. During construction the value is dropped unless
     * acceptDefaultValue is true.
     */
    @Override
    public void realmSet$birth(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.birthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.birthIndex, value);
    }

    /**
     * A nullable string stored in its own column beside birth. No code in this class keeps the two
     * columns consistent with each other.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$birthStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.birthStrIndex);
    }

    /**
     * Null-aware string write for birthStr, with the same branches as realmSet$nick.
     */
    @Override
    public void realmSet$birthStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.birthStrIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.birthStrIndex, value);
    }

    /**
     * Reads the column named 'signture', spelled as the schema names it. The value may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$signture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signtureIndex);
    }

    /**
     * Null-aware string write to the 'signture' column. After construction it requires a valid
     * Realm before writing.
     */
    @Override
    public void realmSet$signture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signtureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.signtureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signtureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signtureIndex, value);
    }

    /**
     * Returns the userVoice string exactly as stored, which is null when it was never set or was
     * cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userVoice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userVoiceIndex);
    }

    /**
     * Null-aware string write for userVoice, with the same construction and post-construction
     * branches as realmSet$nick.
     */
    @Override
    public void realmSet$userVoice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userVoiceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userVoiceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userVoiceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userVoiceIndex, value);
    }

    /**
     * Narrows the stored long to int, so a value outside the int range wraps as described at
     * realmGet$gender.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$voiceDura() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.voiceDuraIndex);
    }

    /**
     * Stores the int widened to long in the voiceDura column.
     */
    @Override
    public void realmSet$voiceDura(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.voiceDuraIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.voiceDuraIndex, value);
    }

    /**
     * followNum is a non-nullable 64-bit counter, returned unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$followNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.followNumIndex);
    }

    /**
     * Writes followNum. Nothing here rejects negative values; any long is stored as given.
     */
    @Override
    public void realmSet$followNum(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.followNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.followNumIndex, value);
    }

    /**
     * fansNum is another non-nullable 64-bit integer column, read without narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$fansNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fansNumIndex);
    }

    /**
     * Stores fansNum. During construction the write happens only when acceptDefaultValue is set,
     * so a proxy bound with it false, as the update paths do, keeps the row's current value for
     * any assignment made while it is being built.
     */
    @Override
    public void realmSet$fansNum(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fansNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fansNumIndex, value);
    }

    /**
     * fortune is a non-nullable 64-bit integer column.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$fortune() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fortuneIndex);
    }

    /**
     * Writes fortune with the usual construction gating and validity check.
     */
    @Override
    public void realmSet$fortune(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fortuneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fortuneIndex, value);
    }

    /**
     * defUser is stored as a 64-bit integer and narrowed to int here.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$defUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.defUserIndex);
    }

    /**
     * Widens defUser to long before writing it.
     */
    @Override
    public void realmSet$defUser(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.defUserIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.defUserIndex, value);
    }

    /**
     * region is a nullable string; null is a legal stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionIndex);
    }

    /**
     * Null-aware string write for region: null goes to setNull, anything else to setString.
     */
    @Override
    public void realmSet$region(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.regionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.regionIndex, value);
    }

    /**
     * userDesc may be null, which matches the nullable column that validateTable requires.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userDescIndex);
    }

    /**
     * Null-aware string write for userDesc.
     */
    @Override
    public void realmSet$userDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userDescIndex, value);
    }

    /**
     * Returns a live RealmList over this row's privatePhoto links. The first call builds it from
     * the LinkView and caches it in privatePhotoRealmList. Later calls return that same instance,
     * so changes made through either reference reach the same link list.
     */
    @Override
    public RealmList<UserPhoto> realmGet$privatePhoto() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (privatePhotoRealmList != null) {
            return privatePhotoRealmList;
        } else {
            // getLinkList returns the LinkView for this row and column. The RealmList built on it
            // reads and writes links in the table instead of keeping its own elements.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.privatePhotoIndex);
            privatePhotoRealmList = new RealmList<UserPhoto>(UserPhoto.class, linkView, proxyState.getRealm$realm());
            return privatePhotoRealmList;
        }
    }

    /**
     * Replaces the whole privatePhoto link list with the given elements. During construction it
     * may first turn an unmanaged list into managed objects. In every case it then clears the
     * existing links and adds one link per element, so passing null leaves the list empty instead
     * of keeping the old entries.
     */
    @Override
    public void realmSet$privatePhoto(RealmList<UserPhoto> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller listed privatePhoto in excludeFields.
            // createOrUpdateUsingJsonObject does this when the JSON has the key, and then fills
            // the list itself.
            if (proxyState.getExcludeFields$realm().contains("privatePhoto")) {
                return;
            }
            // An unmanaged list is accepted only during construction. Each unmanaged item is
            // copied in with copyToRealm, while null and already-managed items are kept as they
            // are; for example [managedA, plainB] becomes [managedA, copy of plainB]. The cast
            // assumes the proxy's Realm is a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserPhoto> original = value;
                value = new RealmList<UserPhoto>();
                for (UserPhoto item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch falls through to this point; nothing returns early after the
        // conversion above.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.privatePhotoIndex);
        // Clearing first makes the call an assignment, not an append, because the old links are
        // removed before the new elements are linked. The clear happens before any element is
        // checked, so an element rejected below is reported after the old links are already gone.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // No conversion happens outside construction, so every element must already be managed
            // and valid. An unmanaged item raises IllegalArgumentException here.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so an object from another Realm instance is
            // rejected even when it is valid and managed.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores the target's row index in the UserPhoto table, not the Java object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads a non-nullable boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasPrettyErbanNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasPrettyErbanNoIndex);
    }

    /**
     * The boolean form of the three-branch write, through setBoolean.
     */
    @Override
    public void realmSet$hasPrettyErbanNo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasPrettyErbanNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasPrettyErbanNoIndex, value);
    }

    /**
     * remainDay is a 64-bit integer narrowed to int, and it wraps outside the int range as
     * described at realmGet$gender.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$remainDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remainDayIndex);
    }

    /**
     * Widens the int to long. Writes made during construction obey acceptDefaultValue.
     */
    @Override
    public void realmSet$remainDay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.remainDayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remainDayIndex, value);
    }

    /**
     * Returns the linked NobleInfo, or null. A null link is checked first and returns null without
     * calling getLink. Otherwise the Realm builds a NobleInfo for the target row, passing
     * acceptDefaultValue false and no excluded fields, so building that object does not overwrite
     * its stored values.
     */
    @Override
    @SuppressWarnings("cast")
    public NobleInfo realmGet$nobleUsers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nobleUsersIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NobleInfo.class, proxyState.getRow$realm().getLink(columnInfo.nobleUsersIndex), false, Collections.<String> emptyList());
    }

    /**
     * Sets or clears the single link to a NobleInfo. During construction an unmanaged value is
     * copied into the Realm first. After construction the value must already be managed, valid and
     * in this Realm instance, or IllegalArgumentException is thrown.
     */
    @Override
    public void realmSet$nobleUsers(NobleInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // If nobleUsers is excluded, the assignment made during construction is dropped
            // entirely, even a null. The JSON importer then sets the link itself after parsing the
            // nested object.
            if (!proxyState.getExcludeFields$realm().contains("nobleUsers")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // copyToRealm turns a plain NobleInfo into a managed row so that its row index
                    // can be linked. A value that is already managed is used as it is.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    // Clearing uses Row.nullifyLink even in the construction branch, while the set
                    // below goes through the Table with the extra true flag.
                    row.nullifyLink(columnInfo.nobleUsersIndex);
                    return;
                }
                // Only validity is checked here, because the copy above already ensures that a
                // non-null value is managed.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Links to the target's row index within its own table.
                row.getTable().setLink(columnInfo.nobleUsersIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            return;
        }
        // No copy is made after construction, so a caller holding a plain NobleInfo must copy it
        // into the Realm first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nobleUsersIndex);
            return;
        }
        // A NobleInfo must be both managed and valid; an unmanaged object, or one that is no
        // longer valid, is rejected.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.nobleUsersIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The same null-link check and lookup as realmGet$nobleUsers, for the UserLevelVo link.
     */
    @Override
    @SuppressWarnings("cast")
    public UserLevelVo realmGet$userLevelVo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userLevelVoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UserLevelVo.class, proxyState.getRow$realm().getLink(columnInfo.userLevelVoIndex), false, Collections.<String> emptyList());
    }

    /**
     * The same copy during construction and the same checks afterwards as realmSet$nobleUsers,
     * aimed at the userLevelVo column and UserLevelVo rows.
     */
    @Override
    public void realmSet$userLevelVo(UserLevelVo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON importer excludes this field when its input carries userLevelVo, and it
            // assigns the link itself after parsing the nested object.
            if (!proxyState.getExcludeFields$realm().contains("userLevelVo")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.userLevelVoIndex);
                    return;
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.userLevelVoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userLevelVoIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.userLevelVoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the HeadWearInfo link, or returns null when the link is unset.
     */
    @Override
    @SuppressWarnings("cast")
    public HeadWearInfo realmGet$userHeadwear() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userHeadwearIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HeadWearInfo.class, proxyState.getRow$realm().getLink(columnInfo.userHeadwearIndex), false, Collections.<String> emptyList());
    }

    /**
     * Sets or clears the HeadWearInfo link. A plain value is copied in only while the proxy is
     * under construction; afterwards it must already be managed in this Realm.
     */
    @Override
    public void realmSet$userHeadwear(HeadWearInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The same exclusion check as the other link setters: an excluded field is left
            // untouched during construction.
            if (!proxyState.getExcludeFields$realm().contains("userHeadwear")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.userHeadwearIndex);
                    return;
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.userHeadwearIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userHeadwearIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.userHeadwearIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * phone is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneIndex);
    }

    /**
     * Null-aware write for phone; a null value maps to setNull.
     */
    @Override
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneIndex, value);
    }

    /**
     * Reads isBindPhone from a non-nullable boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBindPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBindPhoneIndex);
    }

    /**
     * Boolean three-branch write for isBindPhone.
     */
    @Override
    public void realmSet$isBindPhone(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBindPhoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBindPhoneIndex, value);
    }

    /**
     * Reads isBindPasswd as stored in a non-nullable boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBindPasswd() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBindPasswdIndex);
    }

    /**
     * Boolean write for isBindPasswd, with the same construction gating.
     */
    @Override
    public void realmSet$isBindPasswd(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBindPasswdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBindPasswdIndex, value);
    }

    /**
     * Reads isBindPaymentPwd, a non-nullable boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBindPaymentPwd() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBindPaymentPwdIndex);
    }

    /**
     * Boolean write for isBindPaymentPwd, with the same construction gating.
     */
    @Override
    public void realmSet$isBindPaymentPwd(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBindPaymentPwdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBindPaymentPwdIndex, value);
    }

    /**
     * bindType is stored as a 64-bit integer and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$bindType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bindTypeIndex);
    }

    /**
     * Widens bindType to long before writing it.
     */
    @Override
    public void realmSet$bindType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bindTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bindTypeIndex, value);
    }

    /**
     * A live, cached RealmList over the userRankList links, built once per proxy in the same way
     * as realmGet$privatePhoto.
     */
    @Override
    public RealmList<UserRankInfo> realmGet$userRankList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userRankListRealmList != null) {
            return userRankListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userRankListIndex);
            userRankListRealmList = new RealmList<UserRankInfo>(UserRankInfo.class, linkView, proxyState.getRealm$realm());
            return userRankListRealmList;
        }
    }

    /**
     * Replaces all userRankList links. It uses the same conversion during construction, the same
     * clear-then-add order and the same per-element checks as realmSet$privatePhoto, but for
     * UserRankInfo rows.
     */
    @Override
    public void realmSet$userRankList(RealmList<UserRankInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the field is excluded, so the JSON importer can fill the list from its
            // array instead.
            if (proxyState.getExcludeFields$realm().contains("userRankList")) {
                return;
            }
            // Unmanaged UserRankInfo items are copied in with copyToRealm; managed and null items
            // pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserRankInfo> original = value;
                value = new RealmList<UserRankInfo>();
                for (UserRankInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userRankListIndex);
        // Old rank links are dropped before new ones are added, so the list ends up holding
        // exactly the passed elements, in their order.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Identity check on the Realm instance, as for privatePhoto.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the CarInfo link under the field name 'mCarInfo', and returns null for a null link.
     */
    @Override
    @SuppressWarnings("cast")
    public CarInfo realmGet$mCarInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mCarInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CarInfo.class, proxyState.getRow$realm().getLink(columnInfo.mCarInfoIndex), false, Collections.<String> emptyList());
    }

    /**
     * Sets or clears the CarInfo link, with the same rules as realmSet$nobleUsers.
     */
    @Override
    public void realmSet$mCarInfo(CarInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON input carries mCarInfo, so only the CarInfo the importer
            // parses ends up linked.
            if (!proxyState.getExcludeFields$realm().contains("mCarInfo")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mCarInfoIndex);
                    return;
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.mCarInfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                return;
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mCarInfoIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.mCarInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * familyId is kept in a nullable string column and may come back null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$familyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyIdIndex);
    }

    /**
     * Null-aware write for familyId.
     */
    @Override
    public void realmSet$familyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.familyIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.familyIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.familyIdIndex, value);
    }

    /**
     * Reads newUser, a non-nullable boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$newUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.newUserIndex);
    }

    /**
     * Boolean write for newUser, the last field in FIELD_NAMES and in every copy routine below.
     */
    @Override
    public void realmSet$newUser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.newUserIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.newUserIndex, value);
    }

    /**
     * Returns the UserInfo entry of the schema, creating it if it is absent. Fields are added in
     * FIELD_NAMES order, and each linked class is created first when missing, because
     * realmSchema.get for the link target must return a schema to link to. If UserInfo already
     * exists, nothing is checked or added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserInfo");
            // uid is the only field added with all three boolean flags true, which matches
            // validateTable's demand that uid be the primary key and carry a search index.
            realmObjectSchema.add("uid", RealmFieldType.INTEGER, true, true, true);
            // Primitive fields pass true as the last flag and string fields pass false. This
            // matches validateTable's rule that primitive columns must not be nullable while
            // string columns must be.
            realmObjectSchema.add("erbanNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("nick", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("avatar", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("gender", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("birth", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("birthStr", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("signture", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userVoice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("voiceDura", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("followNum", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("fansNum", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("fortune", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("defUser", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("region", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("userDesc", RealmFieldType.STRING, false, false, false);
            // UserPhoto is created first if it is missing, so that the LIST field below has a
            // target schema.
            if (!realmSchema.contains("UserPhoto")) {
                UserPhotoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // LIST fields take the target schema in place of the three boolean flags.
            realmObjectSchema.add("privatePhoto", RealmFieldType.LIST, realmSchema.get("UserPhoto"));
            realmObjectSchema.add("hasPrettyErbanNo", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("remainDay", RealmFieldType.INTEGER, false, false, true);
            if (!realmSchema.contains("NobleInfo")) {
                NobleInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // OBJECT fields are single links to the given class's schema. The same
            // create-if-missing step comes before each of the four of them.
            realmObjectSchema.add("nobleUsers", RealmFieldType.OBJECT, realmSchema.get("NobleInfo"));
            if (!realmSchema.contains("UserLevelVo")) {
                UserLevelVoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("userLevelVo", RealmFieldType.OBJECT, realmSchema.get("UserLevelVo"));
            if (!realmSchema.contains("HeadWearInfo")) {
                HeadWearInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("userHeadwear", RealmFieldType.OBJECT, realmSchema.get("HeadWearInfo"));
            realmObjectSchema.add("phone", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("isBindPhone", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("isBindPasswd", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("isBindPaymentPwd", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("bindType", RealmFieldType.INTEGER, false, false, true);
            if (!realmSchema.contains("UserRankInfo")) {
                UserRankInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("userRankList", RealmFieldType.LIST, realmSchema.get("UserRankInfo"));
            if (!realmSchema.contains("CarInfo")) {
                CarInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("mCarInfo", RealmFieldType.OBJECT, realmSchema.get("CarInfo"));
            realmObjectSchema.add("familyId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("newUser", RealmFieldType.BOOLEAN, false, false, true);
            return realmObjectSchema;
        }
        // An existing UserInfo entry is returned unchanged, even if its fields differ from the
        // ones added above.
        return realmSchema.get("UserInfo");
    }

    /**
     * Checks that an opened file's class_UserInfo table matches this class exactly, then returns
     * its column indices for the proxies. Checks run in a fixed order: table, column count,
     * primary key, then each field's presence, type and either nullability or link target. The
     * first mismatch throws, so one call reports one problem.
     */
    public static UserInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Table names carry the class_ prefix, the same string that getTableName returns.
        if (!sharedRealm.hasTable("class_UserInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserInfo");
        final long columnCount = table.getColumnCount();
        // Expects exactly 31 columns, one per entry in FIELD_NAMES. Fewer always fails. More is
        // allowed only with allowExtraColumns: 33 columns then logs a debug message and validation
        // goes on, while without the flag the same table throws RealmMigrationNeededException.
        if (columnCount != 31) {
            if (columnCount < 31) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 31 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 31 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 31 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, extras included, so each field check below is
        // a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Walks column indices 0 to columnCount - 1, so columns beyond the 31 expected are
        // recorded too.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the field checks, because those checks ask about nullability
        // and link targets by column index.
        final UserInfoColumnInfo columnInfo = new UserInfoColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key at all fails, because uid must be one.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'uid' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key must be the uid column itself. The message names whichever column holds
        // the key now.
        if (table.getPrimaryKey() != columnInfo.uidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field uid");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field check first confirms that a column of that name exists, then that its type is
        // the one its accessor reads, here INTEGER for a long.
        if (columnTypes.get("uid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'uid' in existing Realm file.");
        }
        // A nullable uid column is accepted only if no row holds null in it; findFirstNull returns
        // -1 when there is none. This case throws IllegalStateException instead of a migration
        // exception.
        if (table.isColumnNullable(columnInfo.uidIndex) && table.findFirstNull(columnInfo.uidIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'uid'. Either maintain the same type for primary key field 'uid', or remove the object with null value before migration.");
        }
        // uid must also carry a search index; a missing index is reported as a needed migration.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("erbanNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'erbanNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("erbanNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'erbanNo' in existing Realm file.");
        }
        // erbanNo is read as a primitive long, so a nullable column is rejected. The same rule is
        // applied to every primitive field below.
        if (table.isColumnNullable(columnInfo.erbanNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'erbanNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'erbanNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nick")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nick' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nick") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nick' in existing Realm file.");
        }
        // String fields follow the opposite rule: their columns must be nullable, because the
        // setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.nickIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nick' is required. Either set @Required to field 'nick' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birth") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'birth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.birthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birth' does support null values in the existing Realm file. Use corresponding boxed type for field 'birth' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birthStr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birthStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'birthStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthStrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birthStr' is required. Either set @Required to field 'birthStr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("signture")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'signture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signture") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'signture' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signtureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'signture' is required. Either set @Required to field 'signture' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userVoice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userVoice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userVoice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userVoice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userVoiceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userVoice' is required. Either set @Required to field 'userVoice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("voiceDura")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'voiceDura' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voiceDura") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'voiceDura' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.voiceDuraIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'voiceDura' does support null values in the existing Realm file. Use corresponding boxed type for field 'voiceDura' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("followNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'followNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'followNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'followNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'followNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fansNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fansNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fansNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'fansNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fansNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fansNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'fansNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fortune")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fortune' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fortune") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'fortune' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fortuneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fortune' does support null values in the existing Realm file. Use corresponding boxed type for field 'fortune' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("defUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'defUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defUser") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'defUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.defUserIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'defUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'defUser' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("region")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'region' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("region") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'region' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.regionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'region' is required. Either set @Required to field 'region' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userDesc' is required. Either set @Required to field 'userDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link-list fields are checked differently. The column must exist and be of type LIST, the
        // UserPhoto table must exist, and the column's link target must have the same schema as
        // that table.
        if (!columnTypes.containsKey("privatePhoto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privatePhoto'");
        }
        if (columnTypes.get("privatePhoto") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPhoto' for field 'privatePhoto'");
        }
        if (!sharedRealm.hasTable("class_UserPhoto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPhoto' for field 'privatePhoto'");
        }
        Table userPhotoTable = sharedRealm.getTable("class_UserPhoto");
        // hasSameSchema compares the column's real target with class_UserPhoto, so a LIST column
        // pointing at some other table still fails.
        if (!table.getLinkTarget(columnInfo.privatePhotoIndex).hasSameSchema(userPhotoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'privatePhoto': '" + table.getLinkTarget(columnInfo.privatePhotoIndex).getName() + "' expected - was '" + userPhotoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("hasPrettyErbanNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasPrettyErbanNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasPrettyErbanNo") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasPrettyErbanNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasPrettyErbanNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasPrettyErbanNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasPrettyErbanNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remainDay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remainDay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remainDay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'remainDay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remainDayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remainDay' does support null values in the existing Realm file. Use corresponding boxed type for field 'remainDay' or migrate using RealmObjectSchema.setNullable().");
        }
        // Single-link fields follow the same pattern with type OBJECT; here nobleUsers must point
        // at class_NobleInfo.
        if (!columnTypes.containsKey("nobleUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nobleUsers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nobleUsers") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'NobleInfo' for field 'nobleUsers'");
        }
        if (!sharedRealm.hasTable("class_NobleInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_NobleInfo' for field 'nobleUsers'");
        }
        Table nobleInfoTable = sharedRealm.getTable("class_NobleInfo");
        if (!table.getLinkTarget(columnInfo.nobleUsersIndex).hasSameSchema(nobleInfoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'nobleUsers': '" + table.getLinkTarget(columnInfo.nobleUsersIndex).getName() + "' expected - was '" + nobleInfoTable.getName() + "'");
        }
        // userLevelVo must be an OBJECT link to class_UserLevelVo.
        if (!columnTypes.containsKey("userLevelVo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userLevelVo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userLevelVo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserLevelVo' for field 'userLevelVo'");
        }
        if (!sharedRealm.hasTable("class_UserLevelVo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserLevelVo' for field 'userLevelVo'");
        }
        Table userLevelVoTable = sharedRealm.getTable("class_UserLevelVo");
        if (!table.getLinkTarget(columnInfo.userLevelVoIndex).hasSameSchema(userLevelVoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'userLevelVo': '" + table.getLinkTarget(columnInfo.userLevelVoIndex).getName() + "' expected - was '" + userLevelVoTable.getName() + "'");
        }
        // userHeadwear must be an OBJECT link to class_HeadWearInfo.
        if (!columnTypes.containsKey("userHeadwear")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userHeadwear' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userHeadwear") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'HeadWearInfo' for field 'userHeadwear'");
        }
        if (!sharedRealm.hasTable("class_HeadWearInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_HeadWearInfo' for field 'userHeadwear'");
        }
        Table headWearInfoTable = sharedRealm.getTable("class_HeadWearInfo");
        if (!table.getLinkTarget(columnInfo.userHeadwearIndex).hasSameSchema(headWearInfoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'userHeadwear': '" + table.getLinkTarget(columnInfo.userHeadwearIndex).getName() + "' expected - was '" + headWearInfoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isBindPhone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isBindPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isBindPhone") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isBindPhone' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isBindPhoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isBindPhone' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBindPhone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isBindPasswd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isBindPasswd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isBindPasswd") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isBindPasswd' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isBindPasswdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isBindPasswd' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBindPasswd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isBindPaymentPwd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isBindPaymentPwd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isBindPaymentPwd") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isBindPaymentPwd' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isBindPaymentPwdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isBindPaymentPwd' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBindPaymentPwd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bindType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bindType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bindType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bindType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bindTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bindType' does support null values in the existing Realm file. Use corresponding boxed type for field 'bindType' or migrate using RealmObjectSchema.setNullable().");
        }
        // userRankList must be a LIST linking to class_UserRankInfo.
        if (!columnTypes.containsKey("userRankList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userRankList'");
        }
        if (columnTypes.get("userRankList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserRankInfo' for field 'userRankList'");
        }
        if (!sharedRealm.hasTable("class_UserRankInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserRankInfo' for field 'userRankList'");
        }
        Table userRankInfoTable = sharedRealm.getTable("class_UserRankInfo");
        if (!table.getLinkTarget(columnInfo.userRankListIndex).hasSameSchema(userRankInfoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'userRankList': '" + table.getLinkTarget(columnInfo.userRankListIndex).getName() + "' expected - was '" + userRankInfoTable.getName() + "'");
        }
        // mCarInfo must be an OBJECT link to class_CarInfo.
        if (!columnTypes.containsKey("mCarInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCarInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCarInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CarInfo' for field 'mCarInfo'");
        }
        if (!sharedRealm.hasTable("class_CarInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CarInfo' for field 'mCarInfo'");
        }
        Table carInfoTable = sharedRealm.getTable("class_CarInfo");
        if (!table.getLinkTarget(columnInfo.mCarInfoIndex).hasSameSchema(carInfoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'mCarInfo': '" + table.getLinkTarget(columnInfo.mCarInfoIndex).getName() + "' expected - was '" + carInfoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("familyId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'familyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'familyId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.familyIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'familyId' is required. Either set @Required to field 'familyId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("newUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'newUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newUser") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'newUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.newUserIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'newUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'newUser' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 31 fields match. The accessors then use the returned indices
        // through columnInfo.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name under which UserInfo rows live; validateTable looks up the same string.
     */
    public static String getTableName() {
        return "class_UserInfo";
    }

    /**
     * Creates or updates a managed UserInfo from a JSONObject. With update true and a non-null uid
     * found in the table, the existing row is bound to a new proxy; otherwise a new object is
     * created with the JSON uid as its key. Each key present in the JSON then overwrites its
     * field, while absent keys keep the row's current or default value.
     */
    @SuppressWarnings("cast")
    public static UserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set itself; the capacity of 6 matches the
        // six link fields tested below. Passing this list to createObjectInternal makes the link
        // setters skip those fields during construction, so no default linked object is copied
        // into the Realm only to be replaced.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("privatePhoto")) {
            excludeFields.add("privatePhoto");
        }
        if (json.has("nobleUsers")) {
            excludeFields.add("nobleUsers");
        }
        if (json.has("userLevelVo")) {
            excludeFields.add("userLevelVo");
        }
        if (json.has("userHeadwear")) {
            excludeFields.add("userHeadwear");
        }
        if (json.has("userRankList")) {
            excludeFields.add("userRankList");
        }
        if (json.has("mCarInfo")) {
            excludeFields.add("mCarInfo");
        }
        // obj stays null until an existing row is bound or a new one is created.
        UserInfo obj = null;
        // An existing row is looked up only when update is requested.
        if (update) {
            Table table = realm.getTable(UserInfo.class);
            UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing, so a null or absent uid
            // leaves rowIndex at -1 and no row is reused.
            if (!json.isNull("uid")) {
                // findFirstLong returns the first matching row index, or -1 when no row matches.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("uid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false and no excluded fields, so
                    // any assignment made while the proxy is built leaves the stored values alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obj = new io.realm.UserInfoRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failure while building the proxy
                    // does not leave a stale binding for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when no row has this uid, or when uid is null.
        if (obj == null) {
            // The key must be present, even if its value is JSON null; a missing key fails before
            // any row is made.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // A JSON null uid is passed on as a null key, together with acceptDefaultValue
                // true and the exclude list built above.
                obj = (UserInfo) realm.createObjectInternal(UserInfo.class, null, true, excludeFields);
            } else {
                // A non-null uid becomes the new row's key. The proxy setter for uid plays no part
                // in this.
                obj = (UserInfo) realm.createObjectInternal(UserInfo.class, json.getLong("uid"), true, excludeFields);
            }
        }

        // Rule for every primitive field: an absent key leaves the field alone, a JSON null throws
        // IllegalArgumentException, and any other value is read with the matching getter, such as
        // getLong here.
        if (json.has("erbanNo")) {
            if (json.isNull("erbanNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'erbanNo' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$erbanNo((long) json.getLong("erbanNo"));
            }
        }
        // For nullable strings, a JSON null clears the field to null instead of throwing.
        if (json.has("nick")) {
            if (json.isNull("nick")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$nick(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$nick((String) json.getString("nick"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$avatar(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$avatar((String) json.getString("avatar"));
            }
        }
        // Uses getInt here, because gender is an int field.
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("birth")) {
            if (json.isNull("birth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birth' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$birth((long) json.getLong("birth"));
            }
        }
        if (json.has("birthStr")) {
            if (json.isNull("birthStr")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$birthStr(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$birthStr((String) json.getString("birthStr"));
            }
        }
        if (json.has("signture")) {
            if (json.isNull("signture")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$signture(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$signture((String) json.getString("signture"));
            }
        }
        if (json.has("userVoice")) {
            if (json.isNull("userVoice")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$userVoice(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$userVoice((String) json.getString("userVoice"));
            }
        }
        if (json.has("voiceDura")) {
            if (json.isNull("voiceDura")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'voiceDura' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$voiceDura((int) json.getInt("voiceDura"));
            }
        }
        if (json.has("followNum")) {
            if (json.isNull("followNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'followNum' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$followNum((long) json.getLong("followNum"));
            }
        }
        if (json.has("fansNum")) {
            if (json.isNull("fansNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fansNum' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$fansNum((long) json.getLong("fansNum"));
            }
        }
        if (json.has("fortune")) {
            if (json.isNull("fortune")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fortune' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$fortune((long) json.getLong("fortune"));
            }
        }
        if (json.has("defUser")) {
            if (json.isNull("defUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defUser' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$defUser((int) json.getInt("defUser"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$region(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$region((String) json.getString("region"));
            }
        }
        if (json.has("userDesc")) {
            if (json.isNull("userDesc")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$userDesc(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$userDesc((String) json.getString("userDesc"));
            }
        }
        // A JSON null for the list key clears the list through realmSet$privatePhoto(null).
        // Otherwise the current list is cleared and refilled in array order, each element created
        // or updated by UserPhotoRealmProxy with the same update flag, so an array of three photos
        // leaves exactly three links.
        if (json.has("privatePhoto")) {
            if (json.isNull("privatePhoto")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$privatePhoto(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmGet$privatePhoto().clear();
                // getJSONArray throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("privatePhoto");
                for (int i = 0; i < array.length(); i++) {
                    UserPhoto item = UserPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserInfoRealmProxyInterface) obj).realmGet$privatePhoto().add(item);
                }
            }
        }
        if (json.has("hasPrettyErbanNo")) {
            if (json.isNull("hasPrettyErbanNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasPrettyErbanNo' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$hasPrettyErbanNo((boolean) json.getBoolean("hasPrettyErbanNo"));
            }
        }
        if (json.has("remainDay")) {
            if (json.isNull("remainDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remainDay' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$remainDay((int) json.getInt("remainDay"));
            }
        }
        // A nested object is imported first by NobleInfoRealmProxy and then linked; a JSON null
        // removes the link.
        if (json.has("nobleUsers")) {
            if (json.isNull("nobleUsers")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$nobleUsers(null);
            } else {
                NobleInfo nobleUsersObj = NobleInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nobleUsers"), update);
                ((UserInfoRealmProxyInterface) obj).realmSet$nobleUsers(nobleUsersObj);
            }
        }
        // The same nested import and link for userLevelVo.
        if (json.has("userLevelVo")) {
            if (json.isNull("userLevelVo")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$userLevelVo(null);
            } else {
                UserLevelVo userLevelVoObj = UserLevelVoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userLevelVo"), update);
                ((UserInfoRealmProxyInterface) obj).realmSet$userLevelVo(userLevelVoObj);
            }
        }
        // The same nested import and link for userHeadwear.
        if (json.has("userHeadwear")) {
            if (json.isNull("userHeadwear")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$userHeadwear(null);
            } else {
                HeadWearInfo userHeadwearObj = HeadWearInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userHeadwear"), update);
                ((UserInfoRealmProxyInterface) obj).realmSet$userHeadwear(userHeadwearObj);
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$phone(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("isBindPhone")) {
            if (json.isNull("isBindPhone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPhone' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$isBindPhone((boolean) json.getBoolean("isBindPhone"));
            }
        }
        if (json.has("isBindPasswd")) {
            if (json.isNull("isBindPasswd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPasswd' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$isBindPasswd((boolean) json.getBoolean("isBindPasswd"));
            }
        }
        if (json.has("isBindPaymentPwd")) {
            if (json.isNull("isBindPaymentPwd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPaymentPwd' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$isBindPaymentPwd((boolean) json.getBoolean("isBindPaymentPwd"));
            }
        }
        if (json.has("bindType")) {
            if (json.isNull("bindType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bindType' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$bindType((int) json.getInt("bindType"));
            }
        }
        // userRankList follows the privatePhoto rules: null empties it, and an array replaces its
        // contents in order.
        if (json.has("userRankList")) {
            if (json.isNull("userRankList")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$userRankList(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmGet$userRankList().clear();
                JSONArray array = json.getJSONArray("userRankList");
                for (int i = 0; i < array.length(); i++) {
                    UserRankInfo item = UserRankInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserInfoRealmProxyInterface) obj).realmGet$userRankList().add(item);
                }
            }
        }
        // Nested CarInfo import for mCarInfo, or removal of the link on JSON null.
        if (json.has("mCarInfo")) {
            if (json.isNull("mCarInfo")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$mCarInfo(null);
            } else {
                CarInfo mCarInfoObj = CarInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mCarInfo"), update);
                ((UserInfoRealmProxyInterface) obj).realmSet$mCarInfo(mCarInfoObj);
            }
        }
        if (json.has("familyId")) {
            if (json.isNull("familyId")) {
                ((UserInfoRealmProxyInterface) obj).realmSet$familyId(null);
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$familyId((String) json.getString("familyId"));
            }
        }
        // newUser is the last field handled; this method ignores any JSON key not named above.
        if (json.has("newUser")) {
            if (json.isNull("newUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newUser' to null.");
            } else {
                ((UserInfoRealmProxyInterface) obj).realmSet$newUser((boolean) json.getBoolean("newUser"));
            }
        }
        // Returns the managed object, which is either the rebound existing row or the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain UserInfo, then copies it into the
     * Realm. Unlike createOrUpdateUsingJsonObject it never looks for an existing row, and uid must
     * appear with a non-null value somewhere in the object.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static UserInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain UserInfo, not a proxy, so the realmSet$ calls below store values in
        // memory. Nothing reaches the Realm until copyToRealm at the end.
        UserInfo obj = new UserInfo();
        // Records whether uid was seen, because the keys may arrive in any order.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Consumes name/value pairs one at a time. Every branch must consume exactly one value, or
        // the reader gets out of step with the object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // skipValue consumes the null token before the exception is thrown, leaving the
                // reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$uid((long) reader.nextLong());
                }
                // Set only after a non-null uid was read, because a null uid throws above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("erbanNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'erbanNo' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$erbanNo((long) reader.nextLong());
                }
            } else if (name.equals("nick")) {
                // For nullable strings, a JSON null is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$nick(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$nick((String) reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$avatar(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$avatar((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                // nextInt for int fields, where the long fields above use nextLong.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("birth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birth' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$birth((long) reader.nextLong());
                }
            } else if (name.equals("birthStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$birthStr(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$birthStr((String) reader.nextString());
                }
            } else if (name.equals("signture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$signture(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$signture((String) reader.nextString());
                }
            } else if (name.equals("userVoice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$userVoice(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$userVoice((String) reader.nextString());
                }
            } else if (name.equals("voiceDura")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'voiceDura' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$voiceDura((int) reader.nextInt());
                }
            } else if (name.equals("followNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'followNum' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$followNum((long) reader.nextLong());
                }
            } else if (name.equals("fansNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fansNum' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$fansNum((long) reader.nextLong());
                }
            } else if (name.equals("fortune")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fortune' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$fortune((long) reader.nextLong());
                }
            } else if (name.equals("defUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defUser' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$defUser((int) reader.nextInt());
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$region(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$region((String) reader.nextString());
                }
            } else if (name.equals("userDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$userDesc(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$userDesc((String) reader.nextString());
                }
            } else if (name.equals("privatePhoto")) {
                // A JSON null sets privatePhoto to null on the plain object. Otherwise a fresh
                // unmanaged RealmList is installed and filled, which replaces any earlier value if
                // the key appears twice.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$privatePhoto(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$privatePhoto(new RealmList<UserPhoto>());
                    // Each array element is parsed from the same reader by UserPhotoRealmProxy,
                    // which must consume exactly one object per call.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserPhoto item = UserPhotoRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserInfoRealmProxyInterface) obj).realmGet$privatePhoto().add(item);
                    }
                    // endArray needs the loop above to have consumed the whole array.
                    reader.endArray();
                }
            } else if (name.equals("hasPrettyErbanNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasPrettyErbanNo' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$hasPrettyErbanNo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("remainDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remainDay' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$remainDay((int) reader.nextInt());
                }
            } else if (name.equals("nobleUsers")) {
                // A nested NobleInfo object is parsed from the reader by NobleInfoRealmProxy and
                // stored on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$nobleUsers(null);
                } else {
                    NobleInfo nobleUsersObj = NobleInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserInfoRealmProxyInterface) obj).realmSet$nobleUsers(nobleUsersObj);
                }
            } else if (name.equals("userLevelVo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$userLevelVo(null);
                } else {
                    UserLevelVo userLevelVoObj = UserLevelVoRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserInfoRealmProxyInterface) obj).realmSet$userLevelVo(userLevelVoObj);
                }
            } else if (name.equals("userHeadwear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$userHeadwear(null);
                } else {
                    HeadWearInfo userHeadwearObj = HeadWearInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserInfoRealmProxyInterface) obj).realmSet$userHeadwear(userHeadwearObj);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$phone(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$phone((String) reader.nextString());
                }
            } else if (name.equals("isBindPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPhone' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$isBindPhone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBindPasswd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPasswd' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$isBindPasswd((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBindPaymentPwd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBindPaymentPwd' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$isBindPaymentPwd((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bindType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bindType' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$bindType((int) reader.nextInt());
                }
            } else if (name.equals("userRankList")) {
                // userRankList uses the same fresh-list-then-fill handling as privatePhoto.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$userRankList(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$userRankList(new RealmList<UserRankInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserRankInfo item = UserRankInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserInfoRealmProxyInterface) obj).realmGet$userRankList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mCarInfo")) {
                // mCarInfo is parsed as one nested CarInfo object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$mCarInfo(null);
                } else {
                    CarInfo mCarInfoObj = CarInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserInfoRealmProxyInterface) obj).realmSet$mCarInfo(mCarInfoObj);
                }
            } else if (name.equals("familyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserInfoRealmProxyInterface) obj).realmSet$familyId(null);
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$familyId((String) reader.nextString());
                }
            } else if (name.equals("newUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newUser' to null.");
                } else {
                    ((UserInfoRealmProxyInterface) obj).realmSet$newUser((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped, together with any nested object or array under them,
                // so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so on return the reader is positioned after this object.
        reader.endObject();
        // Checked only after the whole object is read, so uid may appear anywhere in it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // copyToRealm writes the plain object as a new managed UserInfo and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed UserInfo for object in this Realm. An object already managed in the same
     * file is returned unchanged. Otherwise, with update true, a row with the same uid is reused
     * and overwritten through update, and in every other case copy makes a new row. The cache maps
     * source objects to managed results for the whole operation, so shared or cyclic references
     * are copied once.
     */
    public static UserInfo copyOrUpdate(Realm realm, UserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Proxies bound to a Realm on another thread are refused. Comparing threadId catches this
        // before any row is read.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this file, so no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A result cached earlier in the same operation wins, for example when the same source
        // object is reached twice.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserInfo) cachedRealmObject;
        } else {
            UserInfo realmObject = null;
            // canUpdate starts as update and turns false when no row has the uid, so the copy
            // branch also handles update requests for new keys.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(UserInfo.class);
                UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks the row up by the source's uid; findFirstLong returns -1 when no row has
                // it.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((UserInfoRealmProxyInterface) object).realmGet$uid());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds the existing row with acceptDefaultValue false, so building the
                        // proxy leaves its stored values alone.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.UserInfoRealmProxy();
                        // The cache entry is made before update runs, so a reference back to
                        // object met during the update resolves to this proxy instead of
                        // recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally, as in createOrUpdateUsingJsonObject.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // update overwrites the found row with the source's values and returns the bound
                // proxy.
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives the original update flag, so linked objects can still be updated
                // by their keys.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row keyed by newObject's uid and copies every other field into it,
     * recursing through copyOrUpdate for linked objects and list elements. The new proxy is cached
     * before any linked object is visited.
     */
    public static UserInfo copy(Realm realm, UserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserInfo) cachedRealmObject;
        } else {
            // acceptDefaultValue false and no excluded fields, so assignments made while the proxy
            // is built are dropped and only the explicit copies below set values.
            UserInfo realmObject = realm.createObjectInternal(UserInfo.class, ((UserInfoRealmProxyInterface) newObject).realmGet$uid(), false, Collections.<String>emptyList());
            // Caching here, before any link is followed, is what stops a cycle leading back to
            // newObject from creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            UserInfoRealmProxyInterface realmObjectSource = (UserInfoRealmProxyInterface) newObject;
            UserInfoRealmProxyInterface realmObjectCopy = (UserInfoRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$erbanNo(realmObjectSource.realmGet$erbanNo());
            realmObjectCopy.realmSet$nick(realmObjectSource.realmGet$nick());
            realmObjectCopy.realmSet$avatar(realmObjectSource.realmGet$avatar());
            realmObjectCopy.realmSet$gender(realmObjectSource.realmGet$gender());
            realmObjectCopy.realmSet$birth(realmObjectSource.realmGet$birth());
            realmObjectCopy.realmSet$birthStr(realmObjectSource.realmGet$birthStr());
            realmObjectCopy.realmSet$signture(realmObjectSource.realmGet$signture());
            realmObjectCopy.realmSet$userVoice(realmObjectSource.realmGet$userVoice());
            realmObjectCopy.realmSet$voiceDura(realmObjectSource.realmGet$voiceDura());
            realmObjectCopy.realmSet$followNum(realmObjectSource.realmGet$followNum());
            realmObjectCopy.realmSet$fansNum(realmObjectSource.realmGet$fansNum());
            realmObjectCopy.realmSet$fortune(realmObjectSource.realmGet$fortune());
            realmObjectCopy.realmSet$defUser(realmObjectSource.realmGet$defUser());
            realmObjectCopy.realmSet$region(realmObjectSource.realmGet$region());
            realmObjectCopy.realmSet$userDesc(realmObjectSource.realmGet$userDesc());

            // A null source list leaves the new object's list empty. Otherwise each element is
            // appended in order, taken from the cache when already copied, else passed to
            // UserPhotoRealmProxy.copyOrUpdate with the same update flag.
            RealmList<UserPhoto> privatePhotoList = realmObjectSource.realmGet$privatePhoto();
            if (privatePhotoList != null) {
                // Appends go through the new row's managed list, so each add writes a link.
                RealmList<UserPhoto> privatePhotoRealmList = realmObjectCopy.realmGet$privatePhoto();
                for (int i = 0; i < privatePhotoList.size(); i++) {
                    UserPhoto privatePhotoItem = privatePhotoList.get(i);
                    UserPhoto cachePrivatePhoto = (UserPhoto) cache.get(privatePhotoItem);
                    if (cachePrivatePhoto != null) {
                        privatePhotoRealmList.add(cachePrivatePhoto);
                    } else {
                        privatePhotoRealmList.add(UserPhotoRealmProxy.copyOrUpdate(realm, privatePhotoList.get(i), update, cache));
                    }
                }
            }
            realmObjectCopy.realmSet$hasPrettyErbanNo(realmObjectSource.realmGet$hasPrettyErbanNo());
            realmObjectCopy.realmSet$remainDay(realmObjectSource.realmGet$remainDay());

            // The linked NobleInfo is reused from the cache if it was already copied in this
            // operation; otherwise it is copied or updated by key.
            NobleInfo nobleUsersObj = realmObjectSource.realmGet$nobleUsers();
            if (nobleUsersObj != null) {
                NobleInfo cachenobleUsers = (NobleInfo) cache.get(nobleUsersObj);
                if (cachenobleUsers != null) {
                    realmObjectCopy.realmSet$nobleUsers(cachenobleUsers);
                } else {
                    realmObjectCopy.realmSet$nobleUsers(NobleInfoRealmProxy.copyOrUpdate(realm, nobleUsersObj, update, cache));
                }
            } else {
                // Clears the link explicitly when the source has none.
                realmObjectCopy.realmSet$nobleUsers(null);
            }

            UserLevelVo userLevelVoObj = realmObjectSource.realmGet$userLevelVo();
            if (userLevelVoObj != null) {
                UserLevelVo cacheuserLevelVo = (UserLevelVo) cache.get(userLevelVoObj);
                if (cacheuserLevelVo != null) {
                    realmObjectCopy.realmSet$userLevelVo(cacheuserLevelVo);
                } else {
                    realmObjectCopy.realmSet$userLevelVo(UserLevelVoRealmProxy.copyOrUpdate(realm, userLevelVoObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$userLevelVo(null);
            }

            HeadWearInfo userHeadwearObj = realmObjectSource.realmGet$userHeadwear();
            if (userHeadwearObj != null) {
                HeadWearInfo cacheuserHeadwear = (HeadWearInfo) cache.get(userHeadwearObj);
                if (cacheuserHeadwear != null) {
                    realmObjectCopy.realmSet$userHeadwear(cacheuserHeadwear);
                } else {
                    realmObjectCopy.realmSet$userHeadwear(HeadWearInfoRealmProxy.copyOrUpdate(realm, userHeadwearObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$userHeadwear(null);
            }

            realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
            realmObjectCopy.realmSet$isBindPhone(realmObjectSource.realmGet$isBindPhone());
            realmObjectCopy.realmSet$isBindPasswd(realmObjectSource.realmGet$isBindPasswd());
            realmObjectCopy.realmSet$isBindPaymentPwd(realmObjectSource.realmGet$isBindPaymentPwd());
            realmObjectCopy.realmSet$bindType(realmObjectSource.realmGet$bindType());

            // The same cached, ordered copy as privatePhoto, for the rank list.
            RealmList<UserRankInfo> userRankListList = realmObjectSource.realmGet$userRankList();
            if (userRankListList != null) {
                RealmList<UserRankInfo> userRankListRealmList = realmObjectCopy.realmGet$userRankList();
                for (int i = 0; i < userRankListList.size(); i++) {
                    UserRankInfo userRankListItem = userRankListList.get(i);
                    UserRankInfo cacheuserRankList = (UserRankInfo) cache.get(userRankListItem);
                    if (cacheuserRankList != null) {
                        userRankListRealmList.add(cacheuserRankList);
                    } else {
                        userRankListRealmList.add(UserRankInfoRealmProxy.copyOrUpdate(realm, userRankListList.get(i), update, cache));
                    }
                }
            }

            // The CarInfo link is copied with the same cache-first rule.
            CarInfo mCarInfoObj = realmObjectSource.realmGet$mCarInfo();
            if (mCarInfoObj != null) {
                CarInfo cachemCarInfo = (CarInfo) cache.get(mCarInfoObj);
                if (cachemCarInfo != null) {
                    realmObjectCopy.realmSet$mCarInfo(cachemCarInfo);
                } else {
                    realmObjectCopy.realmSet$mCarInfo(CarInfoRealmProxy.copyOrUpdate(realm, mCarInfoObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$mCarInfo(null);
            }

            realmObjectCopy.realmSet$familyId(realmObjectSource.realmGet$familyId());
            realmObjectCopy.realmSet$newUser(realmObjectSource.realmGet$newUser());
            // Returns the new managed proxy, which is also the value stored in the cache.
            return realmObject;
        }
    }

    /**
     * Writes one UserInfo as a new row straight through native table calls, without building a
     * proxy, and returns the row index. The cache maps each written object to its row index, so an
     * object linked more than once is inserted once and later references reuse the index. A uid
     * already present in the table is an error.
     */
    public static long insert(Realm realm, UserInfo object, Map<RealmModel, Long> cache) {
        // An object already managed in this file is not rewritten; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserInfo.class);
        // The table, native pointer, column info and key column are fetched on every call; the
        // batch form fetches them once. The raw pointer lets the writes below go straight to the
        // native Table methods.
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The uid is boxed into a Long, and the lookup below runs only when that box is non-null.
        Long primaryKeyValue = ((UserInfoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // Searches the primary key column for the uid; -1 means no row has it yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).realmGet$uid());
        }
        if (rowIndex == -1L) {
            // Creates the row with its key already set. The false flag matches every other write
            // in this method.
            rowIndex = table.addEmptyRowWithPrimaryKey((long)((UserInfoRealmProxyInterface) object).realmGet$uid(), false);
        } else {
            // An existing uid is rejected through throwDuplicatePrimaryKeyException instead of
            // being overwritten; insertOrUpdate is the overwriting variant.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before the fields and links are written lets linked objects that refer back here
        // find this row index.
        cache.put(object, rowIndex);
        // Every native write passes the table pointer, column index and row index, and the final
        // false is the same flag value used throughout insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
        String realmGet$nick = ((UserInfoRealmProxyInterface)object).realmGet$nick();
        // A null string is not written at all, because the row was just created; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        }
        String realmGet$avatar = ((UserInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.birthIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$birth(), false);
        String realmGet$birthStr = ((UserInfoRealmProxyInterface)object).realmGet$birthStr();
        if (realmGet$birthStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthStrIndex, rowIndex, realmGet$birthStr, false);
        }
        String realmGet$signture = ((UserInfoRealmProxyInterface)object).realmGet$signture();
        if (realmGet$signture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signtureIndex, rowIndex, realmGet$signture, false);
        }
        String realmGet$userVoice = ((UserInfoRealmProxyInterface)object).realmGet$userVoice();
        if (realmGet$userVoice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, realmGet$userVoice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceDuraIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$voiceDura(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$followNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fansNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fansNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fortuneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fortune(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$defUser(), false);
        String realmGet$region = ((UserInfoRealmProxyInterface)object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        }
        String realmGet$userDesc = ((UserInfoRealmProxyInterface)object).realmGet$userDesc();
        if (realmGet$userDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDescIndex, rowIndex, realmGet$userDesc, false);
        }
        // Links are added only when the source list is non-null. Each element is looked up in the
        // cache first and inserted recursively when missing, then its row index is appended to the
        // LinkView.
        RealmList<UserPhoto> privatePhotoList = ((UserInfoRealmProxyInterface)object).realmGet$privatePhoto();
        if (privatePhotoList != null) {
            // The LinkView pointer belongs to this new row's privatePhoto column.
            long privatePhotoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.privatePhotoIndex, rowIndex);
            for (UserPhoto privatePhotoItem : privatePhotoList) {
                Long cacheItemIndexprivatePhoto = cache.get(privatePhotoItem);
                if (cacheItemIndexprivatePhoto == null) {
                    cacheItemIndexprivatePhoto = UserPhotoRealmProxy.insert(realm, privatePhotoItem, cache);
                }
                LinkView.nativeAdd(privatePhotoNativeLinkViewPtr, cacheItemIndexprivatePhoto);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPrettyErbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$hasPrettyErbanNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainDayIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$remainDay(), false);

        // A null NobleInfo leaves the new row's link unset; otherwise the cached or freshly
        // inserted row index is linked.
        NobleInfo nobleUsersObj = ((UserInfoRealmProxyInterface)object).realmGet$nobleUsers();
        if (nobleUsersObj != null) {
            Long cacheNobleInfonobleUsers = cache.get(nobleUsersObj);
            if (cacheNobleInfonobleUsers == null) {
                cacheNobleInfonobleUsers = NobleInfoRealmProxy.insert(realm, nobleUsersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nobleUsersIndex, rowIndex, cacheNobleInfonobleUsers, false);
        }

        UserLevelVo userLevelVoObj = ((UserInfoRealmProxyInterface)object).realmGet$userLevelVo();
        if (userLevelVoObj != null) {
            Long cacheUserLevelVouserLevelVo = cache.get(userLevelVoObj);
            if (cacheUserLevelVouserLevelVo == null) {
                cacheUserLevelVouserLevelVo = UserLevelVoRealmProxy.insert(realm, userLevelVoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userLevelVoIndex, rowIndex, cacheUserLevelVouserLevelVo, false);
        }

        HeadWearInfo userHeadwearObj = ((UserInfoRealmProxyInterface)object).realmGet$userHeadwear();
        if (userHeadwearObj != null) {
            Long cacheHeadWearInfouserHeadwear = cache.get(userHeadwearObj);
            if (cacheHeadWearInfouserHeadwear == null) {
                cacheHeadWearInfouserHeadwear = HeadWearInfoRealmProxy.insert(realm, userHeadwearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userHeadwearIndex, rowIndex, cacheHeadWearInfouserHeadwear, false);
        }
        String realmGet$phone = ((UserInfoRealmProxyInterface)object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPhoneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPhone(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPasswdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPasswd(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPaymentPwdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPaymentPwd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bindTypeIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$bindType(), false);
        // The rank list is handled like privatePhoto, with UserRankInfoRealmProxy.insert for
        // elements not yet cached.
        RealmList<UserRankInfo> userRankListList = ((UserInfoRealmProxyInterface)object).realmGet$userRankList();
        if (userRankListList != null) {
            long userRankListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userRankListIndex, rowIndex);
            for (UserRankInfo userRankListItem : userRankListList) {
                Long cacheItemIndexuserRankList = cache.get(userRankListItem);
                if (cacheItemIndexuserRankList == null) {
                    cacheItemIndexuserRankList = UserRankInfoRealmProxy.insert(realm, userRankListItem, cache);
                }
                LinkView.nativeAdd(userRankListNativeLinkViewPtr, cacheItemIndexuserRankList);
            }
        }

        // The CarInfo link is inserted, or reused from the cache, in the same way as the other
        // single links.
        CarInfo mCarInfoObj = ((UserInfoRealmProxyInterface)object).realmGet$mCarInfo();
        if (mCarInfoObj != null) {
            Long cacheCarInfomCarInfo = cache.get(mCarInfoObj);
            if (cacheCarInfomCarInfo == null) {
                cacheCarInfomCarInfo = CarInfoRealmProxy.insert(realm, mCarInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mCarInfoIndex, rowIndex, cacheCarInfomCarInfo, false);
        }
        String realmGet$familyId = ((UserInfoRealmProxyInterface)object).realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.newUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$newUser(), false);
        // The caller stores this row index when linking to this user.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table, column info and key column once, then writes
     * each object from the iterator with the same rules, skipping objects already in the cache.
     * Single links here go through table.setLink instead of Table.nativeSetLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        // object is reused across iterations; each pass handles one element.
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already cached, whether earlier in this batch or by a recursive insert, are
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file gets its existing row index cached, so later
                    // links to it resolve without a write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((UserInfoRealmProxyInterface) object).realmGet$uid();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface) object).realmGet$uid());
                }
                if (rowIndex == -1L) {
                    // Each unseen uid gets a new row. A second, different object with the same uid
                    // in the batch hits the duplicate check.
                    rowIndex = table.addEmptyRowWithPrimaryKey((long)((UserInfoRealmProxyInterface) object).realmGet$uid(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached at once, so a cycle back to this object reuses the row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
                String realmGet$nick = ((UserInfoRealmProxyInterface)object).realmGet$nick();
                if (realmGet$nick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
                }
                String realmGet$avatar = ((UserInfoRealmProxyInterface)object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.birthIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$birth(), false);
                String realmGet$birthStr = ((UserInfoRealmProxyInterface)object).realmGet$birthStr();
                if (realmGet$birthStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthStrIndex, rowIndex, realmGet$birthStr, false);
                }
                String realmGet$signture = ((UserInfoRealmProxyInterface)object).realmGet$signture();
                if (realmGet$signture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signtureIndex, rowIndex, realmGet$signture, false);
                }
                String realmGet$userVoice = ((UserInfoRealmProxyInterface)object).realmGet$userVoice();
                if (realmGet$userVoice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, realmGet$userVoice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceDuraIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$voiceDura(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.followNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$followNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fansNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fansNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fortuneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fortune(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$defUser(), false);
                String realmGet$region = ((UserInfoRealmProxyInterface)object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
                }
                String realmGet$userDesc = ((UserInfoRealmProxyInterface)object).realmGet$userDesc();
                if (realmGet$userDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDescIndex, rowIndex, realmGet$userDesc, false);
                }
                RealmList<UserPhoto> privatePhotoList = ((UserInfoRealmProxyInterface) object).realmGet$privatePhoto();
                if (privatePhotoList != null) {
                    long privatePhotoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.privatePhotoIndex, rowIndex);
                    for (UserPhoto privatePhotoItem : privatePhotoList) {
                        Long cacheItemIndexprivatePhoto = cache.get(privatePhotoItem);
                        if (cacheItemIndexprivatePhoto == null) {
                            cacheItemIndexprivatePhoto = UserPhotoRealmProxy.insert(realm, privatePhotoItem, cache);
                        }
                        LinkView.nativeAdd(privatePhotoNativeLinkViewPtr, cacheItemIndexprivatePhoto);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPrettyErbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$hasPrettyErbanNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainDayIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$remainDay(), false);

                NobleInfo nobleUsersObj = ((UserInfoRealmProxyInterface)object).realmGet$nobleUsers();
                if (nobleUsersObj != null) {
                    Long cacheNobleInfonobleUsers = cache.get(nobleUsersObj);
                    if (cacheNobleInfonobleUsers == null) {
                        cacheNobleInfonobleUsers = NobleInfoRealmProxy.insert(realm, nobleUsersObj, cache);
                    }
                    // The single link is set through the Table object with the false flag.
                    table.setLink(columnInfo.nobleUsersIndex, rowIndex, cacheNobleInfonobleUsers, false);
                }

                UserLevelVo userLevelVoObj = ((UserInfoRealmProxyInterface)object).realmGet$userLevelVo();
                if (userLevelVoObj != null) {
                    Long cacheUserLevelVouserLevelVo = cache.get(userLevelVoObj);
                    if (cacheUserLevelVouserLevelVo == null) {
                        cacheUserLevelVouserLevelVo = UserLevelVoRealmProxy.insert(realm, userLevelVoObj, cache);
                    }
                    table.setLink(columnInfo.userLevelVoIndex, rowIndex, cacheUserLevelVouserLevelVo, false);
                }

                HeadWearInfo userHeadwearObj = ((UserInfoRealmProxyInterface)object).realmGet$userHeadwear();
                if (userHeadwearObj != null) {
                    Long cacheHeadWearInfouserHeadwear = cache.get(userHeadwearObj);
                    if (cacheHeadWearInfouserHeadwear == null) {
                        cacheHeadWearInfouserHeadwear = HeadWearInfoRealmProxy.insert(realm, userHeadwearObj, cache);
                    }
                    table.setLink(columnInfo.userHeadwearIndex, rowIndex, cacheHeadWearInfouserHeadwear, false);
                }
                String realmGet$phone = ((UserInfoRealmProxyInterface)object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPhoneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPhone(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPasswdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPasswd(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPaymentPwdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPaymentPwd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bindTypeIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$bindType(), false);
                RealmList<UserRankInfo> userRankListList = ((UserInfoRealmProxyInterface) object).realmGet$userRankList();
                if (userRankListList != null) {
                    long userRankListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userRankListIndex, rowIndex);
                    for (UserRankInfo userRankListItem : userRankListList) {
                        Long cacheItemIndexuserRankList = cache.get(userRankListItem);
                        if (cacheItemIndexuserRankList == null) {
                            cacheItemIndexuserRankList = UserRankInfoRealmProxy.insert(realm, userRankListItem, cache);
                        }
                        LinkView.nativeAdd(userRankListNativeLinkViewPtr, cacheItemIndexuserRankList);
                    }
                }

                CarInfo mCarInfoObj = ((UserInfoRealmProxyInterface)object).realmGet$mCarInfo();
                if (mCarInfoObj != null) {
                    Long cacheCarInfomCarInfo = cache.get(mCarInfoObj);
                    if (cacheCarInfomCarInfo == null) {
                        cacheCarInfomCarInfo = CarInfoRealmProxy.insert(realm, mCarInfoObj, cache);
                    }
                    table.setLink(columnInfo.mCarInfoIndex, rowIndex, cacheCarInfomCarInfo, false);
                }
                String realmGet$familyId = ((UserInfoRealmProxyInterface)object).realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$newUser(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is overwritten instead of rejected.
     * Because the row may hold old data, every nullable string is set to null when the source
     * holds null. Both link lists are cleared before being refilled, and single links are
     * nullified when the source has none.
     */
    public static long insertOrUpdate(Realm realm, UserInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // There is no null test on a boxed key here; the uid is searched as a primitive long.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface)object).realmGet$uid());
        // Only a missing uid creates a row; a found row is reused with no duplicate error.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey((long)((UserInfoRealmProxyInterface) object).realmGet$uid(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
        String realmGet$nick = ((UserInfoRealmProxyInterface)object).realmGet$nick();
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        } else {
            // The explicit null clears any nickname left from the row's earlier contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
        }
        String realmGet$avatar = ((UserInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.birthIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$birth(), false);
        String realmGet$birthStr = ((UserInfoRealmProxyInterface)object).realmGet$birthStr();
        if (realmGet$birthStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthStrIndex, rowIndex, realmGet$birthStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthStrIndex, rowIndex, false);
        }
        String realmGet$signture = ((UserInfoRealmProxyInterface)object).realmGet$signture();
        if (realmGet$signture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signtureIndex, rowIndex, realmGet$signture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signtureIndex, rowIndex, false);
        }
        String realmGet$userVoice = ((UserInfoRealmProxyInterface)object).realmGet$userVoice();
        if (realmGet$userVoice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, realmGet$userVoice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceDuraIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$voiceDura(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$followNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fansNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fansNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fortuneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fortune(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$defUser(), false);
        String realmGet$region = ((UserInfoRealmProxyInterface)object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
        }
        String realmGet$userDesc = ((UserInfoRealmProxyInterface)object).realmGet$userDesc();
        if (realmGet$userDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDescIndex, rowIndex, realmGet$userDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDescIndex, rowIndex, false);
        }
        // The list is cleared even when the source list is null, so a user with no photos ends up
        // with an empty list, not the old one.
        long privatePhotoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.privatePhotoIndex, rowIndex);
        LinkView.nativeClear(privatePhotoNativeLinkViewPtr);
        RealmList<UserPhoto> privatePhotoList = ((UserInfoRealmProxyInterface) object).realmGet$privatePhoto();
        if (privatePhotoList != null) {
            for (UserPhoto privatePhotoItem : privatePhotoList) {
                Long cacheItemIndexprivatePhoto = cache.get(privatePhotoItem);
                if (cacheItemIndexprivatePhoto == null) {
                    // Elements not yet cached go through insertOrUpdate too, so photos whose keys
                    // already exist are overwritten instead of rejected.
                    cacheItemIndexprivatePhoto = UserPhotoRealmProxy.insertOrUpdate(realm, privatePhotoItem, cache);
                }
                LinkView.nativeAdd(privatePhotoNativeLinkViewPtr, cacheItemIndexprivatePhoto);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPrettyErbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$hasPrettyErbanNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainDayIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$remainDay(), false);

        NobleInfo nobleUsersObj = ((UserInfoRealmProxyInterface)object).realmGet$nobleUsers();
        if (nobleUsersObj != null) {
            Long cacheNobleInfonobleUsers = cache.get(nobleUsersObj);
            if (cacheNobleInfonobleUsers == null) {
                cacheNobleInfonobleUsers = NobleInfoRealmProxy.insertOrUpdate(realm, nobleUsersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nobleUsersIndex, rowIndex, cacheNobleInfonobleUsers, false);
        } else {
            // Removes a stale link when the source has no NobleInfo.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nobleUsersIndex, rowIndex);
        }

        UserLevelVo userLevelVoObj = ((UserInfoRealmProxyInterface)object).realmGet$userLevelVo();
        if (userLevelVoObj != null) {
            Long cacheUserLevelVouserLevelVo = cache.get(userLevelVoObj);
            if (cacheUserLevelVouserLevelVo == null) {
                cacheUserLevelVouserLevelVo = UserLevelVoRealmProxy.insertOrUpdate(realm, userLevelVoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userLevelVoIndex, rowIndex, cacheUserLevelVouserLevelVo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userLevelVoIndex, rowIndex);
        }

        HeadWearInfo userHeadwearObj = ((UserInfoRealmProxyInterface)object).realmGet$userHeadwear();
        if (userHeadwearObj != null) {
            Long cacheHeadWearInfouserHeadwear = cache.get(userHeadwearObj);
            if (cacheHeadWearInfouserHeadwear == null) {
                cacheHeadWearInfouserHeadwear = HeadWearInfoRealmProxy.insertOrUpdate(realm, userHeadwearObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userHeadwearIndex, rowIndex, cacheHeadWearInfouserHeadwear, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userHeadwearIndex, rowIndex);
        }
        String realmGet$phone = ((UserInfoRealmProxyInterface)object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPhoneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPhone(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPasswdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPasswd(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPaymentPwdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPaymentPwd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bindTypeIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$bindType(), false);
        // Rank links are cleared and rebuilt the same way as photo links.
        long userRankListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userRankListIndex, rowIndex);
        LinkView.nativeClear(userRankListNativeLinkViewPtr);
        RealmList<UserRankInfo> userRankListList = ((UserInfoRealmProxyInterface) object).realmGet$userRankList();
        if (userRankListList != null) {
            for (UserRankInfo userRankListItem : userRankListList) {
                Long cacheItemIndexuserRankList = cache.get(userRankListItem);
                if (cacheItemIndexuserRankList == null) {
                    cacheItemIndexuserRankList = UserRankInfoRealmProxy.insertOrUpdate(realm, userRankListItem, cache);
                }
                LinkView.nativeAdd(userRankListNativeLinkViewPtr, cacheItemIndexuserRankList);
            }
        }

        CarInfo mCarInfoObj = ((UserInfoRealmProxyInterface)object).realmGet$mCarInfo();
        if (mCarInfoObj != null) {
            Long cacheCarInfomCarInfo = cache.get(mCarInfoObj);
            if (cacheCarInfomCarInfo == null) {
                cacheCarInfomCarInfo = CarInfoRealmProxy.insertOrUpdate(realm, mCarInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mCarInfoIndex, rowIndex, cacheCarInfomCarInfo, false);
        } else {
            // Removes a stale CarInfo link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mCarInfoIndex, rowIndex);
        }
        String realmGet$familyId = ((UserInfoRealmProxyInterface)object).realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
        } else {
            // The explicit null clears any old familyId.
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.newUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$newUser(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table lookup for the whole iterator, then the overwrite
     * rules above for each object not yet cached. Unlike the batch insert, single links are set
     * through Table.nativeSetLink and nullified when absent.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserInfo.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoColumnInfo columnInfo = (UserInfoColumnInfo) realm.schema.getColumnInfo(UserInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skips objects already written in this operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Finds the row to overwrite by uid; a missing uid creates one.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UserInfoRealmProxyInterface)object).realmGet$uid());
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((long)((UserInfoRealmProxyInterface) object).realmGet$uid(), false);
                }
                // Cached before the links are written, so cycles resolve to this row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
                String realmGet$nick = ((UserInfoRealmProxyInterface)object).realmGet$nick();
                if (realmGet$nick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
                }
                String realmGet$avatar = ((UserInfoRealmProxyInterface)object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.birthIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$birth(), false);
                String realmGet$birthStr = ((UserInfoRealmProxyInterface)object).realmGet$birthStr();
                if (realmGet$birthStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthStrIndex, rowIndex, realmGet$birthStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.birthStrIndex, rowIndex, false);
                }
                String realmGet$signture = ((UserInfoRealmProxyInterface)object).realmGet$signture();
                if (realmGet$signture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signtureIndex, rowIndex, realmGet$signture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signtureIndex, rowIndex, false);
                }
                String realmGet$userVoice = ((UserInfoRealmProxyInterface)object).realmGet$userVoice();
                if (realmGet$userVoice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, realmGet$userVoice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userVoiceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceDuraIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$voiceDura(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.followNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$followNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fansNumIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fansNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fortuneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$fortune(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$defUser(), false);
                String realmGet$region = ((UserInfoRealmProxyInterface)object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
                }
                String realmGet$userDesc = ((UserInfoRealmProxyInterface)object).realmGet$userDesc();
                if (realmGet$userDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDescIndex, rowIndex, realmGet$userDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userDescIndex, rowIndex, false);
                }
                long privatePhotoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.privatePhotoIndex, rowIndex);
                // Clearing per row makes each object's photo list end up exactly as in its source.
                LinkView.nativeClear(privatePhotoNativeLinkViewPtr);
                RealmList<UserPhoto> privatePhotoList = ((UserInfoRealmProxyInterface) object).realmGet$privatePhoto();
                if (privatePhotoList != null) {
                    for (UserPhoto privatePhotoItem : privatePhotoList) {
                        Long cacheItemIndexprivatePhoto = cache.get(privatePhotoItem);
                        if (cacheItemIndexprivatePhoto == null) {
                            cacheItemIndexprivatePhoto = UserPhotoRealmProxy.insertOrUpdate(realm, privatePhotoItem, cache);
                        }
                        LinkView.nativeAdd(privatePhotoNativeLinkViewPtr, cacheItemIndexprivatePhoto);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPrettyErbanNoIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$hasPrettyErbanNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainDayIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$remainDay(), false);

                NobleInfo nobleUsersObj = ((UserInfoRealmProxyInterface)object).realmGet$nobleUsers();
                if (nobleUsersObj != null) {
                    Long cacheNobleInfonobleUsers = cache.get(nobleUsersObj);
                    if (cacheNobleInfonobleUsers == null) {
                        cacheNobleInfonobleUsers = NobleInfoRealmProxy.insertOrUpdate(realm, nobleUsersObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nobleUsersIndex, rowIndex, cacheNobleInfonobleUsers, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.nobleUsersIndex, rowIndex);
                }

                UserLevelVo userLevelVoObj = ((UserInfoRealmProxyInterface)object).realmGet$userLevelVo();
                if (userLevelVoObj != null) {
                    Long cacheUserLevelVouserLevelVo = cache.get(userLevelVoObj);
                    if (cacheUserLevelVouserLevelVo == null) {
                        cacheUserLevelVouserLevelVo = UserLevelVoRealmProxy.insertOrUpdate(realm, userLevelVoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userLevelVoIndex, rowIndex, cacheUserLevelVouserLevelVo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userLevelVoIndex, rowIndex);
                }

                HeadWearInfo userHeadwearObj = ((UserInfoRealmProxyInterface)object).realmGet$userHeadwear();
                if (userHeadwearObj != null) {
                    Long cacheHeadWearInfouserHeadwear = cache.get(userHeadwearObj);
                    if (cacheHeadWearInfouserHeadwear == null) {
                        cacheHeadWearInfouserHeadwear = HeadWearInfoRealmProxy.insertOrUpdate(realm, userHeadwearObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userHeadwearIndex, rowIndex, cacheHeadWearInfouserHeadwear, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userHeadwearIndex, rowIndex);
                }
                String realmGet$phone = ((UserInfoRealmProxyInterface)object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPhoneIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPhone(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPasswdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPasswd(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBindPaymentPwdIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$isBindPaymentPwd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bindTypeIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$bindType(), false);
                long userRankListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userRankListIndex, rowIndex);
                LinkView.nativeClear(userRankListNativeLinkViewPtr);
                RealmList<UserRankInfo> userRankListList = ((UserInfoRealmProxyInterface) object).realmGet$userRankList();
                if (userRankListList != null) {
                    for (UserRankInfo userRankListItem : userRankListList) {
                        Long cacheItemIndexuserRankList = cache.get(userRankListItem);
                        if (cacheItemIndexuserRankList == null) {
                            cacheItemIndexuserRankList = UserRankInfoRealmProxy.insertOrUpdate(realm, userRankListItem, cache);
                        }
                        LinkView.nativeAdd(userRankListNativeLinkViewPtr, cacheItemIndexuserRankList);
                    }
                }

                CarInfo mCarInfoObj = ((UserInfoRealmProxyInterface)object).realmGet$mCarInfo();
                if (mCarInfoObj != null) {
                    Long cacheCarInfomCarInfo = cache.get(mCarInfoObj);
                    if (cacheCarInfomCarInfo == null) {
                        cacheCarInfomCarInfo = CarInfoRealmProxy.insertOrUpdate(realm, mCarInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mCarInfoIndex, rowIndex, cacheCarInfomCarInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mCarInfoIndex, rowIndex);
                }
                String realmGet$familyId = ((UserInfoRealmProxyInterface)object).realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newUserIndex, rowIndex, ((UserInfoRealmProxyInterface)object).realmGet$newUser(), false);
            }
        }
    }

    /**
     * Builds an unmanaged UserInfo holding the values of a managed one, following links down to
     * maxDepth. currentDepth is this object's depth; linked objects and list elements are copied
     * at currentDepth + 1. The cache records each copied object with the smallest depth it was
     * reached at, so shared objects are copied once and cycles end.
     */
    public static UserInfo createDetachedCopy(UserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, gives null. This is how links below maxDepth
        // become null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        UserInfo unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth already reached at least as far,
            // so it is returned. For example, an object copied at depth 1 and met again at depth 2
            // is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserInfo) cachedObject.object;
            }
            // Otherwise the cached copy was made deeper, so it is refilled from this shallower
            // depth and its own links can reach further. For example, first met at depth 3 and now
            // at depth 1, minDepth becomes 1.
            unmanagedObject = (UserInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this same instance.
            unmanagedObject = new UserInfo();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        UserInfoRealmProxyInterface unmanagedCopy = (UserInfoRealmProxyInterface) unmanagedObject;
        UserInfoRealmProxyInterface realmSource = (UserInfoRealmProxyInterface) realmObject;
        // The depth passed to every linked object and list element.
        int nextDepth = currentDepth + 1;
        // uid is copied like any other value, because the target is a plain object, not a proxy
        // whose uid setter would refuse it.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$erbanNo(realmSource.realmGet$erbanNo());
        unmanagedCopy.realmSet$nick(realmSource.realmGet$nick());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$birth(realmSource.realmGet$birth());
        unmanagedCopy.realmSet$birthStr(realmSource.realmGet$birthStr());
        unmanagedCopy.realmSet$signture(realmSource.realmGet$signture());
        unmanagedCopy.realmSet$userVoice(realmSource.realmGet$userVoice());
        unmanagedCopy.realmSet$voiceDura(realmSource.realmGet$voiceDura());
        unmanagedCopy.realmSet$followNum(realmSource.realmGet$followNum());
        unmanagedCopy.realmSet$fansNum(realmSource.realmGet$fansNum());
        unmanagedCopy.realmSet$fortune(realmSource.realmGet$fortune());
        unmanagedCopy.realmSet$defUser(realmSource.realmGet$defUser());
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        unmanagedCopy.realmSet$userDesc(realmSource.realmGet$userDesc());

        // Deep copy of privatePhoto
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null instead of to an empty list. With maxDepth 0,
            // both lists of the top object come out null.
            unmanagedCopy.realmSet$privatePhoto(null);
        } else {
            RealmList<UserPhoto> managedprivatePhotoList = realmSource.realmGet$privatePhoto();
            RealmList<UserPhoto> unmanagedprivatePhotoList = new RealmList<UserPhoto>();
            // The empty list is attached first and then filled in place, each element a detached
            // copy made at nextDepth.
            unmanagedCopy.realmSet$privatePhoto(unmanagedprivatePhotoList);
            // The size is read once from the managed list, before the loop.
            int size = managedprivatePhotoList.size();
            for (int i = 0; i < size; i++) {
                UserPhoto item = UserPhotoRealmProxy.createDetachedCopy(managedprivatePhotoList.get(i), nextDepth, maxDepth, cache);
                unmanagedprivatePhotoList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasPrettyErbanNo(realmSource.realmGet$hasPrettyErbanNo());
        // The single links after this line are detached through each target class's own
        // createDetachedCopy, called at nextDepth with the same cache.
        unmanagedCopy.realmSet$remainDay(realmSource.realmGet$remainDay());

        // Deep copy of nobleUsers
        unmanagedCopy.realmSet$nobleUsers(NobleInfoRealmProxy.createDetachedCopy(realmSource.realmGet$nobleUsers(), nextDepth, maxDepth, cache));

        // Deep copy of userLevelVo
        unmanagedCopy.realmSet$userLevelVo(UserLevelVoRealmProxy.createDetachedCopy(realmSource.realmGet$userLevelVo(), nextDepth, maxDepth, cache));

        // Deep copy of userHeadwear
        unmanagedCopy.realmSet$userHeadwear(HeadWearInfoRealmProxy.createDetachedCopy(realmSource.realmGet$userHeadwear(), nextDepth, maxDepth, cache));
        // Scalar fields are copied at every depth; only the links depend on maxDepth.
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$isBindPhone(realmSource.realmGet$isBindPhone());
        unmanagedCopy.realmSet$isBindPasswd(realmSource.realmGet$isBindPasswd());
        unmanagedCopy.realmSet$isBindPaymentPwd(realmSource.realmGet$isBindPaymentPwd());
        unmanagedCopy.realmSet$bindType(realmSource.realmGet$bindType());

        // Deep copy of userRankList
        if (currentDepth == maxDepth) {
            // The same null-at-maxDepth rule applies to the rank list.
            unmanagedCopy.realmSet$userRankList(null);
        } else {
            RealmList<UserRankInfo> manageduserRankListList = realmSource.realmGet$userRankList();
            RealmList<UserRankInfo> unmanageduserRankListList = new RealmList<UserRankInfo>();
            unmanagedCopy.realmSet$userRankList(unmanageduserRankListList);
            int size = manageduserRankListList.size();
            for (int i = 0; i < size; i++) {
                UserRankInfo item = UserRankInfoRealmProxy.createDetachedCopy(manageduserRankListList.get(i), nextDepth, maxDepth, cache);
                unmanageduserRankListList.add(item);
            }
        }

        // Deep copy of mCarInfo
        unmanagedCopy.realmSet$mCarInfo(CarInfoRealmProxy.createDetachedCopy(realmSource.realmGet$mCarInfo(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$familyId(realmSource.realmGet$familyId());
        unmanagedCopy.realmSet$newUser(realmSource.realmGet$newUser());

        // Returns the copy, which is also the object stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except uid on the managed realmObject with newObject's values, then
     * returns realmObject. Both lists are cleared and rebuilt, and linked objects come from the
     * cache or from copyOrUpdate with update true, so linked rows with matching keys are
     * overwritten too.
     */
    static UserInfo update(Realm realm, UserInfo realmObject, UserInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UserInfoRealmProxyInterface realmObjectTarget = (UserInfoRealmProxyInterface) realmObject;
        UserInfoRealmProxyInterface realmObjectSource = (UserInfoRealmProxyInterface) newObject;
        // Goes through the proxy setters, which check the Realm and write the row, because
        // construction has finished.
        realmObjectTarget.realmSet$erbanNo(realmObjectSource.realmGet$erbanNo());
        realmObjectTarget.realmSet$nick(realmObjectSource.realmGet$nick());
        realmObjectTarget.realmSet$avatar(realmObjectSource.realmGet$avatar());
        realmObjectTarget.realmSet$gender(realmObjectSource.realmGet$gender());
        realmObjectTarget.realmSet$birth(realmObjectSource.realmGet$birth());
        realmObjectTarget.realmSet$birthStr(realmObjectSource.realmGet$birthStr());
        realmObjectTarget.realmSet$signture(realmObjectSource.realmGet$signture());
        realmObjectTarget.realmSet$userVoice(realmObjectSource.realmGet$userVoice());
        realmObjectTarget.realmSet$voiceDura(realmObjectSource.realmGet$voiceDura());
        realmObjectTarget.realmSet$followNum(realmObjectSource.realmGet$followNum());
        realmObjectTarget.realmSet$fansNum(realmObjectSource.realmGet$fansNum());
        realmObjectTarget.realmSet$fortune(realmObjectSource.realmGet$fortune());
        realmObjectTarget.realmSet$defUser(realmObjectSource.realmGet$defUser());
        realmObjectTarget.realmSet$region(realmObjectSource.realmGet$region());
        realmObjectTarget.realmSet$userDesc(realmObjectSource.realmGet$userDesc());
        RealmList<UserPhoto> privatePhotoList = realmObjectSource.realmGet$privatePhoto();
        RealmList<UserPhoto> privatePhotoRealmList = realmObjectTarget.realmGet$privatePhoto();
        // Cleared even when the source list is null, so in that case the result has no photos.
        privatePhotoRealmList.clear();
        if (privatePhotoList != null) {
            for (int i = 0; i < privatePhotoList.size(); i++) {
                UserPhoto privatePhotoItem = privatePhotoList.get(i);
                UserPhoto cachePrivatePhoto = (UserPhoto) cache.get(privatePhotoItem);
                if (cachePrivatePhoto != null) {
                    privatePhotoRealmList.add(cachePrivatePhoto);
                } else {
                    // update always passes true down, whatever flag the outer copyOrUpdate
                    // received.
                    privatePhotoRealmList.add(UserPhotoRealmProxy.copyOrUpdate(realm, privatePhotoList.get(i), true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$hasPrettyErbanNo(realmObjectSource.realmGet$hasPrettyErbanNo());
        realmObjectTarget.realmSet$remainDay(realmObjectSource.realmGet$remainDay());

        NobleInfo nobleUsersObj = realmObjectSource.realmGet$nobleUsers();
        if (nobleUsersObj != null) {
            NobleInfo cachenobleUsers = (NobleInfo) cache.get(nobleUsersObj);
            if (cachenobleUsers != null) {
                realmObjectTarget.realmSet$nobleUsers(cachenobleUsers);
            } else {
                realmObjectTarget.realmSet$nobleUsers(NobleInfoRealmProxy.copyOrUpdate(realm, nobleUsersObj, true, cache));
            }
        } else {
            // A source with no NobleInfo clears the managed link.
            realmObjectTarget.realmSet$nobleUsers(null);
        }

        UserLevelVo userLevelVoObj = realmObjectSource.realmGet$userLevelVo();
        if (userLevelVoObj != null) {
            UserLevelVo cacheuserLevelVo = (UserLevelVo) cache.get(userLevelVoObj);
            if (cacheuserLevelVo != null) {
                realmObjectTarget.realmSet$userLevelVo(cacheuserLevelVo);
            } else {
                realmObjectTarget.realmSet$userLevelVo(UserLevelVoRealmProxy.copyOrUpdate(realm, userLevelVoObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$userLevelVo(null);
        }

        HeadWearInfo userHeadwearObj = realmObjectSource.realmGet$userHeadwear();
        if (userHeadwearObj != null) {
            HeadWearInfo cacheuserHeadwear = (HeadWearInfo) cache.get(userHeadwearObj);
            if (cacheuserHeadwear != null) {
                realmObjectTarget.realmSet$userHeadwear(cacheuserHeadwear);
            } else {
                realmObjectTarget.realmSet$userHeadwear(HeadWearInfoRealmProxy.copyOrUpdate(realm, userHeadwearObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$userHeadwear(null);
        }
        realmObjectTarget.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectTarget.realmSet$isBindPhone(realmObjectSource.realmGet$isBindPhone());
        realmObjectTarget.realmSet$isBindPasswd(realmObjectSource.realmGet$isBindPasswd());
        realmObjectTarget.realmSet$isBindPaymentPwd(realmObjectSource.realmGet$isBindPaymentPwd());
        realmObjectTarget.realmSet$bindType(realmObjectSource.realmGet$bindType());
        RealmList<UserRankInfo> userRankListList = realmObjectSource.realmGet$userRankList();
        RealmList<UserRankInfo> userRankListRealmList = realmObjectTarget.realmGet$userRankList();
        // The rank list is cleared and rebuilt in source order.
        userRankListRealmList.clear();
        if (userRankListList != null) {
            for (int i = 0; i < userRankListList.size(); i++) {
                UserRankInfo userRankListItem = userRankListList.get(i);
                UserRankInfo cacheuserRankList = (UserRankInfo) cache.get(userRankListItem);
                if (cacheuserRankList != null) {
                    userRankListRealmList.add(cacheuserRankList);
                } else {
                    userRankListRealmList.add(UserRankInfoRealmProxy.copyOrUpdate(realm, userRankListList.get(i), true, cache));
                }
            }
        }

        CarInfo mCarInfoObj = realmObjectSource.realmGet$mCarInfo();
        if (mCarInfoObj != null) {
            CarInfo cachemCarInfo = (CarInfo) cache.get(mCarInfoObj);
            if (cachemCarInfo != null) {
                realmObjectTarget.realmSet$mCarInfo(cachemCarInfo);
            } else {
                realmObjectTarget.realmSet$mCarInfo(CarInfoRealmProxy.copyOrUpdate(realm, mCarInfoObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$mCarInfo(null);
        }
        realmObjectTarget.realmSet$familyId(realmObjectSource.realmGet$familyId());
        realmObjectTarget.realmSet$newUser(realmObjectSource.realmGet$newUser());
        // Returns the target, the same object the caller passed in.
        return realmObject;
    }

    /**
     * Exposes this proxy's binding. The link setters above read another proxy's Realm and row
     * through this method for their same-Realm checks and link writes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values equals
     * compares, so two proxies for one row hash alike. Starting from 17, each part is mixed in as
     * 31 * result + part, and a null part counts as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Row 5
        // contributes 5, while row 4294967297 (high half 1, low half 1) contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same Realm file, even if they are different Java instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a plain UserInfo is never equal to a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        UserInfoRealmProxy aUserInfo = (UserInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserInfo.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and the table name match.
        if (proxyState.getRow$realm().getIndex() != aUserInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
