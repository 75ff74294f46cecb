/*
 * Keeps CarInfo data in a row of the class_CarInfo table. Every realmGet$ and realmSet$ override
 * reads or writes that row through the column indexes held in CarInfoColumnInfo. A proxy gets its
 * Realm, row and column info from BaseRealm.objectContext in realm$injectObjectContext, and its
 * accessors need that state to be present. Static helpers cover the other stages.
 * createRealmObjectSchema and validateTable declare or check the 18 columns. The JSON methods,
 * copyOrUpdate/copy, insert and insertOrUpdate bring data in, and createDetachedCopy copies it
 * back out to a plain CarInfo. Each of these helpers walks the fields in the order FIELD_NAMES
 * lists them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import io.realm.exceptions.RealmMigrationNeededException;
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
 * Subclasses CarInfo, so code that holds a CarInfo reference reads and writes the database row
 * through the overridden accessors. The static helpers below cast proxies to
 * CarInfoRealmProxyInterface to reach those accessors. In createUsingJsonStream and
 * createDetachedCopy they cast plain CarInfo objects made with new in the same way.
 * RealmObjectProxy supplies realmGet$proxyState, which the helpers use to tell a managed object
 * from an unmanaged one.
 */
public class CarInfoRealmProxy extends CarInfo
    implements CarInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index for each field in this object's table, taken from the object context
     * when the proxy is injected. Every accessor picks one index field from it to address a cell
     * in the row. It stays null until realm$injectObjectContext has run.
     */
    private CarInfoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded fields for this
     * instance. Its null test in realm$injectObjectContext makes sure it is filled only once.
     */
    private ProxyState<CarInfo> proxyState;
    /**
     * Lists the 18 persisted field names in the same order that createRealmObjectSchema declares
     * the columns. getFieldNames returns this list, and it is wrapped so that callers who share
     * the static list cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are collected in a local list and published only once, through the
        // unmodifiable wrapper at the end. When you add a field, add its name here in the same
        // position as its add call in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("carId");
        fieldNames.add("name");
        fieldNames.add("pic");
        fieldNames.add("effect");
        fieldNames.add("renewPrice");
        fieldNames.add("price");
        fieldNames.add("isGive");
        fieldNames.add("using");
        fieldNames.add("remainingDay");
        fieldNames.add("days");
        fieldNames.add("nobleId");
        fieldNames.add("expireDays");
        fieldNames.add("limitType");
        fieldNames.add("labelType");
        fieldNames.add("limitDesc");
        fieldNames.add("originalPrice");
        fieldNames.add("redirectLink");
        fieldNames.add("status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm can create a proxy. proxyState must already be
     * non-null when this body runs, or the call throws NullPointerException;
     * realm$injectObjectContext is the only method here that assigns it. Once construction is
     * marked finished, every setter takes its direct-write branch instead of the
     * under-construction branch.
     */
    CarInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's BaseRealm.objectContext into this proxy: its column info, and a
     * new ProxyState holding the realm, row, default-value flag and excluded fields. The early
     * return makes a second call do nothing, so the first context stays in place even if
     * objectContext has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for CarInfo. Column info for another model class
        // would throw ClassCastException here.
        this.columnInfo = (CarInfoColumnInfo) context.getColumnInfo();
        // Every getter and setter reads its row through this ProxyState. The accept-default-value
        // flag copied below decides whether setters that are called during construction reach the
        // table at all.
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the INTEGER cell. The column holds a long,
     * so the (int) cast keeps only the low 32 bits. For example, a stored 4294967297 comes back as
     * 1.
     */
    @Override
    public int realmGet$carId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.carIdIndex);
    }

    /**
     * The int parameter is widened to long for setLong, so 7 is stored as 7L. Together with the
     * narrowing in realmGet$carId, any int value comes back unchanged.
     */
    @Override
    public void realmSet$carId(int value) {
        // A setter has two write paths. When proxyState.isUnderConstruction() is true, the value goes to the row's
        // table with a trailing true, but only when proxyState.getAcceptDefaultValue$realm() is also true. If getAcceptDefaultValue$realm() is false,
        // the value is dropped without any error. When isUnderConstruction() is false, proxyState.getRealm$realm().checkIfValid() is called
        // first, as every getter also does, and then the row is written directly. All 18 setters
        // follow this same shape, so a change to one path has to be repeated in each.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.carIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.carIdIndex, value);
        }
    }

    /**
     * String columns are declared nullable in createRealmObjectSchema, so this getter can return
     * null, and callers must handle that.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * String setters extend the shared setter shape with a null branch: in both the construction
     * path and the direct path, null goes through setNull instead of setString. This is how a JSON
     * null for name ends up as a null cell instead of failing.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads pic with the same validity check and the same possible null result as realmGet$name.
     */
    @Override
    public String realmGet$pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.picIndex);
    }

    /**
     * Same null split as realmSet$name. Passing null clears the cell through setNull; it does not
     * store an empty string.
     */
    @Override
    public void realmSet$pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.picIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.picIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.picIndex, value);
            }
        }
    }

    /**
     * Reads the nullable effect string after the usual validity check.
     */
    @Override
    public String realmGet$effect() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.effectIndex);
    }

    /**
     * Same two paths and null handling as the other String setters. During construction the write
     * happens only when default values are accepted.
     */
    @Override
    public void realmSet$effect(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.effectIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.effectIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.effectIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.effectIndex, value);
            }
        }
    }

    /**
     * renewPrice is one of the two long fields, so no narrowing cast is applied, unlike the int
     * getters. The full 64-bit value stored in the INTEGER column is returned.
     */
    @Override
    public long realmGet$renewPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.renewPriceIndex);
    }

    /**
     * Passes the long straight to setLong. The int setters use the same setLong after widening,
     * which is why long and int fields share the INTEGER column type.
     */
    @Override
    public void realmSet$renewPrice(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.renewPriceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.renewPriceIndex, value);
        }
    }

    /**
     * Returns the full long value of price, with no narrowing cast.
     */
    @Override
    public long realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.priceIndex);
    }

    /**
     * Writes price through setLong in either path. No range check is applied, so any long,
     * negative values included, is stored as given.
     */
    @Override
    public void realmSet$price(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.priceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.priceIndex, value);
        }
    }

    /**
     * isGive is the only boolean field. It is stored in a BOOLEAN column and read with getBoolean,
     * which is why validateTable checks it against BOOLEAN rather than INTEGER.
     */
    @Override
    public boolean realmGet$isGive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isGiveIndex);
    }

    /**
     * Uses setBoolean on both paths. The construction path also passes the trailing true, as the
     * other setters do.
     */
    @Override
    public void realmSet$isGive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isGiveIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isGiveIndex, value);
        }
    }

    /**
     * Read as a long and narrowed to int, like the other int fields. The setter widens the value
     * again with setLong, so an int round-trips unchanged: -1 is stored as -1L and read back as
     * -1.
     */
    @Override
    public int realmGet$using() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.usingIndex);
    }

    /**
     * Same shape as realmSet$carId, writing to the using column index.
     */
    @Override
    public void realmSet$using(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.usingIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.usingIndex, value);
        }
    }

    /**
     * checkIfValid runs before the row is read, so an unusable Realm is reported before getLong
     * touches the row.
     */
    @Override
    public int realmGet$remainingDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remainingDayIndex);
    }

    /**
     * When the object is under construction and default values are not accepted, this call writes
     * nothing and the row keeps the value it already held.
     */
    @Override
    public void realmSet$remainingDay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.remainingDayIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.remainingDayIndex, value);
        }
    }

    /**
     * Narrowing read of days from its INTEGER column.
     */
    @Override
    public int realmGet$days() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.daysIndex);
    }

    /**
     * Writes days with setLong after widening the int.
     */
    @Override
    public void realmSet$days(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.daysIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.daysIndex, value);
        }
    }

    /**
     * nobleId is stored in an INTEGER column and returned as an int, so values outside the int
     * range written by other means would wrap on read.
     */
    @Override
    public int realmGet$nobleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nobleIdIndex);
    }

    /**
     * Same two-path write as the other int setters, targeting nobleIdIndex.
     */
    @Override
    public void realmSet$nobleId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.nobleIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.nobleIdIndex, value);
        }
    }

    /**
     * Narrowing read of expireDays, like the other int getters.
     */
    @Override
    public int realmGet$expireDays() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expireDaysIndex);
    }

    /**
     * Writes expireDays. Only the construction path depends on the accept-default-value flag.
     */
    @Override
    public void realmSet$expireDays(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.expireDaysIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.expireDaysIndex, value);
        }
    }

    /**
     * limitType is read as an int after the validity check.
     */
    @Override
    public int realmGet$limitType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.limitTypeIndex);
    }

    /**
     * Stores limitType widened to long through setLong.
     */
    @Override
    public void realmSet$limitType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.limitTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.limitTypeIndex, value);
        }
    }

    /**
     * labelType is read as an int after the validity check.
     */
    @Override
    public int realmGet$labelType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.labelTypeIndex);
    }

    /**
     * Stores labelType through setLong on either path.
     */
    @Override
    public void realmSet$labelType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.labelTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.labelTypeIndex, value);
        }
    }

    /**
     * limitDesc is nullable like the other String fields, so callers can get null here.
     */
    @Override
    public String realmGet$limitDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.limitDescIndex);
    }

    /**
     * Null goes to setNull and any other value to setString, on both the construction path and the
     * direct path.
     */
    @Override
    public void realmSet$limitDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.limitDescIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.limitDescIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.limitDescIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.limitDescIndex, value);
            }
        }
    }

    /**
     * originalPrice is an int field, unlike price and renewPrice, which are longs. Its stored long
     * is narrowed on read.
     */
    @Override
    public int realmGet$originalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.originalPriceIndex);
    }

    /**
     * Widens the int to long for setLong, as the other int setters do.
     */
    @Override
    public void realmSet$originalPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.originalPriceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.originalPriceIndex, value);
        }
    }

    /**
     * redirectLink is nullable, and the getter returns the cell as read.
     */
    @Override
    public String realmGet$redirectLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redirectLinkIndex);
    }

    /**
     * Null handling matches the other String setters, so clearing the link is done by passing
     * null.
     */
    @Override
    public void realmSet$redirectLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.redirectLinkIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.redirectLinkIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.redirectLinkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.redirectLinkIndex, value);
            }
        }
    }

    /**
     * status is the last field in FIELD_NAMES and is read with the same narrowing cast.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status through setLong after the usual path choice.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * If realmSchema.contains reports "CarInfo" as present, the entry from realmSchema.get is returned
     * unchanged. Field edits here then reach only a schema that does not yet have the class. The
     * last flag is true for every primitive field and false for every String, which is the same
     * split validateTable enforces on nullability.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CarInfo")) {
            // Creates the class under the schema name "CarInfo". validateTable and getTableName
            // use the table name "class_CarInfo" for this same class.
            RealmObjectSchema realmObjectSchema = realmSchema.create("CarInfo");
            // Declares the fields in FIELD_NAMES order. A new field needs an add call here, a name
            // in FIELD_NAMES, an index in CarInfoColumnInfo and a set of checks in validateTable,
            // so that the four stay consistent.
            realmObjectSchema.add("carId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("effect", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("renewPrice", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("price", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("isGive", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("using", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("remainingDay", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("days", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("nobleId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("expireDays", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("limitType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("labelType", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("limitDesc", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("originalPrice", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("redirectLink", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("status", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("CarInfo");
    }

    /**
     * Checks an existing table against the 18 fields this proxy expects and returns the resolved
     * column indexes when every check passes. Every failure throws RealmMigrationNeededException
     * carrying the Realm's path. allowExtraColumns relaxes only the column count; all 18 named
     * fields must still be present with the right type and nullability.
     */
    public static CarInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Without the table nothing else can be checked, so its presence is tested before any
        // column is read.
        if (!sharedRealm.hasTable("class_CarInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CarInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CarInfo");
        final long columnCount = table.getColumnCount();
        // Worked cases: 17 columns always throws. 19 columns throws when allowExtraColumns is
        // false and only logs a debug line when it is true. Exactly 18 skips this block.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Maps each existing column name, extra columns included, to its type, so that every field
        // check below is a lookup instead of a scan of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves every field's index through getValidColumnIndex before any per-field check
        // runs. The nullability checks below read these indexes.
        final CarInfoColumnInfo columnInfo = new CarInfoColumnInfo(sharedRealm.getPath(), table);

        // A table for which table.hasPrimaryKey() is true is refused before any field is checked. The message
        // names the column found at table.getPrimaryKey().
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field goes through three checks in this order: the column exists, its type matches,
        // and its nullability matches the Java type. For the primitive fields table.isColumnNullable(index) must
        // be false, and for the String fields it must be true. The first failing check throws, so
        // only one mismatch is reported per call, even when several fields differ.
        if (!columnTypes.containsKey("carId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // containsKey has already ruled out a missing key, so a mismatch here means the column
        // exists with another type.
        if (columnTypes.get("carId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'carId' in existing Realm file.");
        }
        // A nullable INTEGER column cannot feed the primitive int getter, so it is refused.
        if (table.isColumnNullable(columnInfo.carIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carId' does support null values in the existing Realm file. Use corresponding boxed type for field 'carId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For String fields the test is inverted compared with the primitive fields: here the
        // check throws when table.isColumnNullable(index) is false.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.picIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pic' is required. Either set @Required to field 'pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("effect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'effect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("effect") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'effect' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.effectIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'effect' is required. Either set @Required to field 'effect' or migrate using RealmObjectSchema.setNullable().");
        }
        // renewPrice and price are long in Java but share the INTEGER column type with the int
        // fields. The word 'long' in the message only describes the Java side.
        if (!columnTypes.containsKey("renewPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'renewPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("renewPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'renewPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.renewPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'renewPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'renewPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isGive")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isGive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // isGive is the only field compared with BOOLEAN; every other primitive field is compared
        // with INTEGER.
        if (columnTypes.get("isGive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isGive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isGiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isGive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isGive' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("using")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'using' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("using") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'using' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'using' does support null values in the existing Realm file. Use corresponding boxed type for field 'using' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remainingDay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remainingDay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remainingDay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'remainingDay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remainingDayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remainingDay' does support null values in the existing Realm file. Use corresponding boxed type for field 'remainingDay' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("days")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("days") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'days' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.daysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'days' does support null values in the existing Realm file. Use corresponding boxed type for field 'days' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nobleId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nobleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nobleId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'nobleId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nobleIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nobleId' does support null values in the existing Realm file. Use corresponding boxed type for field 'nobleId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expireDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expireDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expireDays") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'expireDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expireDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expireDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'expireDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("limitType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'limitType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'limitType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.limitTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'limitType' does support null values in the existing Realm file. Use corresponding boxed type for field 'limitType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("labelType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'labelType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("labelType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'labelType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.labelTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'labelType' does support null values in the existing Realm file. Use corresponding boxed type for field 'labelType' or migrate using RealmObjectSchema.setNullable().");
        }
        // limitDesc gets the String checks: the type must be STRING, and the column must allow
        // null.
        if (!columnTypes.containsKey("limitDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'limitDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'limitDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.limitDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'limitDesc' is required. Either set @Required to field 'limitDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalPrice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'originalPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.originalPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'originalPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("redirectLink")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'redirectLink' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("redirectLink") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'redirectLink' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.redirectLinkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'redirectLink' is required. Either set @Required to field 'redirectLink' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed. The returned object is the same one whose
        // indexes were used for the nullability checks.
        return columnInfo;
    }

    /**
     * Returns the name that validateTable looks up. The "class_" prefix belongs to the table name,
     * not to the schema class name "CarInfo".
     */
    public static String getTableName() {
        return "class_CarInfo";
    }

    /**
     * Returns the shared unmodifiable list itself. Any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates the managed object first, then sets each field whose key is present in json. A key
     * that is absent leaves that column with whatever the creation gave it. Keys are checked in
     * FIELD_NAMES order.
     */
    public static CarInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list passes no field names to createObjectInternal for exclusion.
        final List<String> excludeFields = Collections.emptyList();
        CarInfo obj = realm.createObjectInternal(CarInfo.class, true, excludeFields);
        // For a primitive field, a key that is present with a JSON null throws
        // IllegalArgumentException, while an absent key is skipped. When an exception is thrown,
        // the fields checked before the failing key have already been written to the new object.
        if (json.has("carId")) {
            if (json.isNull("carId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'carId' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$carId(json.getInt("carId"));
            }
        }
        // String fields accept a JSON null and pass it on as null, so the setter's setNull branch
        // clears the cell.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CarInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$name(json.getString("name"));
            }
        }
        if (json.has("pic")) {
            if (json.isNull("pic")) {
                ((CarInfoRealmProxyInterface) obj).realmSet$pic(null);
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$pic(json.getString("pic"));
            }
        }
        if (json.has("effect")) {
            if (json.isNull("effect")) {
                ((CarInfoRealmProxyInterface) obj).realmSet$effect(null);
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$effect(json.getString("effect"));
            }
        }
        // renewPrice and price are read with getLong so the full long range is kept. The int
        // fields use getInt.
        if (json.has("renewPrice")) {
            if (json.isNull("renewPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewPrice' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$renewPrice(json.getLong("renewPrice"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$price(json.getLong("price"));
            }
        }
        // A value that getBoolean cannot convert throws JSONException, which leaves this method
        // through its throws clause.
        if (json.has("isGive")) {
            if (json.isNull("isGive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGive' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$isGive(json.getBoolean("isGive"));
            }
        }
        if (json.has("using")) {
            if (json.isNull("using")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'using' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$using(json.getInt("using"));
            }
        }
        if (json.has("remainingDay")) {
            if (json.isNull("remainingDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remainingDay' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$remainingDay(json.getInt("remainingDay"));
            }
        }
        if (json.has("days")) {
            if (json.isNull("days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'days' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$days(json.getInt("days"));
            }
        }
        if (json.has("nobleId")) {
            if (json.isNull("nobleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nobleId' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$nobleId(json.getInt("nobleId"));
            }
        }
        if (json.has("expireDays")) {
            if (json.isNull("expireDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireDays' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$expireDays(json.getInt("expireDays"));
            }
        }
        if (json.has("limitType")) {
            if (json.isNull("limitType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limitType' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$limitType(json.getInt("limitType"));
            }
        }
        if (json.has("labelType")) {
            if (json.isNull("labelType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'labelType' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$labelType(json.getInt("labelType"));
            }
        }
        // Same null-to-null mapping as the other String fields.
        if (json.has("limitDesc")) {
            if (json.isNull("limitDesc")) {
                ((CarInfoRealmProxyInterface) obj).realmSet$limitDesc(null);
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$limitDesc(json.getString("limitDesc"));
            }
        }
        if (json.has("originalPrice")) {
            if (json.isNull("originalPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$originalPrice(json.getInt("originalPrice"));
            }
        }
        if (json.has("redirectLink")) {
            if (json.isNull("redirectLink")) {
                ((CarInfoRealmProxyInterface) obj).realmSet$redirectLink(null);
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$redirectLink(json.getString("redirectLink"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((CarInfoRealmProxyInterface) obj).realmSet$status(json.getInt("status"));
            }
        }
        // Returns the managed object created at the start, not a copy of it.
        return obj;
    }

    /**
     * Builds a plain new CarInfo from the stream and passes it to realm.copyToRealm only after the whole
     * object has been read. If any field throws, realm.copyToRealm is never reached. Keys are matched
     * exactly, and a repeated key is applied again, so its last value wins.
     */
    @TargetApi(11)
    public static CarInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain CarInfo made with new, so nothing is written to the Realm until
        // copyToRealm runs at the end.
        final CarInfo obj = new CarInfo();
        // The reader must be positioned at the start of a JSON object. The loop then handles one
        // name and value pair per pass.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("carId")) {
                // The null value is consumed before the exception is thrown, so the reader has
                // moved past this pair even though the object is abandoned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'carId' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$carId(reader.nextInt());
                }
            } else if (name.equals("name")) {
                // skipValue consumes the null token. Without it, the next nextName call would meet
                // a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$name(reader.nextString());
                }
            } else if (name.equals("pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarInfoRealmProxyInterface) obj).realmSet$pic(null);
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$pic(reader.nextString());
                }
            } else if (name.equals("effect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarInfoRealmProxyInterface) obj).realmSet$effect(null);
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$effect(reader.nextString());
                }
            } else if (name.equals("renewPrice")) {
                // The long fields use nextLong. The int fields use nextInt, which fails with
                // NumberFormatException for a number outside the int range, for example
                // 3000000000.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'renewPrice' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$renewPrice(reader.nextLong());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$price(reader.nextLong());
                }
            } else if (name.equals("isGive")) {
                // nextBoolean accepts only a boolean token here. A string "true" is not converted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGive' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$isGive(reader.nextBoolean());
                }
            } else if (name.equals("using")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'using' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$using(reader.nextInt());
                }
            } else if (name.equals("remainingDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remainingDay' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$remainingDay(reader.nextInt());
                }
            } else if (name.equals("days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'days' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$days(reader.nextInt());
                }
            } else if (name.equals("nobleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nobleId' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$nobleId(reader.nextInt());
                }
            } else if (name.equals("expireDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireDays' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$expireDays(reader.nextInt());
                }
            } else if (name.equals("limitType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limitType' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$limitType(reader.nextInt());
                }
            } else if (name.equals("labelType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'labelType' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$labelType(reader.nextInt());
                }
            } else if (name.equals("limitDesc")) {
                // The String fields use nextString. A JSON null is turned into a null field value
                // instead of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarInfoRealmProxyInterface) obj).realmSet$limitDesc(null);
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$limitDesc(reader.nextString());
                }
            } else if (name.equals("originalPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originalPrice' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$originalPrice(reader.nextInt());
                }
            } else if (name.equals("redirectLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarInfoRealmProxyInterface) obj).realmSet$redirectLink(null);
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$redirectLink(reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((CarInfoRealmProxyInterface) obj).realmSet$status(reader.nextInt());
                }
            } else {
                // An unknown key has its whole value skipped, nested objects and arrays included,
                // so extra properties in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows it in an
        // enclosing array or object.
        reader.endObject();
        // copyToRealm produces the managed object, and its result is returned instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CarInfo for object in this Realm. That is the object itself when it
     * already belongs to a Realm with the same path, the entry already in cache when the object
     * was copied earlier in the same operation, and a new copy otherwise.
     */
    public static CarInfo copyOrUpdate(Realm realm, CarInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already bound to a Realm on another thread is refused. This check runs before
        // the same-getPath() check below, so such an object is never handed back as it is, even when
        // both Realms report equal getPath() values.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // An object whose Realm reports the same getPath() as this one is returned unchanged instead of
        // being copied again.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed copy, so an object reached twice during one
        // operation is copied only once.
        RealmModel realmModel = cache.get(object);
        return realmModel != null ? (CarInfo) realmModel
                                  : copy(realm, object, update, cache);
    }

    /**
     * Copies every field onto the object from realm.createObjectInternal. No thread or same-Realm check is done here;
     * copyOrUpdate does those before calling in. A cached copy is returned as it is, without
     * refreshing its fields.
     */
    public static CarInfo copy(Realm realm, CarInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here, so that a caller who calls copy directly also gets the existing
        // copy.
        RealmModel realmModel = cache.get(newObject);
        if (realmModel != null) {
            return (CarInfo) realmModel;
        }

        CarInfo realmObject = realm.createObjectInternal(CarInfo.class, false, Collections.emptyList());
        // The new copy is registered in cache before its fields are set. A lookup for newObject
        // made while the fields are being copied already finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Both sides are accessed through the interface. For a proxy source, each getter below
        // runs its own checkIfValid.
        CarInfoRealmProxyInterface realmObjectSource = (CarInfoRealmProxyInterface) newObject;
        CarInfoRealmProxyInterface realmObjectCopy = (CarInfoRealmProxyInterface) realmObject;
        // Fields are copied in FIELD_NAMES order. A null String in the source reaches the copy
        // through the setter's null branch.
        realmObjectCopy.realmSet$carId(realmObjectSource.realmGet$carId());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$pic(realmObjectSource.realmGet$pic());
        realmObjectCopy.realmSet$effect(realmObjectSource.realmGet$effect());
        realmObjectCopy.realmSet$renewPrice(realmObjectSource.realmGet$renewPrice());
        realmObjectCopy.realmSet$price(realmObjectSource.realmGet$price());
        realmObjectCopy.realmSet$isGive(realmObjectSource.realmGet$isGive());
        realmObjectCopy.realmSet$using(realmObjectSource.realmGet$using());
        realmObjectCopy.realmSet$remainingDay(realmObjectSource.realmGet$remainingDay());
        realmObjectCopy.realmSet$days(realmObjectSource.realmGet$days());
        realmObjectCopy.realmSet$nobleId(realmObjectSource.realmGet$nobleId());
        realmObjectCopy.realmSet$expireDays(realmObjectSource.realmGet$expireDays());
        realmObjectCopy.realmSet$limitType(realmObjectSource.realmGet$limitType());
        realmObjectCopy.realmSet$labelType(realmObjectSource.realmGet$labelType());
        realmObjectCopy.realmSet$limitDesc(realmObjectSource.realmGet$limitDesc());
        realmObjectCopy.realmSet$originalPrice(realmObjectSource.realmGet$originalPrice());
        realmObjectCopy.realmSet$redirectLink(realmObjectSource.realmGet$redirectLink());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        return realmObject;
    }

    /**
     * Appends object as a new row and returns that row's index. An object already managed by a
     * Realm with the same path is not written again. A null String is skipped instead of written,
     * while every primitive field is always written.
     */
    public static long insert(Realm realm, CarInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row index. No row is added, and cache is not updated on this
            // path.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and the column info are fetched once and used by every native setter
        // below.
        Table table = realm.getTable(CarInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarInfoColumnInfo columnInfo = (CarInfoColumnInfo) realm.schema.getColumnInfo(CarInfo.class);
        // Appends exactly one empty row. Every native set that follows writes into this rowIndex.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The object is cached as soon as its row exists, before any value is written.
        cache.put(object, rowIndex);
        // Every native setter here passes false as its last argument, while the proxy setters on
        // their construction path pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.carIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$carId(), false);

        String realmGet$name = ((CarInfoRealmProxyInterface) object).realmGet$name();
        // Only a non-null String is written. A null leaves the new row's cell as it was created,
        // whereas insertOrUpdate calls nativeSetNull in that case.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$pic = ((CarInfoRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picIndex, rowIndex, realmGet$pic, false);
        }

        String realmGet$effect = ((CarInfoRealmProxyInterface) object).realmGet$effect();
        if (realmGet$effect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.effectIndex, rowIndex, realmGet$effect, false);
        }
        // Primitive fields have no null state, so they are written unconditionally, zeros and
        // false included.
        Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$renewPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$price(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGiveIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$isGive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$using(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainingDayIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$remainingDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.nobleIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$nobleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$expireDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$limitType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$labelType(), false);

        String realmGet$limitDesc = ((CarInfoRealmProxyInterface) object).realmGet$limitDesc();
        if (realmGet$limitDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitDescIndex, rowIndex, realmGet$limitDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$originalPrice(), false);

        String realmGet$redirectLink = ((CarInfoRealmProxyInterface) object).realmGet$redirectLink();
        if (realmGet$redirectLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, realmGet$redirectLink, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer and column info are looked up once for the whole
     * iterator. An object already in cache is skipped, so a repeated element produces only one
     * row. An object managed by a Realm with the same path is cached with its existing row index,
     * and no new row is made for it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CarInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarInfoColumnInfo columnInfo = (CarInfoColumnInfo) realm.schema.getColumnInfo(CarInfo.class);
        CarInfo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (CarInfo)objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached, so a later occurrence of the same object
                    // fails the containsKey test. continue skips the row creation below.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One row per new object, appended in iterator order.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.carIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$carId(), false);

                // As in the single-object insert, a null String is skipped and not written.
                String realmGet$name = ((CarInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }

                String realmGet$pic = ((CarInfoRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picIndex, rowIndex, realmGet$pic, false);
                }

                String realmGet$effect = ((CarInfoRealmProxyInterface) object).realmGet$effect();
                if (realmGet$effect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.effectIndex, rowIndex, realmGet$effect, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$renewPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$price(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGiveIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$isGive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usingIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$using(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainingDayIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$remainingDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.nobleIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$nobleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$expireDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.limitTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$limitType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$labelType(), false);

                String realmGet$limitDesc = ((CarInfoRealmProxyInterface) object).realmGet$limitDesc();
                if (realmGet$limitDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitDescIndex, rowIndex, realmGet$limitDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$originalPrice(), false);

                String realmGet$redirectLink = ((CarInfoRealmProxyInterface) object).realmGet$redirectLink();
                if (realmGet$redirectLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, realmGet$redirectLink, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Same steps as the single-object insert, except that a null String is written as an explicit
     * null with nativeSetNull instead of being skipped. Each field of the new row is therefore set
     * from the object. A row is appended whenever the object is not already managed by a Realm
     * with the same path.
     */
    public static long insertOrUpdate(Realm realm, CarInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the row the object already has, without adding a row or touching cache.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CarInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarInfoColumnInfo columnInfo = (CarInfoColumnInfo) realm.schema.getColumnInfo(CarInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // As in insert, the new row index is cached before any value is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.carIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$carId(), false);

        String realmGet$name = ((CarInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writes an explicit null, so the cell holds null rather than the value the empty row
            // started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$pic = ((CarInfoRealmProxyInterface) object).realmGet$pic();
        if (realmGet$pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picIndex, rowIndex, realmGet$pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picIndex, rowIndex, false);
        }

        String realmGet$effect = ((CarInfoRealmProxyInterface) object).realmGet$effect();
        if (realmGet$effect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.effectIndex, rowIndex, realmGet$effect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.effectIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$renewPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$price(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGiveIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$isGive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$using(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainingDayIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$remainingDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.daysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.nobleIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$nobleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$expireDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$limitType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$labelType(), false);

        String realmGet$limitDesc = ((CarInfoRealmProxyInterface) object).realmGet$limitDesc();
        if (realmGet$limitDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limitDescIndex, rowIndex, realmGet$limitDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limitDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$originalPrice(), false);

        String realmGet$redirectLink = ((CarInfoRealmProxyInterface) object).realmGet$redirectLink();
        if (realmGet$redirectLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, realmGet$redirectLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-path skipping as the bulk insert.
     * For each row the only difference from the bulk insert is the nativeSetNull branch for null
     * Strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CarInfo.class);
        long tableNativePtr = table.getNativePtr();
        CarInfoColumnInfo columnInfo = (CarInfoColumnInfo) realm.schema.getColumnInfo(CarInfo.class);
        CarInfo object = null;
        while (objects.hasNext()) {
            object = (CarInfo)objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing index means a repeated element is skipped by the
                    // containsKey test.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is appended for each object that is not cached and not already
                // managed.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.carIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$carId(), false);

                String realmGet$name = ((CarInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // A null String becomes an explicit null cell, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                String realmGet$pic = ((CarInfoRealmProxyInterface) object).realmGet$pic();
                if (realmGet$pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picIndex, rowIndex, realmGet$pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picIndex, rowIndex, false);
                }

                String realmGet$effect = ((CarInfoRealmProxyInterface) object).realmGet$effect();
                if (realmGet$effect != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.effectIndex, rowIndex, realmGet$effect, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.effectIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.renewPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$renewPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$price(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGiveIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$isGive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usingIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$using(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainingDayIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$remainingDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.daysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.nobleIdIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$nobleId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDaysIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$expireDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.limitTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$limitType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.labelTypeIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$labelType(), false);

                String realmGet$limitDesc = ((CarInfoRealmProxyInterface) object).realmGet$limitDesc();
                if (realmGet$limitDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limitDescIndex, rowIndex, realmGet$limitDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limitDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPriceIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$originalPrice(), false);

                String realmGet$redirectLink = ((CarInfoRealmProxyInterface) object).realmGet$redirectLink();
                if (realmGet$redirectLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, realmGet$redirectLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.redirectLinkIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CarInfoRealmProxyInterface) object).realmGet$status(), false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged CarInfo that holds the current values of realmObject. currentDepth
     * and maxDepth limit how deep the copy goes. cache keeps one detached object per source,
     * together with the smallest depth at which that source was reached.
     */
    public static CarInfo createDetachedCopy(CarInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 makes a copy and a call at depth 1 returns
        // null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CarInfo standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CarInfo)cachedObject.object;
            } else {
                standaloneObject = (CarInfo)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CarInfo();
            // Registered before the fields are copied, with the current depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Writes to the detached object go through the interface. Each read from realmSource is a
        // proxy getter and checks its Realm.
        CarInfoRealmProxyInterface standaloneObjectProxy = (CarInfoRealmProxyInterface) standaloneObject;
        CarInfoRealmProxyInterface realmSource = (CarInfoRealmProxyInterface) realmObject;
        // Copies every field in FIELD_NAMES order, so the detached object holds the values read at
        // this moment.
        standaloneObjectProxy.realmSet$carId(realmSource.realmGet$carId());
        standaloneObjectProxy.realmSet$name(realmSource.realmGet$name());
        standaloneObjectProxy.realmSet$pic(realmSource.realmGet$pic());
        standaloneObjectProxy.realmSet$effect(realmSource.realmGet$effect());
        standaloneObjectProxy.realmSet$renewPrice(realmSource.realmGet$renewPrice());
        standaloneObjectProxy.realmSet$price(realmSource.realmGet$price());
        standaloneObjectProxy.realmSet$isGive(realmSource.realmGet$isGive());
        standaloneObjectProxy.realmSet$using(realmSource.realmGet$using());
        standaloneObjectProxy.realmSet$remainingDay(realmSource.realmGet$remainingDay());
        standaloneObjectProxy.realmSet$days(realmSource.realmGet$days());
        standaloneObjectProxy.realmSet$nobleId(realmSource.realmGet$nobleId());
        standaloneObjectProxy.realmSet$expireDays(realmSource.realmGet$expireDays());
        standaloneObjectProxy.realmSet$limitType(realmSource.realmGet$limitType());
        standaloneObjectProxy.realmSet$labelType(realmSource.realmGet$labelType());
        standaloneObjectProxy.realmSet$limitDesc(realmSource.realmGet$limitDesc());
        standaloneObjectProxy.realmSet$originalPrice(realmSource.realmGet$originalPrice());
        standaloneObjectProxy.realmSet$redirectLink(realmSource.realmGet$redirectLink());
        standaloneObjectProxy.realmSet$status(realmSource.realmGet$status());
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false, so no getter runs on an
     * invalid row. Otherwise it builds text such as "CarInfo = [{carId:1},{name:null},...]", with
     * fields in FIELD_NAMES order, braces around each entry and commas between entries.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CarInfo = [");
        stringBuilder.append("{carId:");
        stringBuilder.append(realmGet$carId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each String getter runs twice, once for the null test and once for the value. A null
        // prints as the text null.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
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
        stringBuilder.append("{renewPrice:");
        stringBuilder.append(realmGet$renewPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGive:");
        stringBuilder.append(realmGet$isGive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{using:");
        stringBuilder.append(realmGet$using());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainingDay:");
        stringBuilder.append(realmGet$remainingDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{days:");
        stringBuilder.append(realmGet$days());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nobleId:");
        stringBuilder.append(realmGet$nobleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireDays:");
        stringBuilder.append(realmGet$expireDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limitType:");
        stringBuilder.append(realmGet$limitType());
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
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        // The closing bracket follows the last entry, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state as it is, with no injection. Before realm$injectObjectContext has run,
     * this returns null.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the column position of each CarInfo field, one public long per field, plus a
     * name-to-index map handed to setIndicesMap. The accessors read these fields directly.
     * copyColumnInfoFrom and clone let the indexes be refreshed or duplicated.
     */
    static final class CarInfoColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Column position used by every carId access. It is assigned in the constructor and in
         * copyColumnInfoFrom.
         */
        public long carIdIndex;
        public long nameIndex;
        public long picIndex;
        public long effectIndex;
        public long renewPriceIndex;
        public long priceIndex;
        public long isGiveIndex;
        public long usingIndex;
        public long remainingDayIndex;
        public long daysIndex;
        public long nobleIdIndex;
        public long expireDaysIndex;
        public long limitTypeIndex;
        public long labelTypeIndex;
        public long limitDescIndex;
        public long originalPriceIndex;
        public long redirectLinkIndex;
        public long statusIndex;

        /**
         * Resolves each field name to its column position through getValidColumnIndex and records
         * it both in its field and in indicesMap. The initial capacity of 18 rounds up to 32,
         * which holds 24 entries before growing, so all 18 fit without a resize.
         */
        CarInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.carIdIndex = getValidColumnIndex(path, table, "CarInfo", "carId");
            indicesMap.put("carId", this.carIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CarInfo", "name");
            indicesMap.put("name", this.nameIndex);
            this.picIndex = getValidColumnIndex(path, table, "CarInfo", "pic");
            indicesMap.put("pic", this.picIndex);
            this.effectIndex = getValidColumnIndex(path, table, "CarInfo", "effect");
            indicesMap.put("effect", this.effectIndex);
            this.renewPriceIndex = getValidColumnIndex(path, table, "CarInfo", "renewPrice");
            indicesMap.put("renewPrice", this.renewPriceIndex);
            this.priceIndex = getValidColumnIndex(path, table, "CarInfo", "price");
            indicesMap.put("price", this.priceIndex);
            this.isGiveIndex = getValidColumnIndex(path, table, "CarInfo", "isGive");
            indicesMap.put("isGive", this.isGiveIndex);
            this.usingIndex = getValidColumnIndex(path, table, "CarInfo", "using");
            indicesMap.put("using", this.usingIndex);
            this.remainingDayIndex = getValidColumnIndex(path, table, "CarInfo", "remainingDay");
            indicesMap.put("remainingDay", this.remainingDayIndex);
            this.daysIndex = getValidColumnIndex(path, table, "CarInfo", "days");
            indicesMap.put("days", this.daysIndex);
            this.nobleIdIndex = getValidColumnIndex(path, table, "CarInfo", "nobleId");
            indicesMap.put("nobleId", this.nobleIdIndex);
            this.expireDaysIndex = getValidColumnIndex(path, table, "CarInfo", "expireDays");
            indicesMap.put("expireDays", this.expireDaysIndex);
            this.limitTypeIndex = getValidColumnIndex(path, table, "CarInfo", "limitType");
            indicesMap.put("limitType", this.limitTypeIndex);
            this.labelTypeIndex = getValidColumnIndex(path, table, "CarInfo", "labelType");
            indicesMap.put("labelType", this.labelTypeIndex);
            this.limitDescIndex = getValidColumnIndex(path, table, "CarInfo", "limitDesc");
            indicesMap.put("limitDesc", this.limitDescIndex);
            this.originalPriceIndex = getValidColumnIndex(path, table, "CarInfo", "originalPrice");
            indicesMap.put("originalPrice", this.originalPriceIndex);
            this.redirectLinkIndex = getValidColumnIndex(path, table, "CarInfo", "redirectLink");
            indicesMap.put("redirectLink", this.redirectLinkIndex);
            this.statusIndex = getValidColumnIndex(path, table, "CarInfo", "status");
            indicesMap.put("status", this.statusIndex);

            // Called once, after every index has been resolved, so the map it receives holds all
            // 18 names.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indexes with those of other. other must be a
         * CarInfoColumnInfo; any other ColumnInfo type throws ClassCastException at the cast.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            final CarInfoColumnInfo src = (CarInfoColumnInfo) other;
            // All 18 indexes are copied before setIndicesMap(src.getIndicesMap()). A field added to this class must be
            // copied here too, or its index keeps the old value.
            this.carIdIndex = src.carIdIndex;
            this.nameIndex = src.nameIndex;
            this.picIndex = src.picIndex;
            this.effectIndex = src.effectIndex;
            this.renewPriceIndex = src.renewPriceIndex;
            this.priceIndex = src.priceIndex;
            this.isGiveIndex = src.isGiveIndex;
            this.usingIndex = src.usingIndex;
            this.remainingDayIndex = src.remainingDayIndex;
            this.daysIndex = src.daysIndex;
            this.nobleIdIndex = src.nobleIdIndex;
            this.expireDaysIndex = src.expireDaysIndex;
            this.limitTypeIndex = src.limitTypeIndex;
            this.labelTypeIndex = src.labelTypeIndex;
            this.limitDescIndex = src.limitDescIndex;
            this.originalPriceIndex = src.originalPriceIndex;
            this.redirectLinkIndex = src.redirectLinkIndex;
            this.statusIndex = src.statusIndex;

            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Delegates to copyColumnInfo, so both methods return the same kind of object. clone keeps
         * the ColumnInfo return type of the method it overrides.
         */
        @Override
        public io.realm.internal.ColumnInfo clone() {
            return copyColumnInfo();
        }

        /**
         * Typed form of clone for callers that need the CarInfo index fields without a cast of
         * their own.
         */
        public final CarInfoColumnInfo copyColumnInfo() {
            // The cast succeeds only when super.clone() returns a CarInfoColumnInfo.
            return (CarInfoColumnInfo) super.clone();
        }
    }
}
