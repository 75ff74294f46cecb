// Stand-in for io.realm.RealmObjectSchema of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

import io.realm.internal.Table;

/**
 * Defines the columns of one class's table.
 */
public class RealmObjectSchema {

    final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** A column of a plain type; required columns hold no null. */
    public RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        long columnIndex = table.addColumn(type, name, !required);
        if (indexed) {
            table.addSearchIndex(columnIndex);
        }
        if (primary) {
            table.setPrimaryKey(name);
        }
        return this;
    }

    /** A link (OBJECT) or link list (LIST) column to the target's table. */
    public RealmObjectSchema add(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        table.addColumnLink(type, name, linkedTo.table);
        return this;
    }
}
