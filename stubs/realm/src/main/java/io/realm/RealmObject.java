/* Stand-in for Realm's RealmObject, in memory: the base of stored beans; it knows the store that holds it (transient, so JSON and the stores skip it). */
package io.realm;

import java.util.Collections;

public abstract class RealmObject {

    transient RealmStore realm$store;
    transient boolean realm$removed;

    /** Removes this stored object (and the links to it) from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        if (realm$store == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        realm$store.remove(null, Collections.singletonList(this));
    }

    /** False once the object has been deleted from its Realm. */
    public final boolean isValid() {
        return !realm$removed;
    }

    public final boolean isManaged() {
        return realm$store != null || realm$removed;
    }
}
