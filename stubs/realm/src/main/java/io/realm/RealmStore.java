/* Part of the in-memory stand-in for Realm's Java API: the stored objects of one configuration, their primary keys, the write lock and its undo record. */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> LINKS = new ConcurrentHashMap<>();

    final Map<Thread, Realm> open = new HashMap<>();
    private Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    final List<RealmResults<?>> watched = new ArrayList<>();
    Realm writer;
    long version;
    private Map<Class<?>, List<Object>> undoTables;
    private Map<Object, Object[]> undoValues;

    // ---- transactions: one writer at a time; begin records what cancel puts back ----

    synchronized void begin(Realm realm) {
        if (writer == realm) throw new IllegalStateException("The Realm is already in a write transaction");
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        writer = realm;
        undoTables = new HashMap<>();
        undoValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            undoTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            List<Field> fields = fields(table.getKey());
            for (Object o : table.getValue()) {
                Object[] values = new Object[fields.size() * 2];
                for (int i = 0; i < fields.size(); i++) {
                    values[2 * i] = get(fields.get(i), o);
                    if (values[2 * i] instanceof RealmList) values[2 * i + 1] = new ArrayList<>((RealmList<?>) values[2 * i]);
                }
                undoValues.put(o, values);
            }
        }
    }

    synchronized void commit(Realm realm) {
        checkWriter(realm);
        adoptLinked();
        renewChangedLists();
        finish();
    }

    /**
     * Later reads of a stored list whose rows, or whose rows' values, changed in the transaction get a new RealmList
     * object with the same rows, as reads through a fresh Realm proxy do; a list object held from before keeps its rows.
     */
    @SuppressWarnings("unchecked")
    private void renewChangedLists() {
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                Object[] values = undoValues.get(o);
                List<Field> fields = fields(o.getClass());
                for (int i = 0; i < fields.size() && !changed.contains(o); i++) {
                    Object now = get(fields.get(i), o);
                    Object before = values == null ? null : now == values[2 * i] && values[2 * i + 1] != null ? values[2 * i + 1] : values[2 * i];
                    if (values == null || !Objects.equals(now, before)) changed.add(o);
                }
            }
        }
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                for (Field field : links(o.getClass())) {
                    Object value = get(field, o);
                    if (value instanceof RealmList && (changed.contains(o) || ((RealmList<?>) value).stream().anyMatch(changed::contains))) {
                        RealmList<Object> fresh = new RealmList<>();
                        fresh.addAll((RealmList<Object>) value);
                        set(field, o, fresh);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized void cancel(Realm realm) {
        checkWriter(realm);
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                ((RealmObject) o).realm$store = null;
                ((RealmObject) o).realm$removed = true;
            }
        }
        tables = undoTables;
        keys.clear();
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                List<Field> fields = fields(o.getClass());
                Object[] values = undoValues.get(o);
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), o, values[2 * i]);
                    if (values[2 * i + 1] != null) {
                        RealmList<Object> list = (RealmList<Object>) values[2 * i];
                        list.clear();
                        list.addAll((List<Object>) values[2 * i + 1]);
                    }
                }
                index(o);
                ((RealmObject) o).realm$store = this;
                ((RealmObject) o).realm$removed = false;
            }
        }
        // A cancel also raises the version and posts every watched result's listeners, unlike
        // Realm, where a cancelled write transaction leaves the data as it was and triggers no
        // change notification.
        finish();
    }

    private void finish() {
        writer = null;
        undoTables = null;
        undoValues = null;
        version++;
        notifyAll();
        for (RealmResults<?> results : new ArrayList<>(watched)) results.notifyListeners();
    }

    /** Changes need the given Realm to hold the write transaction; without one (RealmObject.deleteFromRealm), the current thread's. */
    private void checkWriter(Realm realm) {
        if (writer == null || (realm != null ? writer != realm : writer.thread != Thread.currentThread())) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    // ---- the stored objects ----

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table != null ? table : Collections.emptyList();
    }

    boolean holds(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realm$store == this;
    }

    private void add(Object o) {
        tables.computeIfAbsent(o.getClass(), c -> new ArrayList<>()).add(o);
        index(o);
        ((RealmObject) o).realm$store = this;
        ((RealmObject) o).realm$removed = false;
        version++;
    }

    private void index(Object o) {
        Field pk = primaryKey(o.getClass());
        if (pk != null) keys.computeIfAbsent(o.getClass(), c -> new HashMap<>()).put(key(get(pk, o)), o);
    }

    private Object stored(Class<?> clazz, Object key) {
        Map<Object, Object> byKey = keys.get(clazz);
        return byKey == null ? null : byKey.get(key(key));
    }

    private static Object key(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    synchronized <E> E create(Realm realm, Class<E> clazz, Object primaryKeyValue) {
        checkWriter(realm);
        Field pk = primaryKey(clazz);
        if (pk == null) throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        if (stored(clazz, primaryKeyValue) != null) throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        E object = newInstance(clazz);
        set(pk, object, primaryKeyValue);
        add(object);
        return object;
    }

    synchronized <E> E copyIn(Realm realm, E object, boolean update) {
        checkWriter(realm);
        return copyIn(object, update, new IdentityHashMap<>());
    }

    /** Copies an unmanaged object and everything it links to into the store; stored objects are used as they are. */
    @SuppressWarnings("unchecked")
    private <E> E copyIn(E source, boolean update, Map<Object, Object> done) {
        if (source == null || holds(source)) return source;
        Object target = done.get(source);
        if (target != null) return (E) target;
        Class<?> clazz = source.getClass();
        Field pk = primaryKey(clazz);
        if (pk != null) {
            target = stored(clazz, get(pk, source));
            if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + get(pk, source));
        }
        boolean fresh = target == null;
        if (fresh) target = newInstance(clazz);
        done.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, source);
            if (value instanceof RealmObject) {
                value = copyIn(value, update, done);
            } else if (value instanceof RealmList) {
                List<Object> elements = new ArrayList<>();
                for (Object element : (RealmList<?>) value) elements.add(element instanceof RealmObject ? copyIn(element, update, done) : element);
                Object old = get(field, target);
                RealmList<Object> list = old instanceof RealmList ? (RealmList<Object>) old : new RealmList<>();
                list.clear();
                list.addAll(elements);
                value = list;
            }
            set(field, target, value);
        }
        if (fresh) add(target);
        return (E) target;
    }

    /** At commit, objects that were set on or added to stored objects become stored too, as Realm's managed setters do. */
    @SuppressWarnings("unchecked")
    private void adoptLinked() {
        // Before commit, an unmanaged object set on a stored one stays unstored, so a query in the
        // same transaction does not find it, unlike Realm, whose managed setters copy it into the
        // Realm at once.
        Map<Object, Object> done = new IdentityHashMap<>();
        for (List<Object> table : new ArrayList<>(tables.values())) {
            for (Object o : new ArrayList<>(table)) {
                for (Field field : links(o.getClass())) {
                    Object value = get(field, o);
                    if (value instanceof RealmObject && !holds(value)) {
                        set(field, o, copyIn(value, true, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof RealmObject && !holds(list.get(i))) list.set(i, copyIn(list.get(i), true, done));
                        }
                    }
                }
            }
        }
    }

    /** Removes the objects and every link to them from the stored objects. */
    synchronized boolean remove(Realm realm, Collection<?> objects) {
        checkWriter(realm);
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) if (holds(o)) dead.add(o);
        if (dead.isEmpty()) return false;
        Set<Class<?>> classes = new HashSet<>();
        for (Object o : dead) {
            classes.add(o.getClass());
            ((RealmObject) o).realm$store = null;
            ((RealmObject) o).realm$removed = true;
        }
        for (Class<?> clazz : classes) {
            tables.get(clazz).removeIf(dead::contains);
            if (keys.containsKey(clazz)) keys.get(clazz).values().removeIf(dead::contains);
        }
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                for (Field field : links(o.getClass())) {
                    Object value = get(field, o);
                    if (dead.contains(value)) set(field, o, null);
                    else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(dead::contains);
                }
            }
        }
        version++;
        return true;
    }

    synchronized void clear(Realm realm) {
        checkWriter(realm);
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                ((RealmObject) o).realm$store = null;
                ((RealmObject) o).realm$removed = true;
            }
        }
        tables.clear();
        keys.clear();
        version++;
    }

    // ---- detached copies ----

    @SuppressWarnings("unchecked")
    static <E> E detach(E source, Map<Object, Object> done) {
        // Any RealmObject is copied, whether managed, unmanaged or already deleted, unlike Realm's
        // copyFromRealm, which throws IllegalArgumentException for an object that is not a valid
        // managed one.
        if (!(source instanceof RealmObject)) return source;
        Object copy = done.get(source);
        if (copy != null) return (E) copy;
        copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field field : fields(source.getClass())) {
            Object value = get(field, source);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) list.add(detach(element, done));
                value = list;
            }
            set(field, copy, detach(value, done));
        }
        return (E) copy;
    }

    // ---- reflection ----

    /** Persisted fields: declared ones of the class and its superclasses below RealmObject, not static, transient or @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    private static List<Field> links(Class<?> clazz) {
        return LINKS.computeIfAbsent(clazz, c -> {
            List<Field> links = new ArrayList<>();
            for (Field f : fields(c)) if (RealmObject.class.isAssignableFrom(f.getType()) || RealmList.class.isAssignableFrom(f.getType())) links.add(f);
            return links;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Field field, Object o) {
        try {
            return field.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object o, Object value) {
        try {
            field.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** Query equality: numbers by value, anything else by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        // A value of a type other than the field's simply compares unequal, unlike Realm, whose
        // equalTo and notEqualTo throw IllegalArgumentException when the argument's type does not
        // match the field.
        return Objects.equals(a, b);
    }
}
