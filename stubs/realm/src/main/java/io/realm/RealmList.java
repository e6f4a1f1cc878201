/* Stand-in for Realm's RealmList, in memory: a plain ArrayList; a stored object's list holds stored objects (see RealmStore). */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
