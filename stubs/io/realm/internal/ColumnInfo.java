// Stand-in for io.realm.internal.ColumnInfo of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.realm.exceptions.RealmMigrationNeededException;

/**
 * Column indices of one class's fields; each proxy's subclass keeps one index field per field.
 */
public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap;

    /** The index of the column, which must exist. */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == Table.NO_MATCH) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(new HashMap<String, Long>(indicesMap));
    }

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    public ColumnInfo clone() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
