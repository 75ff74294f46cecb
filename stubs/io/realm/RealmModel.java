// Stand-in for io.realm.RealmModel of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

/**
 * Marks a class whose objects Realm stores.
 */
public interface RealmModel {
}
