/* Stand-in for Realm's RealmQuery, in memory: conditions on the reflected field values of the stored objects of one class, all of which must hold. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(o -> test.test(RealmStore.get(field, o)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return where(fieldName, list::contains);
    }

    /** The matching stored objects, in the order they were stored. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        RealmStore store = realm.store();
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            next:
            for (Object o : store.table(clazz)) {
                for (Predicate<Object> condition : conditions) if (!condition.test(o)) continue next;
                rows.add((E) o);
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    /** Loaded at once; listeners added to it are told once as if the background load had just finished. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
