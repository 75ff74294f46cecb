// Stand-in for io.realm.exceptions.RealmMigrationNeededException of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.exceptions;

/**
 * A stored table does not match its model class.
 */
public class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
