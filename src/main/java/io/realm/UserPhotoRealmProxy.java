/*
 * Maps the UserPhoto model onto a Realm table with two columns: an integer primary key pid that
 * carries a search index, and a nullable string photoUrl. Each proxy reads and writes one table
 * row held in its ProxyState. realm$injectObjectContext fills that state from the thread-local
 * BaseRealm.objectContext, so code that wraps an existing row sets that context, constructs the
 * proxy and then clears it. Static helpers check a stored table against this layout, build the
 * schema, import JSON, copy unmanaged objects in through copyOrUpdate (which leads to update or
 * copy), write rows straight through native Table calls, and make detached copies. Two proxies
 * count as equal when they share the Realm path, the table name and the row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed counterpart of UserPhoto: getters and setters go to the bound row instead of to Java
 * fields.
 */
public class UserPhotoRealmProxy extends UserPhoto
    implements UserPhotoRealmProxyInterface, RealmObjectProxy {

    private static final List<String> FIELD_NAMES;
    /**
     * Caches the table's column indices for pid and photoUrl so that each field access skips a
     * lookup by name.
     */
    static final class UserPhotoColumnInfo extends ColumnInfo implements Cloneable {

        public long pidColumn;
        public long photoUrlColumn;

        /**
         * Returns a copy made by ColumnInfo's clone, cast back to this subclass through getSelf.
         */
        @Override
        public ColumnInfo clone() {
            return getSelf();
        }

        /**
         * Resolves both indices by column name in the given table and also records them in a
         * name-to-index map sized for the two entries.
         */
        UserPhotoColumnInfo(String encondingPath, Table table) {

            final Map<String, Long> indices = new HashMap<String, Long>(2);
            this.pidColumn = getValidColumnIndex(encondingPath, table, "UserPhoto", "pid");
            indices.put("pid", pidColumn);
            this.photoUrlColumn = getValidColumnIndex(encondingPath, table, "UserPhoto", "photoUrl");
            indices.put("photoUrl", photoUrlColumn);

            setIndicesMap(indices);
        }

        /**
         * The cast throws ClassCastException if other is a different ColumnInfo subclass; both
         * indices and the name map are taken from other.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final UserPhotoColumnInfo otherInfo = (UserPhotoColumnInfo) other;
            this.pidColumn = otherInfo.pidColumn;
            this.photoUrlColumn = otherInfo.photoUrlColumn;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        public final UserPhotoColumnInfo getSelf() {
            return (UserPhotoColumnInfo) super.clone();
        }
    }

    /**
     * Set by realm$injectObjectContext from the context's column info; getters and setters read
     * column indices from it.
     */
    private UserPhotoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the acceptDefaultValue flag and the excluded fields; it is null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<UserPhoto> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("pid");
        fieldNames.add("photoUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it must already be non-null here;
     * realm$injectObjectContext is the method in this class that assigns it.
     */
    UserPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its setup only once per proxy, because the null check keeps the first context bound.
     * The Realm, row and flags are read from whatever the caller last put into the thread's
     * objectContext, so that context must be set before this runs.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserPhotoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserPhoto>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm first, so a closed or wrong-thread Realm fails here before the row is read.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$pid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.pidColumn);
    }

    /**
     * The primary key stays as createObjectInternal or addEmptyRowWithPrimaryKey set it when the
     * row was made; this setter never writes pid to the row.
     */
    @Override
    public void realmSet$pid(long value) {
        // The exception fires only when proxyState.isUnderConstruction() is false; when isUnderConstruction() is true the call does
        // nothing.
        if (!proxyState.isUnderConstruction()) {
            // Primary Key
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'pid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.photoUrlColumn);
    }

    @Override
    public void realmSet$photoUrl(String value) {
        // The two branches write the same value differently. When proxyState.getAcceptDefaultValue$realm() is false, the
        // value is dropped in the first branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path: it writes through the row's Table with a trailing true argument,
            // and it skips the Realm validity check that the managed path below makes.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoUrlColumn, row.getIndex(), value, true);
        } else {
            // Managed path: it validates the Realm, then writes null or the string straight to the
            // row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoUrlColumn);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.photoUrlColumn, value);
        }
    }

    /**
     * If a UserPhoto entry already exists it is returned as it is, without checking its fields.
     * Otherwise pid is added with all three flags set and photoUrl with none. These match
     * validateTable, which demands an indexed primary key on pid and a nullable photoUrl.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        if (schema.contains("UserPhoto")) {
            return schema.get("UserPhoto");
        }
        final RealmObjectSchema objectSchema = schema.create("UserPhoto");
        objectSchema.add("pid", RealmFieldType.INTEGER, true, true, true);
        objectSchema.add("photoUrl", RealmFieldType.STRING, false, false, false);
        return objectSchema;
    }

    /**
     * Checks run in this order: table present, column count, name-to-type map, index resolution,
     * primary key, then the checks for pid and after them for photoUrl. Any mismatch throws, so
     * the returned column info is only produced for a table that passes every check.
     */
    public static UserPhotoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserPhoto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserPhoto' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_UserPhoto");
        final long columnCount = table.getColumnCount();
        // Fewer than two columns always fails. More than two only logs a debug line when
        // allowExtraColumns is true; for example 3 columns passes with true and throws with false.
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the primary key check because the comparison below needs
        // pidColumn.
        final UserPhotoColumnInfo columnInfo = new UserPhotoColumnInfo(sharedRealm.getPath(), table);

        // Check primary key
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'pid' in existing Realm file. @PrimaryKey was added.");
        }
        // The stored primary key must be the same column as pid; if not, the message names the
        // column that currently holds the key.
        if (table.getPrimaryKey() != columnInfo.pidColumn) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field pid");
        }

        if (!columnTypes.containsKey("pid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'pid' in existing Realm file.");
        }
        // A nullable pid column passes only if it holds no null (findFirstNull gives -1). A stored
        // null throws IllegalStateException instead of a migration exception.
        if (table.isColumnNullable(columnInfo.pidColumn) && table.findFirstNull(columnInfo.pidColumn) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'pid'. Either maintain the same type for primary key field 'pid', or remove the object with null value before migration.");
        }
        // The search index is looked up by column name, not through columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("pid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'pid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("photoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'photoUrl' in existing Realm file.");
        }
        // photoUrl must allow null; a required (non-nullable) column is rejected.
        if (!table.isColumnNullable(columnInfo.photoUrlColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photoUrl' is required. Either set @Required to field 'photoUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update, an existing row whose pid matches is wrapped in a proxy; otherwise a new row is
     * created from the JSON pid. photoUrl is written only when its key is present, so an absent
     * key leaves the stored value unchanged. For example, update=true with {"pid":5} and a stored
     * row 5 gives that row back with its photoUrl untouched.
     */
    @SuppressWarnings("cast")
    public static UserPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        UserPhoto obj = null;
        if (update) {
            final Table table = realm.getTable(UserPhoto.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("pid")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("pid"));
            }
            if (rowIndex != -1L) {

                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so realmSet$photoUrl ignores writes made
                    // while the proxy is under construction and the existing row keeps its value.
                    // The finally block clears the thread-local context even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserPhoto.class), false, Collections.<String> emptyList());
                    obj = new UserPhotoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing pid key throws. An explicit null is passed to createObjectInternal as a
            // null key, and any other value is passed as a long. Both calls pass
            // acceptDefaultValue true, so values written during construction reach the new row.
            if (json.has("pid")) {
                if (json.isNull("pid")) {
                    obj = (UserPhotoRealmProxy) realm.createObjectInternal(UserPhoto.class, null, true, excludeFields);
                } else {
                    obj = (UserPhotoRealmProxy) realm.createObjectInternal(UserPhoto.class, json.getLong("pid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pid'.");
            }
        }
        final UserPhotoRealmProxyInterface objProxy = (UserPhotoRealmProxyInterface) obj;
        if (json.has("photoUrl")) {
            if (json.isNull("photoUrl")) {
                objProxy.realmSet$photoUrl(null);
            } else {
                objProxy.realmSet$photoUrl((String) json.getString("photoUrl"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static UserPhoto createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are gathered into an unmanaged object first, then handed to realm.copyToRealm in one step
        // once the pid is known to be present.
        final UserPhoto obj = new UserPhoto();
        final UserPhotoRealmProxyInterface objProxy = (UserPhotoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // A null pid is consumed with skipValue before throwing, so the reader does not sit on
            // an unread token.
            if (name.equals("pid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // obj is a plain UserPhoto and not this proxy, so this calls UserPhoto's own
                    // setter, not the pid-locking one in this class.
                    objProxy.realmSet$pid((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("photoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photoUrl(null);
                } else {
                    objProxy.realmSet$photoUrl((String) reader.nextString());
                }
            } else {
                // Names other than pid and photoUrl are skipped, value and all.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pid'.");
        }
        // There is no update path here: copyToRealm always creates the object from the gathered
        // fields.
        return realm.copyToRealm(obj);
    }

    /**
     * For an object that is not yet in this Realm, the per-operation cache is checked first, so an
     * object met twice in one copy maps to one managed result. With update, a row whose pid
     * matches is wrapped and refreshed by update. If no row matches, or update is false, copy
     * creates a new row.
     */
    public static UserPhoto copyOrUpdate(Realm realm, UserPhoto object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy result = (RealmObjectProxy) object;
            if (result.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = result.realmGet$proxyState().getRealm$realm();
                // The threadId check comes before the shortcut below, so an object from a Realm whose
                // threadId differs is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy result = (RealmObjectProxy) object;
            if (result.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = result.realmGet$proxyState().getRealm$realm();
                // An object already in a Realm with the same getPath() is returned unchanged, with no
                // copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserPhoto) cachedRealmObject;
        }
        UserPhoto realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(UserPhoto.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Reads pid from the source object; with no row for it, canUpdate drops to false and
            // the copy branch runs.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((UserPhotoRealmProxyInterface) object).realmGet$pid());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserPhoto.class), false, Collections.<String> emptyList());
                    realmObject = new UserPhotoRealmProxy();
                    // The cache entry is made inside the try, before the context is cleared, so
                    // the new proxy is recorded as soon as it exists.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached managed object if this source was already copied. Otherwise it creates a
     * row keyed by the source's pid, with acceptDefaultValue false, records the cache entry, and
     * then copies photoUrl across.
     */
    public static UserPhoto copy(Realm realm, UserPhoto newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        final RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (UserPhoto) realmObject;
        }
        final UserPhoto realmObject_ = realm.createObjectInternal(UserPhoto.class, ((UserPhotoRealmProxyInterface) newObject).realmGet$pid(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject_);
        ((UserPhotoRealmProxyInterface) realmObject_).realmSet$photoUrl(((UserPhotoRealmProxyInterface) newObject).realmGet$photoUrl());
        return realmObject_;
    }

    /**
     * Writes a row through native Table calls without building a proxy, and returns its row index.
     * A pid that already exists throws through throwDuplicatePrimaryKeyException instead of
     * overwriting. A null photoUrl is not written, so the new row keeps whatever the column starts
     * with.
     */
    public static long insert(Realm realm, UserPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy e = (RealmObjectProxy) object;
            // A proxy already in a Realm with the same getPath() is not written again; its own row index
            // is returned.
            if (e.realmGet$proxyState().getRealm$realm() != null && e.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return e.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        final Table table = realm.getTable(UserPhoto.class);
        final long nativePtr = table.getNativePtr();
        final UserPhotoColumnInfo columnInfo = (UserPhotoColumnInfo) realm.schema.getColumnInfo(UserPhoto.class);
        final long pkColumnIndex = table.getPrimaryKey();
        long rowIndex_ = -1L;
        final Object primaryKeyValue = ((UserPhotoRealmProxyInterface) object).realmGet$pid();
        if (primaryKeyValue != null) {
            rowIndex_ = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, ((UserPhotoRealmProxyInterface) object).realmGet$pid());
        }
        final long rowIndex;
        if (rowIndex_ == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((UserPhotoRealmProxyInterface) object).realmGet$pid(), false);
        } else {
            rowIndex = rowIndex_;
            Table.throwDuplicatePrimaryKeyException(((UserPhotoRealmProxyInterface) object).realmGet$pid());
        }
        // Maps the source object to its row index for the caller, before the field is written.
        cache.put(object, rowIndex);
        final String realmGet$photoUrl = ((UserPhotoRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(nativePtr, columnInfo.photoUrlColumn, rowIndex, realmGet$photoUrl, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table, native pointer, column info and key column once
     * for the whole iterator. Objects already in the cache are skipped, so repeats in one batch
     * are written once. Proxies already in this Realm are only recorded with their existing row
     * index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.getTable(UserPhoto.class);
        final long nativePtr = table.getNativePtr();
        final UserPhotoRealmProxy.UserPhotoColumnInfo columnInfo = (UserPhotoRealmProxy.UserPhotoColumnInfo) realm.schema.getColumnInfo(UserPhoto.class);
        final long pkColumnIndex = table.getPrimaryKey();
        UserPhoto object = null;
        while (objects.hasNext()) {
            object = (UserPhoto) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy e = (RealmObjectProxy) object;
                    if (e.realmGet$proxyState().getRealm$realm() != null && e.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, e.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                final Object primaryKeyValue = ((UserPhotoRealmProxyInterface) object).realmGet$pid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, ((UserPhotoRealmProxyInterface) object).realmGet$pid());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((UserPhotoRealmProxyInterface) object).realmGet$pid(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(((UserPhotoRealmProxyInterface) object).realmGet$pid());
                }
                cache.put(object, rowIndex);
                final String realmGet$photoUrl = ((UserPhotoRealmProxyInterface) object).realmGet$photoUrl();
                if (realmGet$photoUrl != null) {
                    Table.nativeSetString(nativePtr, columnInfo.photoUrlColumn, rowIndex, realmGet$photoUrl, false);
                }
            }
        }
    }

    /**
     * Unlike insert, a matching pid reuses that row without an error, and photoUrl is always
     * written, null included. For example, with stored pid 7 and photoUrl "a", an object with pid
     * 7 and photoUrl null finds row 7 and clears the column.
     */
    public static long insertOrUpdate(Realm realm, UserPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy e = (RealmObjectProxy)object;
            if (e.realmGet$proxyState().getRealm$realm() != null && e.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return e.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        final Table table = realm.getTable(UserPhoto.class);
        final long nativePtr = table.getNativePtr();
        final UserPhotoColumnInfo columnInfo = (UserPhotoColumnInfo) realm.schema.getColumnInfo(UserPhoto.class);
        final long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        final Object primaryKeyValue = ((UserPhotoRealmProxyInterface) object).realmGet$pid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, ((UserPhotoRealmProxyInterface) object).realmGet$pid());
        }
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((UserPhotoRealmProxyInterface) object).realmGet$pid(), false);
        }
        cache.put(object, rowIndex);
        final String realmGet$photoUrl = ((UserPhotoRealmProxyInterface) object).realmGet$photoUrl();
        if (realmGet$photoUrl != null) {
            Table.nativeSetString(nativePtr, columnInfo.photoUrlColumn, rowIndex, realmGet$photoUrl, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.photoUrlColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-Realm shortcut as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.getTable(UserPhoto.class);
        final long nativePtr = table.getNativePtr();
        final UserPhotoColumnInfo columnInfo = (UserPhotoColumnInfo) realm.schema.getColumnInfo(UserPhoto.class);
        final long pkColumnIndex = table.getPrimaryKey();
        UserPhoto object = null;
        while (objects.hasNext()) {
            object = (UserPhoto) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy e = (RealmObjectProxy)object;
                    if (e.realmGet$proxyState().getRealm$realm() != null && e.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, e.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                final Object primaryKeyValue = ((UserPhotoRealmProxyInterface) object).realmGet$pid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnIndex, ((UserPhotoRealmProxyInterface) object).realmGet$pid());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((UserPhotoRealmProxyInterface) object).realmGet$pid(), false);
                }
                cache.put(object, rowIndex);
                final String realmGet$photoUrl = ((UserPhotoRealmProxyInterface) object).realmGet$photoUrl();
                if (realmGet$photoUrl != null) {
                    Table.nativeSetString(nativePtr, columnInfo.photoUrlColumn, rowIndex, realmGet$photoUrl, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.photoUrlColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when past maxDepth or when there is no source. For example, with maxDepth 0,
     * depth 0 copies and depth 1 gives null. A cached copy is returned as it is if it was made at
     * the same or a shallower depth. If the copy was made deeper, say cached at 2 and now at 1,
     * the same object is refilled and its minDepth is lowered to 1.
     */
    public static UserPhoto createDetachedCopy(UserPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final UserPhoto unmanagedObject;
        if(cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (UserPhoto) cachedObject.object;
            } else {
                unmanagedObject = (UserPhoto) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new UserPhoto();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final UserPhotoRealmProxyInterface unmanagedCopy = (UserPhotoRealmProxyInterface) unmanagedObject;
        final UserPhotoRealmProxyInterface realmSource = (UserPhotoRealmProxyInterface) realmObject;
        // Writes go to an unmanaged UserPhoto, so they use the model's own setters and not this
        // proxy's row-bound ones.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$photoUrl(realmSource.realmGet$photoUrl());
        return unmanagedObject;
    }

    /**
     * Only photoUrl is copied, because the row was already found by matching pid and the key
     * cannot change.
     */
    static UserPhoto update(Realm realm, UserPhoto realmObject, UserPhoto newObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((UserPhotoRealmProxyInterface) realmObject).realmSet$photoUrl(((UserPhotoRealmProxyInterface) newObject).realmGet$photoUrl());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns early for an invalid object instead of reading fields. A valid one renders like
        // UserPhoto = [{pid:5},{photoUrl:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserPhoto = [");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(realmGet$photoUrl() != null ? realmGet$photoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: Realm path, table name and row index.
     * The 64-bit row index is folded into 32 bits by XOR-ing its high half into its low half, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long currentRow = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain UserPhoto never equals a proxy, even with the same
        // pid.
        if (o == null || getClass() != o.getClass()) return false;
        UserPhotoRealmProxy aUserPhoto = (UserPhotoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserPhoto.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserPhoto.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aUserPhoto.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }


    /**
     * The class_ prefix matches the name validateTable looks up.
     */
    public static String getTableName() {
        return "class_UserPhoto";
    }
}
