// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.exceptions;

/**
 * A row with the same primary key value exists already.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
