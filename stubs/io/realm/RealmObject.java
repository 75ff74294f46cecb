// Stand-in for io.realm.RealmObject of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the stored beans.
 */
public abstract class RealmObject implements RealmModel {

    /** True for a proxy bound to a row; an unmanaged bean is a plain Java object. */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /** An unmanaged object is always valid; a managed one while its Realm is open. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.getRow$realm() != null && state.getRealm$realm() != null && !state.getRealm$realm().isClosed();
        }
        return object != null;
    }
}
