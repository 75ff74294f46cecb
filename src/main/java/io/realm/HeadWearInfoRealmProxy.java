/*
 * Binds the HeadWearInfo model to a Realm table named "class_HeadWearInfo" with twenty columns.
 * HeadWearInfoColumnInfo looks up each field's column index by name once. Each proxy instance
 * holds that info plus a ProxyState carrying its realm and row, and every realmGet$/realmSet$
 * reads or writes that row through them. Static helpers build or check the schema, fill objects
 * from a JSONObject or a JsonReader, copy plain objects into a realm, add rows through native
 * table calls, and make detached plain copies. realm$injectObjectContext must have run before the
 * constructor body, any accessor, hashCode or equals, because all of them dereference proxyState
 * and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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
 * Each instance stands for one table row. The accessors keep no field values in Java fields of
 * their own; every call goes to the row. Two instances are equal when they point at the same realm
 * path, table name and row index, whatever values the row holds.
 */
public class HeadWearInfoRealmProxy extends HeadWearInfo
        implements RealmObjectProxy, HeadWearInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the twenty fields, resolved once when the table is
     * checked, so the accessors never look a column up by name. Instances are filled by the
     * constructor, overwritten wholesale by copyColumnInfoFrom, or duplicated through clone and
     * cloneInfo.
     */
    static final class HeadWearInfoColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * These indices come from a lookup by field name, so nothing here assumes they follow
         * FIELD_NAMES order. Code that reads a column must use the matching field rather than a
         * position.
         */
        public long headwearIdColumn;
        public long nameColumn;
        public long headwearNameColumn;
        public long picColumn;
        public long effectColumn;
        public long priceColumn;
        public long renewPriceColumn;
        public long seqColumn;
        public long daysColumn;
        public long expireDaysColumn;
        public long statusColumn;
        public long comeFromColumn;
        public long enableColumn;
        public long usedColumn;
        public long createTimeColumn;
        public long updateTimeColumn;
        public long labelTypeColumn;
        public long limitDescColumn;
        public long originalPriceColumn;
        public long redirectLinkColumn;

        /**
         * Resolves every field in table under the class name "HeadWearInfo", with realmPath passed
         * along. Each index is written both to its field and to indicesMap under the field's own
         * name, so the map keys are exactly the twenty strings in FIELD_NAMES.
         */
        HeadWearInfoColumnInfo(String realmPath, Table table) {
            // Sized for the twenty entries put below.
            final Map<String, Long> indicesMap = new HashMap<>(20);
            this.headwearIdColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "headwearId");
            indicesMap.put("headwearId", headwearIdColumn);

            this.nameColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "name");
            indicesMap.put("name", nameColumn);

            this.headwearNameColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "headwearName");
            indicesMap.put("headwearName", headwearNameColumn);

            this.picColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "pic");
            indicesMap.put("pic", picColumn);

            this.effectColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "effect");
            indicesMap.put("effect", effectColumn);

            this.priceColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "price");
            indicesMap.put("price", priceColumn);

            this.renewPriceColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "renewPrice");
            indicesMap.put("renewPrice", renewPriceColumn);

            this.seqColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "seq");
            indicesMap.put("seq", seqColumn);

            this.daysColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "days");
            indicesMap.put("days", daysColumn);

            this.expireDaysColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "expireDays");
            indicesMap.put("expireDays", expireDaysColumn);

            this.statusColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "status");
            indicesMap.put("status", statusColumn);

            this.comeFromColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "comeFrom");
            indicesMap.put("comeFrom", comeFromColumn);

            this.enableColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "enable");
            indicesMap.put("enable", enableColumn);

            this.usedColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "used");
            indicesMap.put("used", usedColumn);

            this.createTimeColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "createTime");
            indicesMap.put("createTime", createTimeColumn);

            this.updateTimeColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "updateTime");
            indicesMap.put("updateTime", updateTimeColumn);

            this.labelTypeColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "labelType");
            indicesMap.put("labelType", labelTypeColumn);

            this.limitDescColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "limitDesc");
            indicesMap.put("limitDesc", limitDescColumn);

            this.originalPriceColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "originalPrice");
            indicesMap.put("originalPrice", originalPriceColumn);

            this.redirectLinkColumn = getValidColumnIndex(realmPath, table, "HeadWearInfo", "redirectLink");
            indicesMap.put("redirectLink", redirectLinkColumn);

            // The map is handed to setIndicesMap once, after all twenty entries are in, so
            // setIndicesMap never receives a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the value in other and takes other's map, so this instance
         * then resolves columns exactly as other does. other must be a HeadWearInfoColumnInfo: any
         * other ColumnInfo subclass fails the cast with ClassCastException before a single field
         * changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HeadWearInfoColumnInfo otherInfo = (HeadWearInfoColumnInfo) other;
            this.headwearIdColumn = otherInfo.headwearIdColumn;
            this.nameColumn = otherInfo.nameColumn;
            this.headwearNameColumn = otherInfo.headwearNameColumn;
            this.picColumn = otherInfo.picColumn;
            this.effectColumn = otherInfo.effectColumn;
            this.priceColumn = otherInfo.priceColumn;
            this.renewPriceColumn = otherInfo.renewPriceColumn;
            this.seqColumn = otherInfo.seqColumn;
            this.daysColumn = otherInfo.daysColumn;
            this.expireDaysColumn = otherInfo.expireDaysColumn;
            this.statusColumn = otherInfo.statusColumn;
            this.comeFromColumn = otherInfo.comeFromColumn;
            this.enableColumn = otherInfo.enableColumn;
            this.usedColumn = otherInfo.usedColumn;
            this.createTimeColumn = otherInfo.createTimeColumn;
            this.updateTimeColumn = otherInfo.updateTimeColumn;
            this.labelTypeColumn = otherInfo.labelTypeColumn;
            this.limitDescColumn = otherInfo.limitDescColumn;
            this.originalPriceColumn = otherInfo.originalPriceColumn;
            this.redirectLinkColumn = otherInfo.redirectLinkColumn;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * clone() delegates to cloneInfo, which casts the copy to this class.
         */
        @Override
        public ColumnInfo clone() {
            return cloneInfo();
        }

        /**
         * The cast relies on super.clone() returning an instance of this runtime class; any other type
         * throws ClassCastException here.
         */
        public final HeadWearInfoColumnInfo cloneInfo() {
            return (HeadWearInfoColumnInfo) super.clone();
        }

    }
    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. Every accessor,
     * hashCode and equals dereferences them, so calling any of these earlier throws
     * NullPointerException.
     */
    private HeadWearInfoColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default flag and the excluded fields taken from the
     * object context. realmGet$proxyState exposes it, and copyOrUpdate and the insert helpers use
     * it to read another object's realm path and row index.
     */
    private ProxyState<HeadWearInfo> proxyState;
    /**
     * After the static block the list is wrapped by Collections.unmodifiableList, so add or remove
     * on it, or on what getFieldNames returns, throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names follow the same order as the add calls in createRealmObjectSchema and the
        // lookups in the HeadWearInfoColumnInfo constructor, twenty in all.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("headwearId");
        fieldNames.add("name");
        fieldNames.add("headwearName");
        fieldNames.add("pic");
        fieldNames.add("effect");
        fieldNames.add("price");
        fieldNames.add("renewPrice");
        fieldNames.add("seq");
        fieldNames.add("days");
        fieldNames.add("expireDays");
        fieldNames.add("status");
        fieldNames.add("comeFrom");
        fieldNames.add("enable");
        fieldNames.add("used");
        fieldNames.add("createTime");
        fieldNames.add("updateTime");
        fieldNames.add("labelType");
        fieldNames.add("limitDesc");
        fieldNames.add("originalPrice");
        fieldNames.add("redirectLink");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so a value assigned before this body runs, as
     * realm$injectObjectContext assigns it, is kept. The body dereferences it, so the context must
     * already be injected or the constructor throws NullPointerException.
     */
    HeadWearInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing. Once proxyState is set, columnInfo and the row are never
        // replaced, so an object stays bound to the row it first received.
        if (this.proxyState != null) {
            return;
        }
        // The context is read through BaseRealm.objectContext. columnInfo and the four proxyState values all
        // come from this one context object, so they describe the same Realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HeadWearInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        // The row set here is the one every accessor reads and writes, and its index is what
        // hashCode and equals compare.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls proxyState.getRealm$realm().checkIfValid() before it touches the row, and it does so on every
     * read, not once per object.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$headwearId() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong yields a 64-bit value and the cast keeps only its low 32 bits, so a stored
        // 4294967301 (2^32 + 5) reads back as 5. A value written through realmSet$headwearId is an
        // int widened to long, so it round-trips unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.headwearIdColumn);
    }

    /**
     * Setter layout shared by every field. When isUnderConstruction() is true, the write goes through the row's
     * table with a trailing true. In that branch, if getAcceptDefaultValue$realm() is false the call returns and writes
     * nothing, silently. When isUnderConstruction() is false, proxyState.getRealm$realm().checkIfValid() runs first and the value is written
     * straight to the row.
     */
    @Override
    public void realmSet$headwearId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.headwearIdColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.headwearIdColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, which validateTable insists on, and the setter stores null
        // through setNull. Callers such as toString and the insert helpers therefore test the
        // result for null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        // A null value is routed to setNull instead of setString in both branches. validateTable
        // requires this column to be nullable, so the null write always lands on a column that
        // accepts it. The same pattern holds for headwearName, pic, effect, limitDesc and
        // redirectLink.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$headwearName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.headwearNameColumn);
    }

    @Override
    public void realmSet$headwearName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headwearNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.headwearNameColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.headwearNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.headwearNameColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picColumn);
    }

    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.picColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.picColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$effect() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.effectColumn);
    }

    @Override
    public void realmSet$effect(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.effectColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.effectColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.effectColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.effectColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        // The same narrowing applies to price, renewPrice, seq, days, expireDays, status,
        // comeFrom, labelType and originalPrice. Each int getter casts getLong's result, and each
        // int setter widens its argument for setLong, so -1 is stored as -1L and read back as -1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceColumn);
    }

    /**
     * The int argument widens to long without loss, so any value written here fits back through
     * the getter's (int) cast.
     */
    @Override
    public void realmSet$price(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priceColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.priceColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$renewPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.renewPriceColumn);
    }

    @Override
    public void realmSet$renewPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.renewPriceColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.renewPriceColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$seq() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seqColumn);
    }

    @Override
    public void realmSet$seq(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seqColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seqColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$days() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.daysColumn);
    }

    @Override
    public void realmSet$days(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.daysColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.daysColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$expireDays() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expireDaysColumn);
    }

    @Override
    public void realmSet$expireDays(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expireDaysColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.expireDaysColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$comeFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.comeFromColumn);
    }

    @Override
    public void realmSet$comeFrom(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.comeFromColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.comeFromColumn, value);
        }
    }

    @Override
    public boolean realmGet$enable() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean's result needs no conversion. validateTable requires enable and used to be
        // non-nullable BOOLEAN columns, so this accessor can return a primitive boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableColumn);
    }

    @Override
    public void realmSet$enable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.enableColumn, value);
        }
    }

    @Override
    public boolean realmGet$used() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usedColumn);
    }

    @Override
    public void realmSet$used(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.usedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime and updateTime keep all 64 bits because the (long) cast changes nothing. A
        // value such as 5000000000 reads back whole, where an int field would give 705032704.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeColumn);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createTimeColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeColumn);
    }

    @Override
    public void realmSet$updateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.updateTimeColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$labelType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.labelTypeColumn);
    }

    @Override
    public void realmSet$labelType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.labelTypeColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.labelTypeColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$limitDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.limitDescColumn);
    }

    @Override
    public void realmSet$limitDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.limitDescColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.limitDescColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.limitDescColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.limitDescColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$originalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.originalPriceColumn);
    }

    @Override
    public void realmSet$originalPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.originalPriceColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.originalPriceColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$redirectLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redirectLinkColumn);
    }

    @Override
    public void realmSet$redirectLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redirectLinkColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.redirectLinkColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.redirectLinkColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.redirectLinkColumn, value);
            }
        }
    }

    /**
     * Returns the existing schema for "HeadWearInfo" when realmSchema.contains reports it. Otherwise it builds one
     * with the twenty fields in the same order as FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The check is by class name only. An existing "HeadWearInfo" schema is returned without
        // comparing its fields with the twenty listed here.
        if (!realmSchema.contains("HeadWearInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HeadWearInfo");
            // The fifth argument is true for every INTEGER and BOOLEAN field and false for every
            // STRING field. This matches validateTable, which rejects nullable int, long and
            // boolean columns and rejects non-nullable String columns.
            realmObjectSchema.add("headwearId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("headwearName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("effect", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("price", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("renewPrice", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("seq", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("days", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("expireDays", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("status", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("comeFrom", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("enable", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("used", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("createTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("updateTime", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("labelType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("limitDesc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("originalPrice", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("redirectLink", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("HeadWearInfo");
    }

    /**
     * Checks an existing file against this class and returns its column info. Any mismatch throws
     * RealmMigrationNeededException, with sharedRealm.getPath() passed as the first argument. Nothing is
     * returned unless all twenty fields pass.
     */
    public static HeadWearInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table is looked up under "class_HeadWearInfo", the same string getTableName returns.
        // A missing table throws before any column is examined.
        if (!sharedRealm.hasTable("class_HeadWearInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HeadWearInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HeadWearInfo");
        // The count gives three cases. Fewer than 20 always throws, exactly 20 goes straight on,
        // and more than 20 throws unless allowExtraColumns is true, when it is only logged. With
        // 22 columns and allowExtraColumns true, RealmLog.debug reports "expected 20 but was 22"
        // and checking continues.
        final long columnCount = table.getColumnCount();
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        // The map is keyed by column name and covers every column, extra ones included. The checks
        // that follow only ask about the twenty expected names, so the name and type of an extra
        // column are never examined.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the isColumnNullable calls need its indices.
        // This same instance is the return value once every check has passed.
        final HeadWearInfoColumnInfo columnInfo = new HeadWearInfoColumnInfo(sharedRealm.getPath(), table);

        // Throws when table.hasPrimaryKey() is true. The message names the column at table.getPrimaryKey(), so this class
        // expects the table to have no primary key.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field gets three checks in this order: present by name, of the expected
        // RealmFieldType, then nullable or not as its Java type needs. The first failure throws,
        // so a table missing both headwearId and name reports only headwearId.
        if (!columnTypes.containsKey("headwearId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'headwearId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // INTEGER is expected for the int fields and the two long fields alike. The 'int' or
        // 'long' in the message is only the Java type of the field.
        if (columnTypes.get("headwearId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'headwearId' in existing Realm file.");
        }
        // For int, long and boolean fields, a true result from table.isColumnNullable(column) is an error; the
        // message calls this supporting null. Those fields map to Java primitives that cannot hold
        // null.
        if (table.isColumnNullable(columnInfo.headwearIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'headwearId' does support null values in the existing Realm file. Use corresponding boxed type for field 'headwearId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For String fields the nullability test is inverted: a column that is not nullable
        // throws. The setters and insertOrUpdate write null into these columns.
        if (!table.isColumnNullable(columnInfo.nameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("headwearName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'headwearName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headwearName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'headwearName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.headwearNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'headwearName' is required. Either set @Required to field 'headwearName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pic' is required. Either set @Required to field 'pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("effect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'effect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("effect") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'effect' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.effectColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'effect' is required. Either set @Required to field 'effect' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("renewPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'renewPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("renewPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'renewPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.renewPriceColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'renewPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'renewPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("seq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seq") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'seq' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.seqColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seq' does support null values in the existing Realm file. Use corresponding boxed type for field 'seq' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("days")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("days") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'days' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.daysColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'days' does support null values in the existing Realm file. Use corresponding boxed type for field 'days' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expireDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expireDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expireDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'expireDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expireDaysColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expireDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'expireDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comeFrom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comeFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comeFrom") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'comeFrom' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.comeFromColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comeFrom' does support null values in the existing Realm file. Use corresponding boxed type for field 'comeFrom' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("enable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'enable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'enable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enableColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'enable' does support null values in the existing Realm file. Use corresponding boxed type for field 'enable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("used")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'used' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("used") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'used' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usedColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'used' does support null values in the existing Realm file. Use corresponding boxed type for field 'used' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateTimeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("labelType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'labelType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("labelType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'labelType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.labelTypeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'labelType' does support null values in the existing Realm file. Use corresponding boxed type for field 'labelType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("limitDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'limitDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'limitDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.limitDescColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'limitDesc' is required. Either set @Required to field 'limitDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'originalPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.originalPriceColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'originalPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("redirectLink")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'redirectLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("redirectLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'redirectLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.redirectLinkColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'redirectLink' is required. Either set @Required to field 'redirectLink' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this return means all twenty expected fields exist with the right type and
        // nullability, and no primary key is set.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself rather than a copy, in the order the schema adds
     * the fields.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Copies keys present in json onto the object from realm.createObjectInternal. A missing key leaves that field as
     * it was, while an explicit JSON null clears a String field and throws for a primitive one.
     * The update argument is not read anywhere in this method.
     */
    @SuppressWarnings("cast")
    public static HeadWearInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object is created before any key is read. For an empty JSON object {}, the result is
        // a new object whose twenty fields all keep the values they started with. If a later key
        // throws, fields set before it stay set on that object.
        HeadWearInfo obj = realm.createObjectInternal(HeadWearInfo.class, true, excludeFields);
        final HeadWearInfoRealmProxyInterface objProxy = (HeadWearInfoRealmProxyInterface) obj;
        // has() is true for a key that is present with the value null, so isNull is needed to tell
        // an explicit null from a value. A primitive field given null throws
        // IllegalArgumentException instead of being written as 0.
        if (json.has("headwearId")) {
            if (json.isNull("headwearId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headwearId' to null.");
            }
            // getInt throws JSONException when the value cannot be read as an int, for example
            // "abc". The (int) cast adds nothing.
            objProxy.realmSet$headwearId((int) json.getInt("headwearId"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString runs only after isNull is false, and it turns a non-string value into
                // text, so a JSON number 12 is stored as "12".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("headwearName")) {
            if (json.isNull("headwearName")) {
                objProxy.realmSet$headwearName(null);
            } else {
                objProxy.realmSet$headwearName((String) json.getString("headwearName"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                objProxy.realmSet$pic(null);
            } else {
                objProxy.realmSet$pic((String) json.getString("pic"));
            }
        }
        if (json.has("effect")) {
            if (json.isNull("effect")) {
                objProxy.realmSet$effect(null);
            } else {
                objProxy.realmSet$effect((String) json.getString("effect"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            }
            objProxy.realmSet$price((int) json.getInt("price"));
        }
        if (json.has("renewPrice")) {
            if (json.isNull("renewPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewPrice' to null.");
            }
            objProxy.realmSet$renewPrice((int) json.getInt("renewPrice"));
        }
        if (json.has("seq")) {
            if (json.isNull("seq")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seq' to null.");
            }
            objProxy.realmSet$seq((int) json.getInt("seq"));
        }
        if (json.has("days")) {
            if (json.isNull("days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'days' to null.");
            }
            objProxy.realmSet$days((int) json.getInt("days"));
        }
        if (json.has("expireDays")) {
            if (json.isNull("expireDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireDays' to null.");
            }
            objProxy.realmSet$expireDays((int) json.getInt("expireDays"));
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            objProxy.realmSet$status((int) json.getInt("status"));
        }
        if (json.has("comeFrom")) {
            if (json.isNull("comeFrom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comeFrom' to null.");
            }
            objProxy.realmSet$comeFrom((int) json.getInt("comeFrom"));
        }
        if (json.has("enable")) {
            if (json.isNull("enable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
            }
            // getBoolean also accepts the strings "true" and "false", and throws JSONException for
            // anything else, such as the number 1.
            objProxy.realmSet$enable((boolean) json.getBoolean("enable"));
        }
        if (json.has("used")) {
            if (json.isNull("used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
            }
            objProxy.realmSet$used((boolean) json.getBoolean("used"));
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            }
            // getLong is used for createTime and updateTime, so a value beyond int range, such as
            // 5000000000, is kept whole.
            objProxy.realmSet$createTime((long) json.getLong("createTime"));
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            }
            objProxy.realmSet$updateTime((long) json.getLong("updateTime"));
        }
        if (json.has("labelType")) {
            if (json.isNull("labelType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'labelType' to null.");
            }
            objProxy.realmSet$labelType((int) json.getInt("labelType"));
        }
        if (json.has("limitDesc")) {
            if (json.isNull("limitDesc")) {
                objProxy.realmSet$limitDesc(null);
            } else {
                objProxy.realmSet$limitDesc((String) json.getString("limitDesc"));
            }
        }
        if (json.has("originalPrice")) {
            if (json.isNull("originalPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
            }
            objProxy.realmSet$originalPrice((int) json.getInt("originalPrice"));
        }
        if (json.has("redirectLink")) {
            if (json.isNull("redirectLink")) {
                objProxy.realmSet$redirectLink(null);
            } else {
                objProxy.realmSet$redirectLink((String) json.getString("redirectLink"));
            }
        }
        // Returns obj, the object from createObjectInternal, with every present key applied.
        return obj;
    }

    /**
     * Streams one JSON object onto a plain new HeadWearInfo. obj goes to realm.copyToRealm only after
     * endObject succeeds, so an exception part-way never reaches that call. Keys may come in any
     * order. When a key repeats, its last value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static HeadWearInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain HeadWearInfo, not a proxy. The interface cast succeeds only if
        // HeadWearInfo implements HeadWearInfoRealmProxyInterface. Every set in the loop changes
        // only this Java object until copyToRealm at the end.
        final HeadWearInfo obj = new HeadWearInfo();
        final HeadWearInfoRealmProxyInterface objProxy = (HeadWearInfoRealmProxyInterface) obj;
        // beginObject throws unless the next token opens an object, so the reader must be
        // positioned at one object, such as {"headwearId":3,"name":"x"}.
        reader.beginObject();
        // Each pass consumes one name and its value. Because fields are assigned as their keys
        // arrive, {"seq":1,"seq":2} leaves seq at 2.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("headwearId")) {
                // peek inspects the value without consuming it, so a NULL token is caught here,
                // before nextInt, which does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before the throw, so the reader is already past
                    // that value when IllegalArgumentException propagates to the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headwearId' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "7". A value that cannot be
                    // read exactly as an int, such as 1.5, makes it throw NumberFormatException.
                    objProxy.realmSet$headwearId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For String fields the null is consumed and stored as null, and a later
                    // repeat of the same key can still overwrite it.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("headwearName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headwearName(null);
                } else {
                    objProxy.realmSet$headwearName((String) reader.nextString());
                }
            } else if (name.equals("pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pic(null);
                } else {
                    objProxy.realmSet$pic((String) reader.nextString());
                }
            } else if (name.equals("effect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$effect(null);
                } else {
                    objProxy.realmSet$effect((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    objProxy.realmSet$price((int) reader.nextInt());
                }
            } else if (name.equals("renewPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'renewPrice' to null.");
                } else {
                    objProxy.realmSet$renewPrice((int) reader.nextInt());
                }
            } else if (name.equals("seq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seq' to null.");
                } else {
                    objProxy.realmSet$seq((int) reader.nextInt());
                }
            } else if (name.equals("days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'days' to null.");
                } else {
                    objProxy.realmSet$days((int) reader.nextInt());
                }
            } else if (name.equals("expireDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireDays' to null.");
                } else {
                    objProxy.realmSet$expireDays((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("comeFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comeFrom' to null.");
                } else {
                    objProxy.realmSet$comeFrom((int) reader.nextInt());
                }
            } else if (name.equals("enable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
                } else {
                    // nextBoolean needs a literal true or false token. A quoted "true" is rejected
                    // with an exception.
                    objProxy.realmSet$enable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
                } else {
                    objProxy.realmSet$used((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    // nextLong is used for createTime, so values beyond int range are kept.
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    objProxy.realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("labelType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'labelType' to null.");
                } else {
                    objProxy.realmSet$labelType((int) reader.nextInt());
                }
            } else if (name.equals("limitDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$limitDesc(null);
                } else {
                    objProxy.realmSet$limitDesc((String) reader.nextString());
                }
            } else if (name.equals("originalPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
                } else {
                    objProxy.realmSet$originalPrice((int) reader.nextInt());
                }
            } else if (name.equals("redirectLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redirectLink(null);
                } else {
                    objProxy.realmSet$redirectLink((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped along with its whole value, nested objects and arrays
                // included, so extra JSON data does not fail the parse.
                reader.skipValue();
            }
        }
        // The hasNext loop has consumed every name and value, so the reader sits at the closing
        // brace that endObject expects.
        reader.endObject();
        // The method returns whatever copyToRealm returns. obj itself stays a plain object and is
        // not the returned instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object needs copying at all. A proxy from another thread is rejected, and a
     * proxy already in a realm with this realm's path comes back unchanged. A source already in
     * cache returns its earlier copy, and anything else goes to copy.
     */
    public static HeadWearInfo copyOrUpdate(Realm realm, HeadWearInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose proxyState has no realm skips the thread check here and the same-path
            // shortcut below, so it is handled like a plain object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // When the object's own realm and this realm have different threadId values, this
                // throws with the message about other threads. This check runs before the
                // same-file shortcut below.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object whose realm has the same getPath() as this realm is returned as is, with no copy
            // and no cache entry.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache is keyed by the source object. A hit returns the copy made earlier with this same
        // cache, so one source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HeadWearInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new object in realm and copies all twenty fields from newObject through the
     * interface getters and setters. It checks cache itself as well, so a direct call with a
     * source that was already copied still returns the first copy.
     */
    public static HeadWearInfo copy(Realm realm, HeadWearInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HeadWearInfo) cachedRealmObject;
        }

        // The second argument is false here, while createOrUpdateUsingJsonObject passes true to
        // the same call. Both pass an empty exclusion list.
        HeadWearInfo realmObject = realm.createObjectInternal(HeadWearInfo.class, false, Collections.<String>emptyList());
        // The entry goes in before any field is copied, so if a later setter throws, cache still
        // maps the source to the partly filled copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final HeadWearInfoRealmProxyInterface realmObjectSource = (HeadWearInfoRealmProxyInterface) newObject;
        final HeadWearInfoRealmProxyInterface realmObjectCopy = (HeadWearInfoRealmProxyInterface) realmObject;

        // Twenty set calls follow, one per field in FIELD_NAMES order. A String read as null is
        // passed on as null, and the setter turns it into setNull.
        realmObjectCopy.realmSet$headwearId(realmObjectSource.realmGet$headwearId());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$headwearName(realmObjectSource.realmGet$headwearName());
        realmObjectCopy.realmSet$pic(realmObjectSource.realmGet$pic());
        realmObjectCopy.realmSet$effect(realmObjectSource.realmGet$effect());
        realmObjectCopy.realmSet$price(realmObjectSource.realmGet$price());
        realmObjectCopy.realmSet$renewPrice(realmObjectSource.realmGet$renewPrice());
        realmObjectCopy.realmSet$seq(realmObjectSource.realmGet$seq());
        realmObjectCopy.realmSet$days(realmObjectSource.realmGet$days());
        realmObjectCopy.realmSet$expireDays(realmObjectSource.realmGet$expireDays());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$comeFrom(realmObjectSource.realmGet$comeFrom());
        realmObjectCopy.realmSet$enable(realmObjectSource.realmGet$enable());
        realmObjectCopy.realmSet$used(realmObjectSource.realmGet$used());
        realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
        realmObjectCopy.realmSet$updateTime(realmObjectSource.realmGet$updateTime());
        realmObjectCopy.realmSet$labelType(realmObjectSource.realmGet$labelType());
        realmObjectCopy.realmSet$limitDesc(realmObjectSource.realmGet$limitDesc());
        realmObjectCopy.realmSet$originalPrice(realmObjectSource.realmGet$originalPrice());
        realmObjectCopy.realmSet$redirectLink(realmObjectSource.realmGet$redirectLink());
        return realmObject;
    }

    /**
     * Writes one object through the native table calls and returns its row index. An object
     * already held by this realm (same getPath()) returns its current row index, and nothing is written.
     */
    public static long insert(Realm realm, HeadWearInfo object, Map<RealmModel, Long> cache) {
        // Unlike the iterator overload, this same-realm shortcut adds no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column info are fetched on every call, whereas the
        // iterator overload fetches them once for all its objects.
        Table table = realm.getTable(HeadWearInfo.class);
        long tableNativePtr = table.getNativePtr();
        HeadWearInfoColumnInfo columnInfo = (HeadWearInfoColumnInfo) realm.schema.getColumnInfo(HeadWearInfo.class);
        // Adds exactly one row, and its returned index is used for every write that follows. cache
        // is only written in this method, never read, so a second call with the same plain object
        // adds a second row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is recorded before any field is written, so the caller's cache already
        // maps object to rowIndex if a later native call throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.headwearIdColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearId(), false);
        String realmGet$name = ((HeadWearInfoRealmProxyInterface)object).realmGet$name();
        // A null String writes nothing, so that cell keeps whatever value the new empty row
        // started with. insertOrUpdate writes an explicit null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$headwearName = ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearName();
        if (realmGet$headwearName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, realmGet$headwearName, false);
        }
        String realmGet$pic = ((HeadWearInfoRealmProxyInterface)object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColumn, rowIndex, realmGet$pic, false);
        }
        String realmGet$effect = ((HeadWearInfoRealmProxyInterface)object).realmGet$effect();
        if (realmGet$effect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.effectColumn, rowIndex, realmGet$effect, false);
        }
        // Int fields go to nativeSetLong after widening to long, and booleans go to
        // nativeSetBoolean. Each of these calls passes false as its last argument, where the
        // setters' construction-time writes pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.priceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$renewPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$seq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$expireDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.comeFromColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$comeFrom(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$enable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$used(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$updateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$labelType(), false);
        String realmGet$limitDesc = ((HeadWearInfoRealmProxyInterface)object).realmGet$limitDesc();
        if (realmGet$limitDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitDescColumn, rowIndex, realmGet$limitDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$originalPrice(), false);
        String realmGet$redirectLink = ((HeadWearInfoRealmProxyInterface)object).realmGet$redirectLink();
        if (realmGet$redirectLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, realmGet$redirectLink, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The column info and native table pointer are fetched once, then each
     * object gets one new row unless cache already holds it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HeadWearInfo.class);
        long tableNativePtr = table.getNativePtr();
        HeadWearInfoColumnInfo columnInfo = (HeadWearInfoColumnInfo) realm.schema.getColumnInfo(HeadWearInfo.class);
        RealmModel object = null;
        // An empty iterator adds no rows, although the table and column-info lookups have already
        // run.
        while (objects.hasNext()) {
            // Each element is cast to HeadWearInfo. An element of any other model type throws
            // ClassCastException and ends the loop, and rows already added for earlier elements
            // stay in the table.
            object = (HeadWearInfo) objects.next();
            // Objects already in cache are skipped, so a sequence holding the same object twice,
            // such as [a, b, a], adds two rows, not three.
            if(!cache.containsKey(object)) {
                // An object already in this realm adds no row but is cached with its current row
                // index, so a later occurrence of it is skipped by the containsKey check.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.headwearIdColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearId(), false);
                String realmGet$name = ((HeadWearInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                String realmGet$headwearName = ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearName();
                if (realmGet$headwearName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, realmGet$headwearName, false);
                }
                String realmGet$pic = ((HeadWearInfoRealmProxyInterface)object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColumn, rowIndex, realmGet$pic, false);
                }
                String realmGet$effect = ((HeadWearInfoRealmProxyInterface)object).realmGet$effect();
                if (realmGet$effect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.effectColumn, rowIndex, realmGet$effect, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$renewPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seqColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$seq(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$expireDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.comeFromColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$comeFrom(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enableColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$enable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$used(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$updateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$labelType(), false);
                String realmGet$limitDesc = ((HeadWearInfoRealmProxyInterface)object).realmGet$limitDesc();
                if (realmGet$limitDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitDescColumn, rowIndex, realmGet$limitDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$originalPrice(), false);
                String realmGet$redirectLink = ((HeadWearInfoRealmProxyInterface)object).realmGet$redirectLink();
                if (realmGet$redirectLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, realmGet$redirectLink, false);
                }
            }
        }
    }

    /**
     * Follows the single insert step for step: the same-realm shortcut, one new row per call and
     * the cache entry before the field writes. The only difference is that a null String is
     * written with nativeSetNull rather than left at the empty row's starting value.
     */
    public static long insertOrUpdate(Realm realm, HeadWearInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HeadWearInfo.class);
        long tableNativePtr = table.getNativePtr();
        HeadWearInfoColumnInfo columnInfo = (HeadWearInfoColumnInfo) realm.schema.getColumnInfo(HeadWearInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.headwearIdColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearId(), false);
        String realmGet$name = ((HeadWearInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$headwearName = ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearName();
        if (realmGet$headwearName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, realmGet$headwearName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, false);
        }
        String realmGet$pic = ((HeadWearInfoRealmProxyInterface)object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picColumn, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picColumn, rowIndex, false);
        }
        String realmGet$effect = ((HeadWearInfoRealmProxyInterface)object).realmGet$effect();
        if (realmGet$effect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.effectColumn, rowIndex, realmGet$effect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.effectColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$price(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$renewPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$seq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$expireDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.comeFromColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$comeFrom(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$enable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$used(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$updateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$labelType(), false);
        String realmGet$limitDesc = ((HeadWearInfoRealmProxyInterface)object).realmGet$limitDesc();
        if (realmGet$limitDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitDescColumn, rowIndex, realmGet$limitDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limitDescColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$originalPrice(), false);
        String realmGet$redirectLink = ((HeadWearInfoRealmProxyInterface)object).realmGet$redirectLink();
        if (realmGet$redirectLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, realmGet$redirectLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-realm handling as the bulk insert.
     * Only the explicit nativeSetNull writes for null Strings differ.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HeadWearInfo.class);
        long tableNativePtr = table.getNativePtr();
        HeadWearInfoColumnInfo columnInfo = (HeadWearInfoColumnInfo) realm.schema.getColumnInfo(HeadWearInfo.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (HeadWearInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.headwearIdColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearId(), false);
                String realmGet$name = ((HeadWearInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$headwearName = ((HeadWearInfoRealmProxyInterface)object).realmGet$headwearName();
                if (realmGet$headwearName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, realmGet$headwearName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headwearNameColumn, rowIndex, false);
                }
                String realmGet$pic = ((HeadWearInfoRealmProxyInterface)object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picColumn, rowIndex, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picColumn, rowIndex, false);
                }
                String realmGet$effect = ((HeadWearInfoRealmProxyInterface)object).realmGet$effect();
                if (realmGet$effect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.effectColumn, rowIndex, realmGet$effect, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.effectColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$price(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$renewPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seqColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$seq(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$expireDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.comeFromColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$comeFrom(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enableColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$enable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$used(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$updateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$labelType(), false);
                String realmGet$limitDesc = ((HeadWearInfoRealmProxyInterface)object).realmGet$limitDesc();
                if (realmGet$limitDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitDescColumn, rowIndex, realmGet$limitDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limitDescColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceColumn, rowIndex, ((HeadWearInfoRealmProxyInterface)object).realmGet$originalPrice(), false);
                String realmGet$redirectLink = ((HeadWearInfoRealmProxyInterface)object).realmGet$redirectLink();
                if (realmGet$redirectLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, realmGet$redirectLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.redirectLinkColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain HeadWearInfo holding the current values of realmObject. This class has no
     * link fields, so the depth arguments only decide whether a copy is made at all and when a
     * cached copy is refilled.
     */
    public static HeadWearInfo createDetachedCopy(HeadWearInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth gives null rather than an object: with maxDepth 0, a call at
        // depth 0 copies and a call at depth 1 returns null. A null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HeadWearInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HeadWearInfo)cachedObject.object;
            }
            // Reached at a smaller depth than before, the same plain instance is refilled and
            // minDepth is lowered. For example, a copy first made at depth 3 and met again at
            // depth 1 gets minDepth 1, and a later visit at depth 2 returns it untouched.
            unmanagedObject = (HeadWearInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On a first visit the new plain object goes into cache with this depth before its
            // fields are filled.
            unmanagedObject = new HeadWearInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        HeadWearInfoRealmProxyInterface unmanagedCopy = (HeadWearInfoRealmProxyInterface) unmanagedObject;
        HeadWearInfoRealmProxyInterface realmSource = (HeadWearInfoRealmProxyInterface) realmObject;
        // When realmObject is a proxy, each of these twenty reads runs its own checkIfValid.
        unmanagedCopy.realmSet$headwearId(realmSource.realmGet$headwearId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$headwearName(realmSource.realmGet$headwearName());
        unmanagedCopy.realmSet$pic(realmSource.realmGet$pic());
        unmanagedCopy.realmSet$effect(realmSource.realmGet$effect());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$renewPrice(realmSource.realmGet$renewPrice());
        unmanagedCopy.realmSet$seq(realmSource.realmGet$seq());
        unmanagedCopy.realmSet$days(realmSource.realmGet$days());
        unmanagedCopy.realmSet$expireDays(realmSource.realmGet$expireDays());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$comeFrom(realmSource.realmGet$comeFrom());
        unmanagedCopy.realmSet$enable(realmSource.realmGet$enable());
        unmanagedCopy.realmSet$used(realmSource.realmGet$used());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$labelType(realmSource.realmGet$labelType());
        unmanagedCopy.realmSet$limitDesc(realmSource.realmGet$limitDesc());
        unmanagedCopy.realmSet$originalPrice(realmSource.realmGet$originalPrice());
        unmanagedCopy.realmSet$redirectLink(realmSource.realmGet$redirectLink());

        return unmanagedObject;
    }

    /**
     * Builds a one-line summary from every field, read through the accessors. An object that
     * RealmObject.isValid rejects prints "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like HeadWearInfo =
        // [{headwearId:7},{name:null},...,{redirectLink:null}]. String fields print the text null
        // when unset, and booleans print true or false.
        StringBuilder stringBuilder = new StringBuilder("HeadWearInfo = [");
        stringBuilder.append("{headwearId:");
        stringBuilder.append(realmGet$headwearId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each String field's getter runs twice, once for the null test and once for the append,
        // and each run does its own validity check.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headwearName:");
        stringBuilder.append(realmGet$headwearName() != null ? realmGet$headwearName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$pic() != null ? realmGet$pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{effect:");
        stringBuilder.append(realmGet$effect() != null ? realmGet$effect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{renewPrice:");
        stringBuilder.append(realmGet$renewPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seq:");
        stringBuilder.append(realmGet$seq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{days:");
        stringBuilder.append(realmGet$days());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireDays:");
        stringBuilder.append(realmGet$expireDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comeFrom:");
        stringBuilder.append(realmGet$comeFrom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable:");
        stringBuilder.append(realmGet$enable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelType:");
        stringBuilder.append(realmGet$labelType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limitDesc:");
        stringBuilder.append(realmGet$limitDesc() != null ? realmGet$limitDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPrice:");
        stringBuilder.append(realmGet$originalPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectLink:");
        stringBuilder.append(realmGet$redirectLink() != null ? realmGet$redirectLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as is, which is null until realm$injectObjectContext has run. copyOrUpdate
     * and the insert helpers read the realm and row from it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the three values equals compares, the realm path, table name and row index, so
     * equal proxies hash alike. The row's field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each step multiplies the running result by 31 before adding the next term, so the order
        // path, table, row affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits by XORing its two halves. For rowIndex
        // 4294967298 (2^32 + 2), the halves are 1 and 2, and 2 ^ 1 gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain HeadWearInfo, or any other subclass, never equals a
        // proxy, even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        HeadWearInfoRealmProxy aHeadWearInfo = (HeadWearInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHeadWearInfo.proxyState.getRealm$realm().getPath();
        // The comparison is null-safe: two null paths count as equal, while a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHeadWearInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table but a different row index means a different object, even if
        // both rows hold identical values.
        if (proxyState.getRow$realm().getIndex() != aHeadWearInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same string validateTable passes to hasTable and getTable.
     */
    public static String getTableName() {
        return "class_HeadWearInfo";
    }
}
