// Stand-in for io.realm.RealmFieldType of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

/**
 * Column types of a table.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, OBJECT, LIST
}
