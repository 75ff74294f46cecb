/*
 * Maps the model FamilyInfoInUserInfo onto a Realm table with four nullable string columns. Each
 * proxy instance is tied to one row: realm$injectObjectContext fills proxyState and columnInfo
 * from the thread's object context, and the getters and setters then read and write that row by
 * column index. The static helpers work at the type level: they define the schema, check an opened
 * file's table against it, build managed objects from JSON, copy unmanaged objects in, bulk-insert
 * rows through native table calls, and make unmanaged copies. Column indices come from a
 * FamilyInfoInUserInfoColumnInfo, which validateTable builds for each file.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.family.bean.FamilyInfoInUserInfo;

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
 * Managed form of FamilyInfoInUserInfo. Every field accessor is overridden, so reads and writes go
 * to the backing row held in proxyState and not to the superclass's plain fields.
 */
public class FamilyInfoInUserInfoRealmProxy extends FamilyInfoInUserInfo
        implements FamilyInfoInUserInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Names of the four persisted fields, in the same order that createRealmObjectSchema adds
     * them. The list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("familyId");
        fieldNames.add("familyName");
        fieldNames.add("familyIcon");
        fieldNames.add("memberCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for the Realm file this object belongs to. The value comes from the thread's
     * object context and is set once, in realm$injectObjectContext.
     */
    private FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor assumes that call has already happened.
     */
    private ProxyState<FamilyInfoInUserInfo> proxyState;

    FamilyInfoInUserInfoRealmProxy() {
        // Ends the construction phase, after which setters take the checked write path instead of
        // the default-value path. proxyState must already be non-null when this line runs, or it
        // throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard makes injection idempotent: a second call keeps the first Realm, row and
        // column info.
        if (proxyState != null) {
            return;
        }
        // The context is a per-thread holder. Its values are copied into this proxy here, so later
        // accessors do not read the context again.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo)context.getColumnInfo();
        proxyState = new ProxyState<FamilyInfoInUserInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction store anything
        // (see realmSet$familyId). excludeFields is passed on unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$familyId() {
        // Throws if the Realm is closed or is being used from the wrong thread, before any native
        // row access.
        proxyState.getRealm$realm().checkIfValid();
        // Reads by column index, so the index must match the open file's layout, which
        // validateTable checks. A null cell comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyIdColumn);
    }

    @Override
    public void realmSet$familyId(String value) {
        // While the object is being constructed, only default values are written, straight into the table
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned during construction are dropped and
            // the row keeps what the table already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level setters take the row index and a trailing true flag. The
                // row-level setters used after construction do not take these.
                row.getTable().setNull(columnInfo.familyIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.familyIdColumn, row.getIndex(), value, true);
            }
        } else {
            // Once construction is finished, every write first checks that the Realm is open and
            // on the right thread.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Passing null clears the cell. This works only because the column is nullable,
                // which validateTable requires.
                proxyState.getRow$realm().setNull(columnInfo.familyIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.familyIdColumn, value);
            }
        }
    }

    @Override
    public String realmGet$familyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyNameColumn);
    }

    @Override
    public void realmSet$familyName(String value) {
        // Uses the same two-phase logic as realmSet$familyId (construction path, then checked
        // path), here for the familyName column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.familyNameColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.familyNameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.familyNameColumn, value);
            }
        }
    }

    @Override
    public String realmGet$familyIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.familyIconColumn);
    }

    @Override
    public void realmSet$familyIcon(String value) {
        // Uses the same two-phase logic as realmSet$familyId, here for the familyIcon column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.familyIconColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.familyIconColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.familyIconColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.familyIconColumn, value);
            }
        }
    }

    @Override
    public String realmGet$memberCount() {
        // memberCount is stored and returned as a String, not a number, to match its STRING column
        // type.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberCountColumn);
    }

    @Override
    public void realmSet$memberCount(String value) {
        // Uses the same two-phase logic as realmSet$familyId, here for the memberCount column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberCountColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberCountColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.memberCountColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.memberCountColumn, value);
            }
        }
    }

    /**
     * Idempotent. It creates the type with four STRING columns only when the schema lacks it;
     * otherwise it returns the existing definition as is, even if that definition differs.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("FamilyInfoInUserInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("FamilyInfoInUserInfo");
            // All four fields are added the same way, as STRING with three false flags.
            // validateTable later expects every one of these columns to be nullable and the table
            // to have no primary key.
            realmObjectSchema.add("familyId",
                    RealmFieldType.STRING,
                    false, false, false);
            realmObjectSchema.add("familyName",
                    RealmFieldType.STRING,
                    false, false, false);
            realmObjectSchema.add("familyIcon",
                    RealmFieldType.STRING,
                    false, false, false);
            realmObjectSchema.add("memberCount",
                    RealmFieldType.STRING,
                    false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("FamilyInfoInUserInfo");
    }

    /**
     * Checks an opened file's table against this model before the table is used, and returns the
     * column indices the proxies will use. Any mismatch throws RealmMigrationNeededException
     * carrying the file path.
     */
    public static FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo validateTable(
            SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, the same name that getTableName returns.
        if (!sharedRealm.hasTable("class_FamilyInfoInUserInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "The 'FamilyInfoInUserInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FamilyInfoInUserInfo");
        final long columnCount = table.getColumnCount();
        // For example, a table with 3 columns always fails. A table with 5 columns passes only
        // when allowExtraColumns is true, and is then only logged at debug level.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // A name-to-type map lets the checks below find each column by name, whatever its position
        // in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Building the column info resolves each index by name. This must come before the
        // per-field checks, because isColumnNullable below uses those indices.
        final FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = new FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any primary key found in the file counts as a
        // schema change that needs migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each of the four fields gets the same three checks in order: the column is present, its
        // type is STRING, and it is nullable. The first failure throws, and the remaining fields
        // are not checked.
        if (!columnTypes.containsKey("familyId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'familyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'familyId' in existing Realm file.");
        }
        // A non-nullable column could not take the null that the setters write for a null value,
        // so it is treated as a mismatch.
        if (!table.isColumnNullable(columnInfo.familyIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'familyId' is required. Either set @Required to field 'familyId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("familyName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'familyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'familyName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.familyNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'familyName' is required. Either set @Required to field 'familyName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("familyIcon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'familyIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("familyIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'familyIcon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.familyIconColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'familyIcon' is required. Either set @Required to field 'familyIcon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'memberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberCount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'memberCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.memberCountColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'memberCount' is required. Either set @Required to field 'memberCount' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a fresh one.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed row and then applies only the keys present in the JSON. A missing key
     * leaves the column as created, while an explicit JSON null writes null. For example,
     * {"familyName":null} clears familyName and leaves the other three columns alone.
     */
    public static FamilyInfoInUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The object is managed from this point on, so each setter below writes straight into its
        // row. That requires an open write transaction on this Realm.
        final FamilyInfoInUserInfo obj = realm.createObjectInternal(FamilyInfoInUserInfo.class, true, Collections.<String>emptyList());
        // has() tells an absent key apart from a key whose value is null; isNull() then picks out
        // the null case.
        if (json.has("familyId")) {
            if (json.isNull("familyId")) {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyId(null);
            } else {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyId((String) json.getString("familyId"));
            }
        }
        if (json.has("familyName")) {
            if (json.isNull("familyName")) {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyName(null);
            } else {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyName((String) json.getString("familyName"));
            }
        }
        if (json.has("familyIcon")) {
            if (json.isNull("familyIcon")) {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyIcon(null);
            } else {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyIcon((String) json.getString("familyIcon"));
            }
        }
        if (json.has("memberCount")) {
            if (json.isNull("memberCount")) {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$memberCount(null);
            } else {
                ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$memberCount((String) json.getString("memberCount"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FamilyInfoInUserInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Builds an unmanaged object first, so the setters in the loop only set plain fields. The
        // object is then copied into the Realm in one step at the end.
        final FamilyInfoInUserInfo obj = new FamilyInfoInUserInfo();
        // The stream must be positioned at the start of a JSON object. Exactly that object is read
        // and nothing after it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("familyId")) {
                // A JSON null token has to be consumed with skipValue; otherwise the reader would
                // still be on the value when it asks for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyId(null);
                } else {
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyId((String) reader.nextString());
                }
            } else if (name.equals("familyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyName(null);
                } else {
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyName((String) reader.nextString());
                }
            } else if (name.equals("familyIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyIcon(null);
                } else {
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$familyIcon((String) reader.nextString());
                }
            } else if (name.equals("memberCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$memberCount(null);
                } else {
                    ((FamilyInfoInUserInfoRealmProxyInterface) obj).realmSet$memberCount((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the managed row. The method returns that managed result, not the
        // unmanaged obj.
        return realm.copyToRealm((FamilyInfoInUserInfo) obj);
    }

    /**
     * Returns a managed object for the one given. That is the same object if this Realm already
     * manages it, an earlier copy from the cache, or a new copy.
     */
    public static FamilyInfoInUserInfo copyOrUpdate(Realm realm, FamilyInfoInUserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is rejected before any copying.
        // Unmanaged objects have no Realm and skip this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm realm$ = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (realm$.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // Already managed by this Realm: nothing to copy
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy run. A source
        // reached twice therefore yields only one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (FamilyInfoInUserInfo) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new row and copies the four fields from newObject into it through the setters. The
     * caller must hold a write transaction.
     */
    public static FamilyInfoInUserInfo copy(Realm realm, FamilyInfoInUserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (FamilyInfoInUserInfo) realmObject;
        } else {
            FamilyInfoInUserInfo realmObject_;
            realmObject_ = realm.createObjectInternal(FamilyInfoInUserInfo.class, false,
                    Collections.<String>emptyList());

            // The source is cached before its fields are copied. A lookup later in the same run
            // then returns this row instead of making a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject_);
            ((FamilyInfoInUserInfoRealmProxyInterface) realmObject_).realmSet$familyId(((FamilyInfoInUserInfoRealmProxyInterface) newObject).realmGet$familyId());
            ((FamilyInfoInUserInfoRealmProxyInterface) realmObject_).realmSet$familyName(((FamilyInfoInUserInfoRealmProxyInterface) newObject).realmGet$familyName());
            ((FamilyInfoInUserInfoRealmProxyInterface) realmObject_).realmSet$familyIcon(((FamilyInfoInUserInfoRealmProxyInterface) newObject).realmGet$familyIcon());
            ((FamilyInfoInUserInfoRealmProxyInterface) realmObject_).realmSet$memberCount(((FamilyInfoInUserInfoRealmProxyInterface) newObject).realmGet$memberCount());
            return realmObject_;
        }
    }

    /**
     * Writes one object straight into the native table without creating a proxy, and returns its
     * row index. An object already managed by this Realm returns its existing index and adds no
     * row.
     */
    public static long insert(Realm realm, FamilyInfoInUserInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.schema.getColumnInfo(FamilyInfoInUserInfo.class);
        // Adds one empty row and takes its index. Only non-null fields are set afterwards, so a
        // null field leaves that cell as the new row has it.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Maps this object to its row index in the caller's cache, which the bulk insert also uses
        // to skip objects it has already seen.
        cache.put(object, rowIndex);
        String realmGet$familyId = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
        }
        String realmGet$familyName = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameColumn, rowIndex, realmGet$familyName, false);
        }
        String realmGet$familyIcon = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyIcon();
        if (realmGet$familyIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIconColumn, rowIndex, realmGet$familyIcon, false);
        }
        String realmGet$memberCount = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$memberCount();
        if (realmGet$memberCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCountColumn, rowIndex, realmGet$memberCount, false);
        }
        return rowIndex;
    }

    /**
     * The table, its native pointer and the column info are looked up once for the whole iterator.
     * An object already in the cache is skipped, so an object that appears twice in the input is
     * written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.schema.getColumnInfo(FamilyInfoInUserInfo.class);
        while (objects.hasNext()) {
            FamilyInfoInUserInfo object = (FamilyInfoInUserInfo) objects.next();
            if (!cache.containsKey(object)) {
                // An object already managed by this Realm adds no row; its existing index goes
                // into the cache instead.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$familyId = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
                }
                String realmGet$familyName = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyName();
                if (realmGet$familyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNameColumn, rowIndex, realmGet$familyName, false);
                }
                String realmGet$familyIcon = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyIcon();
                if (realmGet$familyIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIconColumn, rowIndex, realmGet$familyIcon, false);
                }
                String realmGet$memberCount = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$memberCount();
                if (realmGet$memberCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberCountColumn, rowIndex, realmGet$memberCount, false);
                }
            }
        }
    }

    /**
     * Same as the single insert, except that each null field is written as an explicit null
     * instead of being left untouched. Apart from objects already managed here, each call adds a
     * new row.
     */
    public static long insertOrUpdate(Realm realm, FamilyInfoInUserInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.schema.getColumnInfo(FamilyInfoInUserInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$familyId = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
        } else {
            // The explicit null makes the stored value null no matter what an empty row starts
            // with.
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdColumn, rowIndex, false);
        }
        String realmGet$familyName = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyName();
        if (realmGet$familyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyNameColumn, rowIndex, realmGet$familyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyNameColumn, rowIndex, false);
        }
        String realmGet$familyIcon = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyIcon();
        if (realmGet$familyIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIconColumn, rowIndex, realmGet$familyIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIconColumn, rowIndex, false);
        }
        String realmGet$memberCount = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$memberCount();
        if (realmGet$memberCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberCountColumn, rowIndex, realmGet$memberCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberCountColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same single lookup, cache skipping and
     * managed-object handling as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FamilyInfoInUserInfo.class);
        long tableNativePtr = table.getNativePtr();
        FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo columnInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) realm.schema.getColumnInfo(FamilyInfoInUserInfo.class);
        while (objects.hasNext()) {
            FamilyInfoInUserInfo object = (FamilyInfoInUserInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$familyId = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIdColumn, rowIndex, false);
                }
                String realmGet$familyName = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyName();
                if (realmGet$familyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyNameColumn, rowIndex, realmGet$familyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyNameColumn, rowIndex, false);
                }
                String realmGet$familyIcon = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$familyIcon();
                if (realmGet$familyIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIconColumn, rowIndex, realmGet$familyIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIconColumn, rowIndex, false);
                }
                String realmGet$memberCount = ((FamilyInfoInUserInfoRealmProxyInterface) object).realmGet$memberCount();
                if (realmGet$memberCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberCountColumn, rowIndex, realmGet$memberCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberCountColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged one, within a depth limit. The cache maps each
     * source to its copy and to the shallowest depth at which that source was reached.
     */
    public static FamilyInfoInUserInfo createDetachedCopy(FamilyInfoInUserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, a call at depth 0 makes a copy, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FamilyInfoInUserInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy, only going deeper if this visit is shallower than the cached one
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a source cached at depth 0 and reached again at depth 2 returns the
                // earlier copy unchanged.
                return (FamilyInfoInUserInfo) cachedObject.object;
            } else {
                unmanagedObject = (FamilyInfoInUserInfo) cachedObject.object;
                // The smaller depth is recorded, so a later visit has to be shallower still to
                // refresh the copy. The field copying below then overwrites the cached copy's
                // values.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new FamilyInfoInUserInfo();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FamilyInfoInUserInfoRealmProxyInterface) unmanagedObject).realmSet$familyId(((FamilyInfoInUserInfoRealmProxyInterface) realmObject).realmGet$familyId());
        ((FamilyInfoInUserInfoRealmProxyInterface) unmanagedObject).realmSet$familyName(((FamilyInfoInUserInfoRealmProxyInterface) realmObject).realmGet$familyName());
        ((FamilyInfoInUserInfoRealmProxyInterface) unmanagedObject).realmSet$familyIcon(((FamilyInfoInUserInfoRealmProxyInterface) realmObject).realmGet$familyIcon());
        ((FamilyInfoInUserInfoRealmProxyInterface) unmanagedObject).realmSet$memberCount(((FamilyInfoInUserInfoRealmProxyInterface) realmObject).realmGet$memberCount());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object (for instance one that has been deleted or whose Realm is closed)
        // prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, the output looks like FamilyInfoInUserInfo =
        // [{familyId:a},{familyName:null},{familyIcon:b},{memberCount:3}], with a null field
        // printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("FamilyInfoInUserInfo = [");
        stringBuilder.append("{familyId:");
        // Each getter is called twice, once for the null test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$familyId() != null ? realmGet$familyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyName:");
        stringBuilder.append(realmGet$familyName() != null ? realmGet$familyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyIcon:");
        stringBuilder.append(realmGet$familyIcon() != null ? realmGet$familyIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCount:");
        stringBuilder.append(realmGet$memberCount() != null ? realmGet$memberCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the shared state, so the static helpers can tell whether an object is managed
        // and by which Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the Realm file path, the table name and the row index. Two proxies for the
        // same row therefore hash alike, and the field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so an unmanaged FamilyInfoInUserInfo never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FamilyInfoInUserInfoRealmProxy aFamilyInfoInUserInfo = (FamilyInfoInUserInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFamilyInfoInUserInfo.proxyState.getRealm$realm().getPath();
        // The path comparison tolerates null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFamilyInfoInUserInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table with a different row index means different objects, even if all
        // four fields hold equal values.
        if (proxyState.getRow$realm().getIndex() != aFamilyInfoInUserInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // Must match the table name that validateTable looks up.
        return "class_FamilyInfoInUserInfo";
    }

    /**
     * Holds each field's column index for one Realm file. The proxies read these indices on every
     * get and set.
     */
    static final class FamilyInfoInUserInfoColumnInfo extends ColumnInfo implements Cloneable {
        public long familyIdColumn;
        public long familyNameColumn;
        public long familyIconColumn;
        public long memberCountColumn;

        FamilyInfoInUserInfoColumnInfo(String path, Table table) {
            // The same indices are also kept in a map keyed by field name, which is handed to the
            // base class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each index is looked up by field name in the given table.
            this.familyIdColumn = this.getValidColumnIndex(path, table, "FamilyInfoInUserInfo", "familyId");
            indicesMap.put("familyId", this.familyIdColumn);
            this.familyNameColumn = this.getValidColumnIndex(path, table, "FamilyInfoInUserInfo", "familyName");
            indicesMap.put("familyName", this.familyNameColumn);
            this.familyIconColumn = this.getValidColumnIndex(path, table, "FamilyInfoInUserInfo", "familyIcon");
            indicesMap.put("familyIcon", this.familyIconColumn);
            this.memberCountColumn = this.getValidColumnIndex(path, table, "FamilyInfoInUserInfo", "memberCount");
            indicesMap.put("memberCount", this.memberCountColumn);

            this.setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo otherInfo = (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) other;
            this.familyIdColumn = otherInfo.familyIdColumn;
            this.familyNameColumn = otherInfo.familyNameColumn;
            this.familyIconColumn = otherInfo.familyIconColumn;
            this.memberCountColumn = otherInfo.memberCountColumn;

            this.setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo clone() {
            return (FamilyInfoInUserInfoRealmProxy.FamilyInfoInUserInfoColumnInfo) super.clone();
        }
    }
}
