/*
 * Maps the NobleInfo model onto a Realm table named "class_NobleInfo" with sixteen columns, using
 * the integer field level as an indexed primary key. The nested column-info class turns field
 * names into column indices once. validateTable checks an existing table against the expected
 * layout and returns those indices, and createRealmObjectSchema declares the layout when it is
 * missing. Each managed proxy gets its Realm, row and indices from the thread-local
 * BaseRealm.objectContext, which must be set before the proxy is constructed and cleared
 * afterwards. Its realmGet$/realmSet$ accessors then read and write that row directly. Static
 * helpers build or update rows from JSON, copy unmanaged objects in, insert rows through native
 * table calls without building proxies, and make detached copies out of the Realm.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.noble.NobleInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of a NobleInfo row: the accessors hold no field values and go through the row kept
 * in proxyState, addressed by the indices in columnInfo. Two proxies count as equal when they
 * point at the same row of the same table in the same Realm file, whatever their field contents
 * are.
 */
public class NobleInfoRealmProxy extends NobleInfo implements RealmObjectProxy, NobleInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the sixteen NobleInfo fields, so accessors can address
     * cells by number instead of looking names up on every call. copyColumnInfoFrom and clone let
     * a cached instance be refreshed or duplicated when the table's indices change.
     */
    static final class NobleInfoColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Index of the integer primary-key column; validateTable also compares it with
         * table.getPrimaryKey().
         */
        public long levelColumn;
        public long badgeColumn;
        public long headWearColumn;
        public long cardBgColumn;
        public long zoneBgColumn;
        public long openEffectColumn;
        public long bannerColumn;
        public long bubbleColumn;
        public long haloColumn;
        public long roomBgColumn;
        public long expireColumn;
        public long enterHideColumn;
        public long rankHideColumn;
        public long goodNumColumn;
        public long recomCountColumn;
        public long nameColumn;

        /**
         * Resolves each field name against the table through getValidColumnIndex and stores the
         * result twice: in a typed field for the accessors and in a name-to-index map handed to
         * setIndicesMap. The map is sized 16, one entry per field. Both views are filled in the
         * same pass, so they agree after construction.
         */
        NobleInfoColumnInfo(String path, Table table) {
            Map<String,Long> indicesMap = new HashMap<String,Long>(16);
            this.levelColumn = getValidColumnIndex(path, table, "NobleInfo", "level");
            indicesMap.put("level", this.levelColumn);

            this.badgeColumn = getValidColumnIndex(path, table, "NobleInfo", "badge");
            indicesMap.put("badge", this.badgeColumn);

            this.headWearColumn = getValidColumnIndex(path, table, "NobleInfo", "headWear");
            indicesMap.put("headWear", this.headWearColumn);

            this.cardBgColumn = getValidColumnIndex(path, table, "NobleInfo", "cardBg");
            indicesMap.put("cardBg", this.cardBgColumn);

            this.zoneBgColumn = getValidColumnIndex(path, table, "NobleInfo", "zoneBg");
            indicesMap.put("zoneBg", this.zoneBgColumn);

            this.openEffectColumn = getValidColumnIndex(path, table, "NobleInfo", "openEffect");
            indicesMap.put("openEffect", this.openEffectColumn);

            this.bannerColumn = getValidColumnIndex(path, table, "NobleInfo", "banner");
            indicesMap.put("banner", this.bannerColumn);

            this.bubbleColumn = getValidColumnIndex(path, table, "NobleInfo", "bubble");
            indicesMap.put("bubble", this.bubbleColumn);

            this.haloColumn = getValidColumnIndex(path, table, "NobleInfo", "halo");
            indicesMap.put("halo", this.haloColumn);

            this.roomBgColumn = getValidColumnIndex(path, table, "NobleInfo", "roomBg");
            indicesMap.put("roomBg", this.roomBgColumn);

            this.expireColumn = getValidColumnIndex(path, table, "NobleInfo", "expire");
            indicesMap.put("expire", this.expireColumn);

            this.enterHideColumn = getValidColumnIndex(path, table, "NobleInfo", "enterHide");
            indicesMap.put("enterHide", this.enterHideColumn);

            this.rankHideColumn = getValidColumnIndex(path, table, "NobleInfo", "rankHide");
            indicesMap.put("rankHide", this.rankHideColumn);

            this.goodNumColumn = getValidColumnIndex(path, table, "NobleInfo", "goodNum");
            indicesMap.put("goodNum", this.goodNumColumn);

            this.recomCountColumn = getValidColumnIndex(path, table, "NobleInfo", "recomCount");
            indicesMap.put("recomCount", this.recomCountColumn);

            this.nameColumn = getValidColumnIndex(path, table, "NobleInfo", "name");
            indicesMap.put("name", this.nameColumn);

            // Registers the by-name view, so code that knows only a field name finds the same
            // index as the typed fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every typed index with the one in other and replaces the name map, keeping
         * both views in step. other must be a NobleInfoColumnInfo, or the cast throws
         * ClassCastException before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final NobleInfoColumnInfo otherInfo = (NobleInfoColumnInfo) other;
            this.levelColumn = otherInfo.levelColumn;
            this.badgeColumn = otherInfo.badgeColumn;
            this.headWearColumn = otherInfo.headWearColumn;
            this.cardBgColumn = otherInfo.cardBgColumn;
            this.zoneBgColumn = otherInfo.zoneBgColumn;
            this.openEffectColumn = otherInfo.openEffectColumn;
            this.bannerColumn = otherInfo.bannerColumn;
            this.bubbleColumn = otherInfo.bubbleColumn;
            this.haloColumn = otherInfo.haloColumn;
            this.roomBgColumn = otherInfo.roomBgColumn;
            this.expireColumn = otherInfo.expireColumn;
            this.enterHideColumn = otherInfo.enterHideColumn;
            this.rankHideColumn = otherInfo.rankHideColumn;
            this.goodNumColumn = otherInfo.goodNumColumn;
            this.recomCountColumn = otherInfo.recomCountColumn;
            this.nameColumn = otherInfo.nameColumn;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of ColumnInfo.clone, so callers get a NobleInfoColumnInfo
         * without a cast.
         */
        @Override
        public final NobleInfoColumnInfo clone() {
            return (NobleInfoColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table. Only realm$injectObjectContext assigns it, taking it
     * from the thread's object context.
     */
    private NobleInfoColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and construction state of this proxy. It stays null until
     * realm$injectObjectContext runs, and the early return there keeps it from being replaced
     * later.
     */
    private ProxyState<NobleInfo> proxyState;
    /**
     * Field names in schema order. The list is wrapped unmodifiable, so getFieldNames can return
     * the shared instance and no caller can alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("level");
        fieldNames.add("badge");
        fieldNames.add("headWear");
        fieldNames.add("cardBg");
        fieldNames.add("zoneBg");
        fieldNames.add("openEffect");
        fieldNames.add("banner");
        fieldNames.add("bubble");
        fieldNames.add("halo");
        fieldNames.add("roomBg");
        fieldNames.add("expire");
        fieldNames.add("enterHide");
        fieldNames.add("rankHide");
        fieldNames.add("goodNum");
        fieldNames.add("recomCount");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase, after which setters stop taking their under-construction branch
     * and write through the live row. proxyState has to be set by realm$injectObjectContext before
     * this body runs, or the call throws NullPointerException. The callers below set
     * BaseRealm.objectContext before `new` and clear it in a finally block.
     */
    NobleInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * thread-local BaseRealm.objectContext into this proxy. The null check makes repeated calls do
     * nothing, so the first context seen is kept. The caller must fill the context before creating
     * the proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do around `new
     * NobleInfoRealmProxy()`.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NobleInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NobleInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary-key cell as a long and narrows it to int. checkIfValid runs first, so a
     * Realm that can no longer be used throws rather than returning stale data. The column is
     * INTEGER in the schema, and the cast keeps only the low 32 bits of what is stored.
     */
    @SuppressWarnings("cast")
    public int realmGet$level() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.levelColumn);
    }

    /**
     * The primary key is fixed when the row is created, because createObjectInternal and
     * addEmptyRowWithPrimaryKey receive it up front. During construction an incoming value, such
     * as a field initializer in NobleInfo, is therefore dropped without effect. Once construction
     * has finished, any call validates the Realm and then throws RealmException, whatever the
     * value, even one equal to the current key.
     */
    public void realmSet$level(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field and cannot be changed after the parent object created
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'level' cannot be changed after object was created.");
    }

    /**
     * Reads badge from its STRING column; since the column is nullable, this may return null.
     */
    public String realmGet$badge() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgeColumn);
    }

    /**
     * Has two paths. While the proxy is under construction, a value is written only if the context
     * allowed default values; otherwise it is dropped, so NobleInfo field initializers cannot
     * overwrite an existing row. The write then goes through Table with the final argument true,
     * which differs from the plain Row setters used after construction. A null value becomes
     * setNull, which relies on the column being nullable, as validateTable insists.
     */
    public void realmSet$badge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.badgeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.badgeColumn, row.getIndex(), value, true);
            return;
        }
        // Past construction, the Realm is validated before the row is touched, as in every getter.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.badgeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.badgeColumn, value);
    }

    /**
     * Reads headWear; returns null when the nullable STRING cell holds null.
     */
    public String realmGet$headWear() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.headWearColumn);
    }

    /**
     * Follows the same two-path rule as realmSet$badge, targeting headWearColumn. Values are
     * dropped during construction unless default values are accepted, and null is stored with
     * setNull, not as an empty string.
     */
    public void realmSet$headWear(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headWearColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.headWearColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headWearColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headWearColumn, value);
    }

    /**
     * Reads cardBg; null is a possible result because the column is nullable.
     */
    public String realmGet$cardBg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardBgColumn);
    }

    /**
     * Writes cardBgColumn under the same construction and null rules as the other string setters.
     * After construction, a closed or unusable Realm makes checkIfValid throw before anything is
     * written.
     */
    public void realmSet$cardBg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardBgColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cardBgColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardBgColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cardBgColumn, value);
    }

    /**
     * Reads zoneBg from its nullable STRING column.
     */
    public String realmGet$zoneBg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zoneBgColumn);
    }

    /**
     * Writes zoneBgColumn. A null argument clears the cell rather than throwing, because strings
     * are nullable in this schema.
     */
    public void realmSet$zoneBg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zoneBgColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.zoneBgColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zoneBgColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.zoneBgColumn, value);
    }

    /**
     * Reads openEffect; may be null.
     */
    public String realmGet$openEffect() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.openEffectColumn);
    }

    /**
     * Writes openEffectColumn with the same two-path logic. When acceptDefaultValue is false
     * during construction, the call has no effect at all.
     */
    public void realmSet$openEffect(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.openEffectColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.openEffectColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.openEffectColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.openEffectColumn, value);
    }

    /**
     * Reads banner from its nullable column.
     */
    public String realmGet$banner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bannerColumn);
    }

    /**
     * Writes bannerColumn. Under construction it goes through the Table with the default flag set;
     * otherwise it goes through the validated row.
     */
    public void realmSet$banner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bannerColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bannerColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bannerColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bannerColumn, value);
    }

    /**
     * Reads bubble; null when the cell is null.
     */
    public String realmGet$bubble() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bubbleColumn);
    }

    public void realmSet$bubble(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bubbleColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bubbleColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bubbleColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bubbleColumn, value);
    }

    /**
     * Reads halo from its nullable STRING column.
     */
    public String realmGet$halo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.haloColumn);
    }

    /**
     * Writes haloColumn under the same construction gate as the other string setters.
     */
    public void realmSet$halo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.haloColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.haloColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.haloColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.haloColumn, value);
    }

    /**
     * Reads roomBg; may return null.
     */
    public String realmGet$roomBg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomBgColumn);
    }

    /**
     * Writes roomBgColumn. As with every string setter here, a value passed during construction is
     * ignored unless the context accepts default values.
     */
    public void realmSet$roomBg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomBgColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomBgColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomBgColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomBgColumn, value);
    }

    /**
     * Reads expire as a long. The cast is a no-op because getLong already returns long, and the
     * column is non-nullable, so no null case exists.
     */
    public long realmGet$expire() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.expireColumn);
    }

    /**
     * Primitive long field, so there is no null branch. Under construction the value goes to the
     * Table with the default flag only when default values are accepted; afterwards it goes
     * through the validated row.
     */
    public void realmSet$expire(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expireColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expireColumn, (long) value);
    }

    /**
     * Reads enterHide from an INTEGER column and narrows it to int; the column cannot hold null.
     */
    @SuppressWarnings("cast")
    public int realmGet$enterHide() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.enterHideColumn);
    }

    /**
     * The int is widened to long for storage, which loses nothing; the getter narrows it back.
     * There is no null handling because the parameter is a primitive.
     */
    public void realmSet$enterHide(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.enterHideColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.enterHideColumn, (long) value);
    }

    /**
     * Reads rankHide, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$rankHide() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankHideColumn);
    }

    /**
     * Stores rankHide as a long in a non-nullable column. During construction it is written only
     * if default values are accepted.
     */
    public void realmSet$rankHide(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rankHideColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rankHideColumn, (long) value);
    }

    /**
     * Reads goodNum as an int from its INTEGER column.
     */
    @SuppressWarnings("cast")
    public int realmGet$goodNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodNumColumn);
    }

    /**
     * Writes goodNumColumn. The cast to long only widens, so every int value round-trips through
     * realmGet$goodNum unchanged.
     */
    public void realmSet$goodNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goodNumColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goodNumColumn, (long) value);
    }

    /**
     * Reads recomCount, narrowing from long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$recomCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recomCountColumn);
    }

    /**
     * Writes recomCountColumn under the same construction gate as the other numeric setters.
     */
    public void realmSet$recomCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recomCountColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recomCountColumn, (long) value);
    }

    /**
     * Reads name; null when the nullable cell holds null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    /**
     * Writes nameColumn. Like the other string setters, it maps null to setNull and drops values
     * during construction when default values are not accepted.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
    }

    /**
     * Declares the NobleInfo class in the schema only if it is absent; an existing class is
     * returned untouched, never altered. The three booleans on each add line up with what
     * validateTable demands. level has all three set and is checked as primary key, indexed and
     * non-null. The string fields have none set and must be nullable. The integer fields have only
     * the last set and must be non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("NobleInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("NobleInfo");
            realmObjectSchema.add("level", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("badge", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("headWear", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("cardBg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("zoneBg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("openEffect", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("banner", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("bubble", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("halo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("roomBg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("expire", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("enterHide", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("rankHide", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("goodNum", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("recomCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returns the existing definition as-is, so a class that already exists with different
        // fields is not corrected here.
        return realmSchema.get("NobleInfo");
    }

    /**
     * Confirms that an existing table matches this model before it is used, and returns the
     * resolved column indices. The checks run in order: table exists, column count, primary key,
     * then for each field its presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the Realm path. The one exception is null data in the
     * key column, which throws IllegalStateException.
     */
    public static NobleInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_NobleInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'NobleInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NobleInfo");
        final long columnCount = table.getColumnCount();
        // Example counts: 15 columns always throws "less than expected". 17 columns with
        // allowExtraColumns logs at debug level and continues. 17 columns without it throws.
        // Exactly 16 skips the whole block.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Builds the name-to-type map once, so each field check below is a map lookup rather than
        // a scan over the columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks because the key and nullability checks
        // need its indices. Its constructor therefore runs before this method has confirmed that
        // every named column exists.
        final NobleInfoColumnInfo columnInfo = new NobleInfoColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must sit on level's column. If another column
        // holds it, the message names that column, read back through getColumnName.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'level' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.levelColumn) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field level");
        }

        // level must exist and be INTEGER, matching the int field read by realmGet$level.
        if (!columnTypes.containsKey("level")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'level' in existing Realm file.");
        }
        // A nullable key column is still accepted as long as no row actually holds null. A single
        // null row raises IllegalStateException, and the message asks for that row to be removed
        // first.
        if (table.isColumnNullable(columnInfo.levelColumn)) {
            if (table.findFirstNull(columnInfo.levelColumn) != Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'level'. Either maintain the same type for primary key field 'level', or remove the object with null value before migration.");
            }
        }
        // level must carry a search index, matching the indexed flag set for it in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("level"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'level' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each String field must exist, be STRING and be nullable. A non-nullable column would not
        // fit the setters, which write null through setNull.
        if (!columnTypes.containsKey("badge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'badge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("badge") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'badge' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.badgeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'badge' is required. Either set @Required to field 'badge' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three checks for headWear: present, STRING, nullable.
        if (!columnTypes.containsKey("headWear")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'headWear' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headWear") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'headWear' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.headWearColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'headWear' is required. Either set @Required to field 'headWear' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for cardBg.
        if (!columnTypes.containsKey("cardBg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cardBg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cardBg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cardBg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cardBgColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cardBg' is required. Either set @Required to field 'cardBg' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for zoneBg.
        if (!columnTypes.containsKey("zoneBg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zoneBg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zoneBg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'zoneBg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.zoneBgColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zoneBg' is required. Either set @Required to field 'zoneBg' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for openEffect.
        if (!columnTypes.containsKey("openEffect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'openEffect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openEffect") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'openEffect' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.openEffectColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'openEffect' is required. Either set @Required to field 'openEffect' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for banner.
        if (!columnTypes.containsKey("banner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'banner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("banner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'banner' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bannerColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'banner' is required. Either set @Required to field 'banner' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for bubble.
        if (!columnTypes.containsKey("bubble")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bubble' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bubble") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bubble' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bubbleColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bubble' is required. Either set @Required to field 'bubble' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for halo.
        if (!columnTypes.containsKey("halo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'halo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("halo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'halo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.haloColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'halo' is required. Either set @Required to field 'halo' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same checks for roomBg.
        if (!columnTypes.containsKey("roomBg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roomBg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roomBg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'roomBg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roomBgColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roomBg' is required. Either set @Required to field 'roomBg' or migrate using RealmObjectSchema.setNullable().");
        }
        // expire must be INTEGER and must NOT be nullable, the reverse of the string rule. The
        // Java field is a primitive long and has no way to represent a stored null.
        if (!columnTypes.containsKey("expire")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expire' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expire") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'expire' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expireColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expire' does support null values in the existing Realm file. Use corresponding boxed type for field 'expire' or migrate using RealmObjectSchema.setNullable().");
        }
        // enterHide follows the primitive rule: present, INTEGER and non-nullable. The error text
        // names 'int', the Java type that reads it.
        if (!columnTypes.containsKey("enterHide")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'enterHide' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enterHide") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'enterHide' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enterHideColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'enterHide' does support null values in the existing Realm file. Use corresponding boxed type for field 'enterHide' or migrate using RealmObjectSchema.setNullable().");
        }
        // rankHide follows the same primitive int rule.
        if (!columnTypes.containsKey("rankHide")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rankHide' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rankHide") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'rankHide' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.rankHideColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rankHide' does support null values in the existing Realm file. Use corresponding boxed type for field 'rankHide' or migrate using RealmObjectSchema.setNullable().");
        }
        // goodNum follows the same primitive int rule.
        if (!columnTypes.containsKey("goodNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goodNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goodNumColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'goodNum' or migrate using RealmObjectSchema.setNullable().");
        }
        // recomCount follows the same primitive int rule.
        if (!columnTypes.containsKey("recomCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recomCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recomCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'recomCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.recomCountColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recomCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'recomCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // name is checked like the other strings, and it is the last of the sixteen fields.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed. Callers keep this instance and later supply it
        // through the object context to each proxy.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so a caller's attempt to modify it throws instead of
     * changing the schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSONObject to a managed NobleInfo. When update is true and a row with the JSON's
     * level exists, that row is edited in place; otherwise a new row is created with level as key,
     * and a missing "level" key throws IllegalArgumentException. After that, each key present in
     * the JSON overwrites its field, and absent keys leave the field as it was. An explicit null
     * is accepted for strings and rejected for numeric fields.
     */
    @SuppressWarnings("cast")
    public static NobleInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        NobleInfo obj = null;
        if (update) {
            Table table = realm.getTable(NobleInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null, so either case
            // leaves rowIndex at NO_MATCH and falls through to the create path below.
            if (!json.isNull("level")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("level"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy reads its row from this thread-local context during construction. The
                // finally block clears it even if construction throws, so a later `new` on this
                // thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setters called during construction are
                    // dropped and the existing row keeps its stored values.
                    objectContext.set(realm, table.getCheckedRow(rowIndex), realm.schema.getColumnInfo(NobleInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NobleInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null if update was false or no row matched the key; a new row must be
        // created.
        if (obj == null) {
            if (json.has("level")) {
                if (json.isNull("level")) {
                    // An explicit JSON null for level passes null as the key to
                    // createObjectInternal. That method decides the outcome; this code adds no
                    // check of its own.
                    obj = (io.realm.NobleInfoRealmProxy) realm.createObjectInternal(NobleInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.NobleInfoRealmProxy) realm.createObjectInternal(NobleInfo.class, (Object) json.getInt("level"), true, excludeFields);
                }
            } else {
                // A JSON object with no "level" key at all cannot create a row, so it is rejected
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'level'.");
            }
        }
        // For strings, a JSON null clears the column and a missing key leaves it alone. On update,
        // {"badge":null} therefore erases a stored badge, while {} keeps it.
        if (json.has("badge")) {
            if (json.isNull("badge")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$badge(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$badge((String) json.getString("badge"));
            }
        }
        if (json.has("headWear")) {
            if (json.isNull("headWear")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$headWear(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$headWear((String) json.getString("headWear"));
            }
        }
        if (json.has("cardBg")) {
            if (json.isNull("cardBg")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$cardBg(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$cardBg((String) json.getString("cardBg"));
            }
        }
        if (json.has("zoneBg")) {
            if (json.isNull("zoneBg")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$zoneBg(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$zoneBg((String) json.getString("zoneBg"));
            }
        }
        if (json.has("openEffect")) {
            if (json.isNull("openEffect")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$openEffect(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$openEffect((String) json.getString("openEffect"));
            }
        }
        if (json.has("banner")) {
            if (json.isNull("banner")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$banner(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$banner((String) json.getString("banner"));
            }
        }
        if (json.has("bubble")) {
            if (json.isNull("bubble")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$bubble(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$bubble((String) json.getString("bubble"));
            }
        }
        if (json.has("halo")) {
            if (json.isNull("halo")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$halo(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$halo((String) json.getString("halo"));
            }
        }
        if (json.has("roomBg")) {
            if (json.isNull("roomBg")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$roomBg(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$roomBg((String) json.getString("roomBg"));
            }
        }
        // Numeric fields reject an explicit JSON null because their columns are non-nullable.
        // Fields set earlier in this method stay written when this throws.
        if (json.has("expire")) {
            if (json.isNull("expire")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expire' to null.");
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$expire((long) json.getLong("expire"));
            }
        }
        // getInt coerces the JSON number, so {"enterHide": 3.9} stores 3 and a numeric string such
        // as "7" stores 7.
        if (json.has("enterHide")) {
            if (json.isNull("enterHide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enterHide' to null.");
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$enterHide((int) json.getInt("enterHide"));
            }
        }
        if (json.has("rankHide")) {
            if (json.isNull("rankHide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rankHide' to null.");
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$rankHide((int) json.getInt("rankHide"));
            }
        }
        if (json.has("goodNum")) {
            if (json.isNull("goodNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodNum' to null.");
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$goodNum((int) json.getInt("goodNum"));
            }
        }
        if (json.has("recomCount")) {
            if (json.isNull("recomCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recomCount' to null.");
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$recomCount((int) json.getInt("recomCount"));
            }
        }
        // name is handled like the other strings and is the last field applied, so the returned
        // obj reflects every key the JSON supplied.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((NobleInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((NobleInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged NobleInfo and then hands it to
     * realm.copyToRealm, so it never updates an existing row. Keys may arrive in any order, and
     * unknown keys are skipped. The key check happens only after the whole object has been read,
     * because "level" can appear anywhere. Null for level or for any numeric field throws, while
     * null for a string field sets it to null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static NobleInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        NobleInfo obj = new NobleInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("level")) {
                // The null token is consumed before throwing, leaving the reader past the
                // offending value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$level((int) reader.nextInt());
                }
                // Records that the key was seen; the key's value is checked only after endObject.
                jsonHasPrimaryKey = true;
            } else if (name.equals("badge")) {
                // String fields accept JSON null: the token is skipped and the field set to null,
                // since nextString cannot read a null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$badge(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$badge((String) reader.nextString());
                }
            } else if (name.equals("headWear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$headWear(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$headWear((String) reader.nextString());
                }
            } else if (name.equals("cardBg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$cardBg(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$cardBg((String) reader.nextString());
                }
            } else if (name.equals("zoneBg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$zoneBg(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$zoneBg((String) reader.nextString());
                }
            } else if (name.equals("openEffect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$openEffect(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$openEffect((String) reader.nextString());
                }
            } else if (name.equals("banner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$banner(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$banner((String) reader.nextString());
                }
            } else if (name.equals("bubble")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$bubble(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$bubble((String) reader.nextString());
                }
            } else if (name.equals("halo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$halo(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$halo((String) reader.nextString());
                }
            } else if (name.equals("roomBg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$roomBg(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$roomBg((String) reader.nextString());
                }
            } else if (name.equals("expire")) {
                // Numeric fields have no null form, so a null token ends parsing with
                // IllegalArgumentException after it has been consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expire' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$expire((long) reader.nextLong());
                }
            } else if (name.equals("enterHide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enterHide' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$enterHide((int) reader.nextInt());
                }
            } else if (name.equals("rankHide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rankHide' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$rankHide((int) reader.nextInt());
                }
            } else if (name.equals("goodNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodNum' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$goodNum((int) reader.nextInt());
                }
            } else if (name.equals("recomCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recomCount' to null.");
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$recomCount((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NobleInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((NobleInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else {
                // Unrecognised names have their value skipped, whether it is a scalar, array or
                // nested object, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object. A malformed or truncated stream fails inside the JsonReader calls
        // before the key check is reached.
        reader.endObject();
        // Example: {"badge":"x"} parses cleanly but has no level, so it is rejected here and
        // nothing is written to the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'level'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a NobleInfo managed by realm for the given object. An object owned by a Realm on
     * another thread is refused. One already managed at the same Realm path comes back as is. One
     * already handled in this operation comes back from the cache. Otherwise, with update set and
     * a row matching its level, that row is overwritten through update; in all other cases copy
     * adds a new row.
     */
    public static NobleInfo copyOrUpdate(Realm realm, NobleInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects are tied to the thread of their Realm, so one from another thread's
        // instance is refused, not read across threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The comparison is by Realm file path, not instance, so an object from another open
        // instance of the same file is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one operation, so the same
        // source is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NobleInfo) cachedRealmObject;
        }
        NobleInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NobleInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((NobleInfoRealmProxyInterface) object).realmGet$level());
            // No row carries this key, so update mode falls back to creating a new row through
            // copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the matched row, with acceptDefaultValue false so
                    // construction does not overwrite stored cells. The context is cleared in the
                    // finally block whatever happens.
                    objectContext.set(realm, table.getCheckedRow(rowIndex), realm.schema.getColumnInfo(NobleInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.NobleInfoRealmProxy();
                    // The proxy is cached before its fields are overwritten, so repeated
                    // references to object during this operation resolve to the same managed
                    // result.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with update true, level 5 and an existing row 5, fields are overwritten in
        // place; with no row 5, copy creates one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's level and fills every other field through the managed
     * setters. A key that already exists is left to createObjectInternal to reject. The result is
     * cached before the fields are copied, so a later lookup of newObject in the same operation
     * returns this row instead of a second one.
     */
    public static NobleInfo copy(Realm realm, NobleInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NobleInfo) cachedRealmObject;
        }
        // level is passed at row creation and not set afterwards, because realmSet$level throws
        // once construction has finished.
        NobleInfo realmObject = realm.createObjectInternal(NobleInfo.class, ((NobleInfoRealmProxyInterface) newObject).realmGet$level(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$badge(((NobleInfoRealmProxyInterface) newObject).realmGet$badge());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$headWear(((NobleInfoRealmProxyInterface) newObject).realmGet$headWear());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$cardBg(((NobleInfoRealmProxyInterface) newObject).realmGet$cardBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$zoneBg(((NobleInfoRealmProxyInterface) newObject).realmGet$zoneBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$openEffect(((NobleInfoRealmProxyInterface) newObject).realmGet$openEffect());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$banner(((NobleInfoRealmProxyInterface) newObject).realmGet$banner());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$bubble(((NobleInfoRealmProxyInterface) newObject).realmGet$bubble());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$halo(((NobleInfoRealmProxyInterface) newObject).realmGet$halo());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$roomBg(((NobleInfoRealmProxyInterface) newObject).realmGet$roomBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$expire(((NobleInfoRealmProxyInterface) newObject).realmGet$expire());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$enterHide(((NobleInfoRealmProxyInterface) newObject).realmGet$enterHide());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$rankHide(((NobleInfoRealmProxyInterface) newObject).realmGet$rankHide());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$goodNum(((NobleInfoRealmProxyInterface) newObject).realmGet$goodNum());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$recomCount(((NobleInfoRealmProxyInterface) newObject).realmGet$recomCount());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$name(((NobleInfoRealmProxyInterface) newObject).realmGet$name());
        // The returned object is the managed proxy, not newObject. Later changes to newObject do
        // not reach the Realm.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. An object already managed in this Realm just returns its existing
     * index. A key already present throws through throwDuplicatePrimaryKeyException. Null strings
     * are skipped, so the new row keeps each column's initial value. Numeric fields are written
     * every time.
     */
    public static long insert(Realm realm, NobleInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NobleInfo.class);
        // The native table pointer is fetched once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        NobleInfoColumnInfo columnInfo = (NobleInfoColumnInfo) realm.schema.getColumnInfo(NobleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((NobleInfoRealmProxyInterface) object).realmGet$level();
        long rowIndex = Table.NO_MATCH;
        // Looks up an existing row with the same key so that a duplicate can be detected before
        // anything is written.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NobleInfoRealmProxyInterface) object).realmGet$level());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NobleInfoRealmProxyInterface) object).realmGet$level(), false);
        } else {
            // A matching key means the object would duplicate an existing row, so insert refuses
            // it; insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records object against its row before the cells are written, letting the caller resolve
        // later references to it.
        cache.put(object, rowIndex);
        String realmGet$badge = ((NobleInfoRealmProxyInterface) object).realmGet$badge();
        // Only non-null strings are written; a fresh row needs no explicit null.
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        }
        String realmGet$headWear = ((NobleInfoRealmProxyInterface) object).realmGet$headWear();
        if (realmGet$headWear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headWearColumn, rowIndex, realmGet$headWear, false);
        }
        String realmGet$cardBg = ((NobleInfoRealmProxyInterface) object).realmGet$cardBg();
        if (realmGet$cardBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardBgColumn, rowIndex, realmGet$cardBg, false);
        }
        String realmGet$zoneBg = ((NobleInfoRealmProxyInterface) object).realmGet$zoneBg();
        if (realmGet$zoneBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, realmGet$zoneBg, false);
        }
        String realmGet$openEffect = ((NobleInfoRealmProxyInterface) object).realmGet$openEffect();
        if (realmGet$openEffect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openEffectColumn, rowIndex, realmGet$openEffect, false);
        }
        String realmGet$banner = ((NobleInfoRealmProxyInterface) object).realmGet$banner();
        if (realmGet$banner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerColumn, rowIndex, realmGet$banner, false);
        }
        String realmGet$bubble = ((NobleInfoRealmProxyInterface) object).realmGet$bubble();
        if (realmGet$bubble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bubbleColumn, rowIndex, realmGet$bubble, false);
        }
        String realmGet$halo = ((NobleInfoRealmProxyInterface) object).realmGet$halo();
        if (realmGet$halo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.haloColumn, rowIndex, realmGet$halo, false);
        }
        String realmGet$roomBg = ((NobleInfoRealmProxyInterface) object).realmGet$roomBg();
        if (realmGet$roomBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomBgColumn, rowIndex, realmGet$roomBg, false);
        }
        // Primitive fields are written unconditionally because they cannot be null; int fields are
        // widened to long for the INTEGER columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.expireColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$expire(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enterHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$enterHide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rankHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$rankHide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodNumColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$goodNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recomCountColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$recomCount(), false);
        String realmGet$name = ((NobleInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        // Returns the index of the newly added row, which is the same value recorded in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table handle, native pointer, column info and key column are
     * resolved once for the whole iterator. Objects already in the cache are skipped, so one that
     * appears twice is inserted once. Managed objects from this Realm are cached with their
     * existing row index and not copied. A duplicate key among the rest throws partway through,
     * and objects processed before it stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NobleInfo.class);
        long tableNativePtr = table.getNativePtr();
        NobleInfoColumnInfo columnInfo = (NobleInfoColumnInfo) realm.schema.getColumnInfo(NobleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        NobleInfo object = null;
        while (objects.hasNext()) {
            object = (NobleInfo) objects.next();
            // Cache membership is what keeps a repeated object from triggering a false
            // duplicate-key error on its second appearance.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Already stored in this Realm, so only its row index is recorded and the loop
                    // moves to the next object.
                    continue;
                }
                Integer primaryKeyValue = ((NobleInfoRealmProxyInterface) object).realmGet$level();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NobleInfoRealmProxyInterface) object).realmGet$level());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NobleInfoRealmProxyInterface) object).realmGet$level(), false);
                } else {
                    // Throws on a key that already exists, including one inserted earlier in this
                    // same batch by a different object with the same level.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$badge = ((NobleInfoRealmProxyInterface) object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
                }
                String realmGet$headWear = ((NobleInfoRealmProxyInterface) object).realmGet$headWear();
                if (realmGet$headWear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headWearColumn, rowIndex, realmGet$headWear, false);
                }
                String realmGet$cardBg = ((NobleInfoRealmProxyInterface) object).realmGet$cardBg();
                if (realmGet$cardBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardBgColumn, rowIndex, realmGet$cardBg, false);
                }
                String realmGet$zoneBg = ((NobleInfoRealmProxyInterface) object).realmGet$zoneBg();
                if (realmGet$zoneBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, realmGet$zoneBg, false);
                }
                String realmGet$openEffect = ((NobleInfoRealmProxyInterface) object).realmGet$openEffect();
                if (realmGet$openEffect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.openEffectColumn, rowIndex, realmGet$openEffect, false);
                }
                String realmGet$banner = ((NobleInfoRealmProxyInterface) object).realmGet$banner();
                if (realmGet$banner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerColumn, rowIndex, realmGet$banner, false);
                }
                String realmGet$bubble = ((NobleInfoRealmProxyInterface) object).realmGet$bubble();
                if (realmGet$bubble != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bubbleColumn, rowIndex, realmGet$bubble, false);
                }
                String realmGet$halo = ((NobleInfoRealmProxyInterface) object).realmGet$halo();
                if (realmGet$halo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.haloColumn, rowIndex, realmGet$halo, false);
                }
                String realmGet$roomBg = ((NobleInfoRealmProxyInterface) object).realmGet$roomBg();
                if (realmGet$roomBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomBgColumn, rowIndex, realmGet$roomBg, false);
                }
                // Numeric cells are always set; string cells above are left untouched when the
                // value is null.
                Table.nativeSetLong(tableNativePtr, columnInfo.expireColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$expire(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enterHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$enterHide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rankHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$rankHide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodNumColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$goodNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.recomCountColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$recomCount(), false);
                String realmGet$name = ((NobleInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused instead of causing an
     * error, and every column is written. A null string is stored as null, so the old value is
     * cleared. Example: row 3 holds badge "x"; inserting an object with level 3 and badge null
     * leaves that row's badge null, where insert would have thrown on the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, NobleInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NobleInfo.class);
        long tableNativePtr = table.getNativePtr();
        NobleInfoColumnInfo columnInfo = (NobleInfoColumnInfo) realm.schema.getColumnInfo(NobleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((NobleInfoRealmProxyInterface) object).realmGet$level();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NobleInfoRealmProxyInterface) object).realmGet$level());
        }
        // Only a missing key creates a row; otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NobleInfoRealmProxyInterface) object).realmGet$level(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$badge = ((NobleInfoRealmProxyInterface) object).realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        } else {
            // Explicitly nulls the cell, because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
        }
        String realmGet$headWear = ((NobleInfoRealmProxyInterface) object).realmGet$headWear();
        if (realmGet$headWear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headWearColumn, rowIndex, realmGet$headWear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headWearColumn, rowIndex, false);
        }
        String realmGet$cardBg = ((NobleInfoRealmProxyInterface) object).realmGet$cardBg();
        if (realmGet$cardBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardBgColumn, rowIndex, realmGet$cardBg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardBgColumn, rowIndex, false);
        }
        String realmGet$zoneBg = ((NobleInfoRealmProxyInterface) object).realmGet$zoneBg();
        if (realmGet$zoneBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, realmGet$zoneBg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, false);
        }
        String realmGet$openEffect = ((NobleInfoRealmProxyInterface) object).realmGet$openEffect();
        if (realmGet$openEffect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openEffectColumn, rowIndex, realmGet$openEffect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.openEffectColumn, rowIndex, false);
        }
        String realmGet$banner = ((NobleInfoRealmProxyInterface) object).realmGet$banner();
        if (realmGet$banner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerColumn, rowIndex, realmGet$banner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bannerColumn, rowIndex, false);
        }
        String realmGet$bubble = ((NobleInfoRealmProxyInterface) object).realmGet$bubble();
        if (realmGet$bubble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bubbleColumn, rowIndex, realmGet$bubble, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bubbleColumn, rowIndex, false);
        }
        String realmGet$halo = ((NobleInfoRealmProxyInterface) object).realmGet$halo();
        if (realmGet$halo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.haloColumn, rowIndex, realmGet$halo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.haloColumn, rowIndex, false);
        }
        String realmGet$roomBg = ((NobleInfoRealmProxyInterface) object).realmGet$roomBg();
        if (realmGet$roomBg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomBgColumn, rowIndex, realmGet$roomBg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomBgColumn, rowIndex, false);
        }
        // Numeric columns are overwritten every time, replacing any previous value in a reused
        // row.
        Table.nativeSetLong(tableNativePtr, columnInfo.expireColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$expire(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enterHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$enterHide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rankHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$rankHide(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodNumColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$goodNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.recomCountColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$recomCount(), false);
        String realmGet$name = ((NobleInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, resolving the table, column info and key column once. Cached
     * objects are skipped, and managed objects from this Realm are recorded with their row index.
     * For each of the rest, its key row is reused or created, and every column is overwritten,
     * with nulls for null strings. Two objects in one batch with the same level both target one
     * row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NobleInfo.class);
        long tableNativePtr = table.getNativePtr();
        NobleInfoColumnInfo columnInfo = (NobleInfoColumnInfo) realm.schema.getColumnInfo(NobleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        NobleInfo object = null;
        while (objects.hasNext()) {
            object = (NobleInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Starts as NO_MATCH, so a row is added unless the lookup below finds the key.
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((NobleInfoRealmProxyInterface) object).realmGet$level();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NobleInfoRealmProxyInterface) object).realmGet$level());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NobleInfoRealmProxyInterface) object).realmGet$level(), false);
                }
                // The cache entry is made before the cells are written, matching the single-object
                // insertOrUpdate.
                cache.put(object, rowIndex);
                String realmGet$badge = ((NobleInfoRealmProxyInterface) object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
                } else {
                    // Clearing to null keeps a reused row from holding on to a badge the new
                    // object does not have.
                    Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
                }
                String realmGet$headWear = ((NobleInfoRealmProxyInterface) object).realmGet$headWear();
                if (realmGet$headWear != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headWearColumn, rowIndex, realmGet$headWear, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headWearColumn, rowIndex, false);
                }
                String realmGet$cardBg = ((NobleInfoRealmProxyInterface) object).realmGet$cardBg();
                if (realmGet$cardBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardBgColumn, rowIndex, realmGet$cardBg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardBgColumn, rowIndex, false);
                }
                String realmGet$zoneBg = ((NobleInfoRealmProxyInterface) object).realmGet$zoneBg();
                if (realmGet$zoneBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, realmGet$zoneBg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zoneBgColumn, rowIndex, false);
                }
                String realmGet$openEffect = ((NobleInfoRealmProxyInterface) object).realmGet$openEffect();
                if (realmGet$openEffect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.openEffectColumn, rowIndex, realmGet$openEffect, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.openEffectColumn, rowIndex, false);
                }
                String realmGet$banner = ((NobleInfoRealmProxyInterface) object).realmGet$banner();
                if (realmGet$banner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bannerColumn, rowIndex, realmGet$banner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bannerColumn, rowIndex, false);
                }
                String realmGet$bubble = ((NobleInfoRealmProxyInterface) object).realmGet$bubble();
                if (realmGet$bubble != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bubbleColumn, rowIndex, realmGet$bubble, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bubbleColumn, rowIndex, false);
                }
                String realmGet$halo = ((NobleInfoRealmProxyInterface) object).realmGet$halo();
                if (realmGet$halo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.haloColumn, rowIndex, realmGet$halo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.haloColumn, rowIndex, false);
                }
                String realmGet$roomBg = ((NobleInfoRealmProxyInterface) object).realmGet$roomBg();
                if (realmGet$roomBg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomBgColumn, rowIndex, realmGet$roomBg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomBgColumn, rowIndex, false);
                }
                // Primitive values replace the row's previous numbers outright.
                Table.nativeSetLong(tableNativePtr, columnInfo.expireColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$expire(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enterHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$enterHide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rankHideColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$rankHide(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodNumColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$goodNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.recomCountColumn, rowIndex, ((NobleInfoRealmProxyInterface) object).realmGet$recomCount(), false);
                String realmGet$name = ((NobleInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged NobleInfo holding the values of a managed one, for use outside the
     * Realm. It returns null for a null input or once currentDepth exceeds maxDepth. For example,
     * currentDepth 2 with maxDepth 1 yields null. The cache is keyed by the managed object and
     * records the shallowest depth it was seen at, so one object maps to a single detached copy.
     */
    public static NobleInfo createDetachedCopy(NobleInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NobleInfo unmanagedObject;
        // A cached copy is reused as is when it was already built at the same or a shallower
        // depth. A shallower visit now refills that same copy and lowers minDepth. Example: first
        // seen at depth 2 and now reached at depth 1, its fields are rewritten and minDepth
        // becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NobleInfo)cachedObject.object;
            } else {
                unmanagedObject = (NobleInfo)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit creates the copy and caches it before the fields are filled.
            unmanagedObject = new NobleInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$level(((NobleInfoRealmProxyInterface) realmObject).realmGet$level());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$badge(((NobleInfoRealmProxyInterface) realmObject).realmGet$badge());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$headWear(((NobleInfoRealmProxyInterface) realmObject).realmGet$headWear());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$cardBg(((NobleInfoRealmProxyInterface) realmObject).realmGet$cardBg());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$zoneBg(((NobleInfoRealmProxyInterface) realmObject).realmGet$zoneBg());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$openEffect(((NobleInfoRealmProxyInterface) realmObject).realmGet$openEffect());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$banner(((NobleInfoRealmProxyInterface) realmObject).realmGet$banner());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$bubble(((NobleInfoRealmProxyInterface) realmObject).realmGet$bubble());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$halo(((NobleInfoRealmProxyInterface) realmObject).realmGet$halo());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$roomBg(((NobleInfoRealmProxyInterface) realmObject).realmGet$roomBg());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$expire(((NobleInfoRealmProxyInterface) realmObject).realmGet$expire());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$enterHide(((NobleInfoRealmProxyInterface) realmObject).realmGet$enterHide());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$rankHide(((NobleInfoRealmProxyInterface) realmObject).realmGet$rankHide());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$goodNum(((NobleInfoRealmProxyInterface) realmObject).realmGet$goodNum());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$recomCount(((NobleInfoRealmProxyInterface) realmObject).realmGet$recomCount());
        ((NobleInfoRealmProxyInterface) unmanagedObject).realmSet$name(((NobleInfoRealmProxyInterface) realmObject).realmGet$name());
        // Every field, level included, has been copied by value. The copy is not tied to the
        // Realm, so later Realm changes do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except level on the managed realmObject with newObject's values,
     * through the managed setters. level is left alone because the row was found by that key and
     * realmSet$level throws after construction. A null string in newObject clears the stored
     * value.
     */
    static NobleInfo update(Realm realm, NobleInfo realmObject, NobleInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$badge(((NobleInfoRealmProxyInterface) newObject).realmGet$badge());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$headWear(((NobleInfoRealmProxyInterface) newObject).realmGet$headWear());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$cardBg(((NobleInfoRealmProxyInterface) newObject).realmGet$cardBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$zoneBg(((NobleInfoRealmProxyInterface) newObject).realmGet$zoneBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$openEffect(((NobleInfoRealmProxyInterface) newObject).realmGet$openEffect());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$banner(((NobleInfoRealmProxyInterface) newObject).realmGet$banner());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$bubble(((NobleInfoRealmProxyInterface) newObject).realmGet$bubble());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$halo(((NobleInfoRealmProxyInterface) newObject).realmGet$halo());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$roomBg(((NobleInfoRealmProxyInterface) newObject).realmGet$roomBg());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$expire(((NobleInfoRealmProxyInterface) newObject).realmGet$expire());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$enterHide(((NobleInfoRealmProxyInterface) newObject).realmGet$enterHide());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$rankHide(((NobleInfoRealmProxyInterface) newObject).realmGet$rankHide());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$goodNum(((NobleInfoRealmProxyInterface) newObject).realmGet$goodNum());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$recomCount(((NobleInfoRealmProxyInterface) newObject).realmGet$recomCount());
        ((NobleInfoRealmProxyInterface) realmObject).realmSet$name(((NobleInfoRealmProxyInterface) newObject).realmGet$name());
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Prints every field in schema order, with null strings shown as the text "null". Example
     * output begins "NobleInfo = [{level:3},{badge:null},". A proxy whose row is no longer valid
     * prints "Invalid object" without touching any column, so logging a stale object does not
     * throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each string getter is called twice, once for the null check and once for the value; each
        // call validates the Realm and reads the cell again.
        StringBuilder stringBuilder = new StringBuilder("NobleInfo = [");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badge:");
        stringBuilder.append(realmGet$badge() != null ? realmGet$badge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headWear:");
        stringBuilder.append(realmGet$headWear() != null ? realmGet$headWear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardBg:");
        stringBuilder.append(realmGet$cardBg() != null ? realmGet$cardBg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zoneBg:");
        stringBuilder.append(realmGet$zoneBg() != null ? realmGet$zoneBg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openEffect:");
        stringBuilder.append(realmGet$openEffect() != null ? realmGet$openEffect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner:");
        stringBuilder.append(realmGet$banner() != null ? realmGet$banner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bubble:");
        stringBuilder.append(realmGet$bubble() != null ? realmGet$bubble() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{halo:");
        stringBuilder.append(realmGet$halo() != null ? realmGet$halo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomBg:");
        stringBuilder.append(realmGet$roomBg() != null ? realmGet$roomBg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expire:");
        stringBuilder.append(realmGet$expire());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enterHide:");
        stringBuilder.append(realmGet$enterHide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankHide:");
        stringBuilder.append(realmGet$rankHide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodNum:");
        stringBuilder.append(realmGet$goodNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recomCount:");
        stringBuilder.append(realmGet$recomCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, which copyOrUpdate, insert and insertOrUpdate inspect to tell
     * whether an object already belongs to a given Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its contents: the Realm path, the table name and the row
     * index, combined with the usual 17/31 scheme. Proxies for the same row therefore hash alike
     * even if their fields change between calls. The long index is folded to 32 bits, so index 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share a class, Realm path, table name and row index,
     * the same three values hashCode uses. An unmanaged NobleInfo never equals a proxy, because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes, not instanceof, keeps equals symmetric between a proxy and a
        // plain NobleInfo.
        if (o == null || getClass() != o.getClass()) return false;

        NobleInfoRealmProxy aNobleInfo = (NobleInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNobleInfo.proxyState.getRealm$realm().getPath();
        // The path check runs first and a mismatch returns early, so the table and row comparisons
        // are skipped.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNobleInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row means a different object, even when every field
        // value matches.
        if (proxyState.getRow$realm().getIndex() != aNobleInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the "class_"-prefixed table name, the same name validateTable looks up and
     * hashCode/equals read back from the row's table.
     */
    public static String getTableName() {
        return "class_NobleInfo";
    }
}
