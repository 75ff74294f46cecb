// Stand-in for io.realm.RealmQuery of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.internal.Table;

/**
 * Equality conditions on the columns of one class, all of which a result must meet.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, RealmFieldType.STRING, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, RealmFieldType.INTEGER, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, RealmFieldType.INTEGER, value == null ? null : Long.valueOf(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, RealmFieldType.BOOLEAN, value);
    }

    /**
     * This stub looks up only a direct column of this table and does not check the thread here.
     * Realm also accepts a dotted path through link fields, which in this stub fails as a missing
     * field.
     */
    private RealmQuery<E> condition(String fieldName, RealmFieldType type, Object value) {
        long columnIndex = table.getColumnIndex(fieldName);
        if (columnIndex == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        if (table.getColumnType(columnIndex) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type + ", expected " + table.getColumnType(columnIndex) + ".");
        }
        columns.add(columnIndex);
        values.add(value);
        return this;
    }

    /** The first object meeting every condition, or null. */
    public E findFirst() {
        realm.checkIfValid();
        for (long row = 0; row < table.size(); row++) {
            boolean matches = true;
            for (int i = 0; i < columns.size() && matches; i++) {
                Object cell = table.getValue(columns.get(i), row);
                Object value = values.get(i);
                matches = value == null ? cell == null : value.equals(cell);
            }
            if (matches) {
                return realm.get(clazz, row, false, Collections.<String>emptyList());
            }
        }
        return null;
    }
}
