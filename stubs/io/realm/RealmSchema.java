// Stand-in for io.realm.RealmSchema of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

/**
 * The classes of one store. A model class's table is defined through its proxy's
 * createRealmObjectSchema and checked through its validateTable the first time it is used.
 */
public class RealmSchema {

    private static final String TABLE_PREFIX = "class_";

    final SharedRealm sharedRealm;
    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<String, RealmObjectSchema>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return objectSchemas.containsKey(className);
    }

    public RealmObjectSchema get(String className) {
        return objectSchemas.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(sharedRealm.createTable(TABLE_PREFIX + className));
        objectSchemas.put(className, objectSchema);
        return objectSchema;
    }

    /** Column indices of the class, from its proxy's validateTable. */
    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            getTable(clazz);
            columnInfo = (ColumnInfo) invokeProxy(clazz, "validateTable", new Class<?>[]{SharedRealm.class, boolean.class}, sharedRealm, false);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    synchronized Table getTable(Class<? extends RealmModel> clazz) {
        if (!contains(clazz.getSimpleName())) {
            invokeProxy(clazz, "createRealmObjectSchema", new Class<?>[]{RealmSchema.class}, this);
        }
        return sharedRealm.getTable(TABLE_PREFIX + clazz.getSimpleName());
    }

    /** The model class of a bean or of a proxy over it. */
    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    /** The generated proxy of a model class, named after it in this package. */
    static Class<?> proxyClass(Class<? extends RealmModel> clazz) {
        try {
            return Class.forName(RealmSchema.class.getPackage().getName() + "." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm.");
        }
    }

    private static Object invokeProxy(Class<? extends RealmModel> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return proxyClass(clazz).getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not call " + method + " of " + clazz.getName(), e);
        }
    }

    static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RealmException(String.valueOf(cause), cause);
    }
}
