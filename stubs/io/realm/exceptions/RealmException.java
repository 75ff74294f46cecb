// Stand-in for io.realm.exceptions.RealmException of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.exceptions;

/**
 * A Realm error.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
