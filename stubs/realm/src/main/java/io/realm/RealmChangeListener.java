/* Stand-in for Realm's RealmChangeListener, in memory: told after a write transaction ends. */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
