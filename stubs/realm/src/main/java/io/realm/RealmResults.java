/* Stand-in for Realm's RealmResults, in memory: a live read-only list that runs its query again whenever the store has changed; iterators walk a snapshot. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private boolean unannounced;
    private List<E> rows;
    private long version = -1;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.unannounced = async;
    }

    private List<E> rows() {
        // Neither the thread nor a closed Realm is checked here, so cached rows still read after
        // close and only a re-run query throws (through RealmQuery.evaluate), unlike Realm, whose
        // results throw IllegalStateException once their Realm is closed or used from another
        // thread.
        RealmStore store = query.realm.store;
        synchronized (store) {
            if (version != store.version) {
                rows = query.evaluate();
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** Deletes every object of the results from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        return query.realm.store().remove(query.realm, new ArrayList<>(rows()));
    }

    /** Listeners run on the adding thread's Looper after each write transaction ends. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper");
        RealmStore store = query.realm.store();
        synchronized (store) {
            handler = new Handler(looper);
            listeners.add(listener);
            if (store.watched.stream().noneMatch(r -> r == this)) store.watched.add(this);
            if (unannounced) {
                unannounced = false;
                post(listener);
            }
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore store = query.realm.store;
        synchronized (store) {
            listeners.remove(listener);
            if (listeners.isEmpty()) store.watched.removeIf(r -> r == this);
        }
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) post(listener);
    }

    private void post(RealmChangeListener<RealmResults<E>> listener) {
        handler.post(() -> {
            boolean registered;
            synchronized (query.realm.store) {
                registered = listeners.contains(listener);
            }
            if (registered) listener.onChange(this);
        });
    }
}
