// Stand-in for io.realm.Realm of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

/**
 * A Realm kept in memory for the life of the process. Objects are copied in through the
 * generated proxies' copyOrUpdate and read back as proxies over their rows.
 */
public class Realm extends BaseRealm {

    private static final String DEFAULT_REALM_NAME = "default.realm";
    private static final Map<String, RealmSchema> STORES = new HashMap<String, RealmSchema>();

    private Realm(RealmSchema schema) {
        super(schema);
    }

    public static Realm getDefaultInstance() {
        synchronized (STORES) {
            RealmSchema schema = STORES.get(DEFAULT_REALM_NAME);
            if (schema == null) {
                schema = new RealmSchema(new SharedRealm(DEFAULT_REALM_NAME));
                STORES.put(DEFAULT_REALM_NAME, schema);
            }
            return new Realm(schema);
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyOrUpdate(object, false);
    }

    /** Like copyToRealm, but a row with the same primary key is updated instead of duplicated. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyOrUpdate(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyOrUpdate(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfValidAndInTransaction();
        Class<? extends RealmModel> clazz = RealmSchema.modelClass(object);
        if (update && !getTable(clazz).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
        try {
            return (E) RealmSchema.proxyClass(clazz)
                    .getMethod("copyOrUpdate", Realm.class, clazz, boolean.class, Map.class)
                    .invoke(null, this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
        } catch (InvocationTargetException e) {
            throw RealmSchema.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + clazz.getName(), e);
        }
    }

    /** A new row holding primaryKeyValue, as a proxy; a key already present throws. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValidAndInTransaction();
        Table table = getTable(clazz);
        return newProxy(clazz, table.getUncheckedRow(table.addEmptyRowWithPrimaryKey(primaryKeyValue, true)), acceptDefaultValue, excludeFields);
    }

    /** A new row of a class without primary key, as a proxy. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValidAndInTransaction();
        Table table = getTable(clazz);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.getClassName()));
        }
        return newProxy(clazz, table.getUncheckedRow(table.addEmptyRow()), acceptDefaultValue, excludeFields);
    }
}
