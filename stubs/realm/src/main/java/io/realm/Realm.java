/* Stand-in for Realm's Java API, in memory (Realm's core is native and can't load on the JVM): one Realm per thread over a process-wide store per configuration name. */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final RealmStore store;
    final Thread thread = Thread.currentThread();
    private int references;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** The same instance for every call on one thread until it is closed as often as it was got. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call Realm.init(Context) before creating a Realm instance");
        RealmStore store = STORES.get(defaultConfiguration.name);
        if (store == null) STORES.put(defaultConfiguration.name, store = new RealmStore());
        synchronized (store) {
            Realm realm = store.open.get(Thread.currentThread());
            if (realm == null) store.open.put(Thread.currentThread(), realm = new Realm(store));
            realm.references++;
            return realm;
        }
    }

    RealmStore store() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
        return store;
    }

    public void beginTransaction() {
        store().begin(this);
    }

    public void commitTransaction() {
        store().commit(this);
    }

    public void cancelTransaction() {
        store().cancel(this);
    }

    public boolean isInTransaction() {
        synchronized (store) {
            return store.writer == this;
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        store();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store().create(this, clazz, primaryKeyValue);
    }

    /** Stores a copy of the object and of the objects it links to; an object with a stored primary key is an error. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store().copyIn(this, object, false);
    }

    /** As copyToRealm, but objects whose primary key is stored update that stored object. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store().copyIn(this, object, true);
    }

    /** A detached deep copy: later changes to it do not reach the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        store();
        return RealmStore.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        store();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(RealmStore.detach(object, done));
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        RealmStore store = store();
        synchronized (store) {
            store.remove(this, new ArrayList<>(store.table(clazz)));
        }
    }

    public void deleteAll() {
        store().clear(this);
    }

    @Override
    public void close() {
        if (closed) return;
        synchronized (store) {
            if (--references > 0) return;
            if (store.writer == this) store.cancel(this);
            closed = true;
            store.open.remove(thread);
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
