// Stand-in for io.realm.internal.SharedRealm of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of one store, kept in memory, and its write-transaction flag.
 */
public final class SharedRealm {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private boolean inTransaction;

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("The class '" + name + "' doesn't exist in this Realm.");
        }
        return table;
    }

    public Table createTable(String name) {
        Table table = new Table(this, name);
        tables.put(name, table);
        return table;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not inside a transaction.");
        }
        inTransaction = false;
    }
}
