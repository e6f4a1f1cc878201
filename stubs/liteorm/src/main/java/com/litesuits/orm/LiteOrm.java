/* A small replacement for LiteOrm on Android SQLite: one table per class, simple fields as columns, other fields (relations, lists, objects) as JSON text. */
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final Map<String, LiteOrm> OPEN = new HashMap<>();
    private static final Map<Class<?>, Entity> ENTITIES = new ConcurrentHashMap<>();
    private static final List<Class<?>> INTEGERS = Arrays.asList(int.class, long.class, short.class, byte.class, boolean.class,
            Integer.class, Long.class, Short.class, Byte.class, Boolean.class);
    private static final List<Class<?>> REALS = Arrays.asList(float.class, double.class, Float.class, Double.class);
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<>();
    private boolean debugged;

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return open(context, dbName);
    }

    /** Related objects are kept inside their owner's row, so cascade and single instances are the same. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return open(context, dbName);
    }

    private static synchronized LiteOrm open(Context context, String dbName) {
        String path = context.getDatabasePath(dbName).getPath();
        LiteOrm orm = OPEN.get(path);
        if (orm == null || !orm.db.isOpen()) {
            orm = new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            OPEN.put(path, orm);
        } else {
            orm.db.acquireReference();
        }
        return orm;
    }

    /** Each instance handed out holds one reference to the database; the file closes when the last is released. */
    public void close() {
        db.close();
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Inserts the entity, or replaces the row with its key; a numeric id that is not BY_MYSELF and is 0 gets a new one. */
    public long save(Object entity) {
        Entity e = prepare(entity.getClass());
        List<Field> columns = new ArrayList<>(e.fields);
        Object key = get(e.key, entity);
        boolean assign = e.autoKey && (key == null || ((Number) key).longValue() == 0);
        if (assign) columns.remove(e.key);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : columns) {
            names.append(names.length() > 0 ? "," : "").append(quote(f.getName()));
            marks.append(marks.length() > 0 ? ",?" : "?");
        }
        SQLiteStatement statement = compile("INSERT OR REPLACE INTO " + quote(e.table) + " (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < columns.size(); i++) bind(statement, i + 1, columns.get(i), get(columns.get(i), entity));
            long rowId = statement.executeInsert();
            if (rowId == -1) return -1;
            if (assign) set(e.key, entity, e.key.getType() == int.class || e.key.getType() == Integer.class ? (Object) (int) rowId : (Object) rowId);
            return 1;
        } finally {
            statement.close();
        }
    }

    /** Deletes the entity's row by its key; returns the number of rows deleted. */
    public int delete(Object entity) {
        if (entity == null) return 0;
        Entity e = prepare(entity.getClass());
        SQLiteStatement statement = compile("DELETE FROM " + quote(e.table) + " WHERE " + quote(e.key.getName()) + "=?");
        try {
            bind(statement, 1, e.key, get(e.key, entity));
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) count += delete(entity);
        return count;
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return select(claxx, "", new String[0]);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return select(builder.getQueryClass(), builder.getWhere(), builder.getWhereArgs());
    }

    public <T> T queryById(String id, Class<T> clazz) {
        ArrayList<T> rows = select(clazz, quote(prepare(clazz).key.getName()) + "=?", new String[]{id});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> T queryById(long id, Class<T> clazz) {
        return queryById(String.valueOf(id), clazz);
    }

    private <T> ArrayList<T> select(Class<T> clazz, String where, String[] args) {
        Entity e = prepare(clazz);
        String sql = "SELECT * FROM " + quote(e.table) + (where.isEmpty() ? "" : " WHERE " + where);
        if (debugged) Log.d(TAG, sql + " " + Arrays.toString(args));
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                for (Field f : e.fields) {
                    int column = cursor.getColumnIndex(f.getName());
                    if (column < 0 || (cursor.isNull(column) && f.getType().isPrimitive())) continue;
                    set(f, entity, cursor.isNull(column) ? null : read(cursor, column, f));
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object read(Cursor cursor, int column, Field f) {
        Class<?> type = f.getType();
        if (type == String.class) return cursor.getString(column);
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == short.class || type == Short.class) return cursor.getShort(column);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(column);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        return GSON.fromJson(cursor.getString(column), f.getGenericType());
    }

    private static void bind(SQLiteStatement statement, int index, Field f, Object value) {
        Class<?> type = f.getType();
        if (value == null) statement.bindNull(index);
        else if (type == String.class) statement.bindString(index, (String) value);
        else if (value instanceof Boolean) statement.bindLong(index, (Boolean) value ? 1 : 0);
        else if (REALS.contains(type)) statement.bindDouble(index, ((Number) value).doubleValue());
        else if (INTEGERS.contains(type)) statement.bindLong(index, ((Number) value).longValue());
        else statement.bindString(index, GSON.toJson(value, f.getGenericType()));
    }

    private SQLiteStatement compile(String sql) {
        if (debugged) Log.d(TAG, sql);
        return db.compileStatement(sql);
    }

    /** The class's table, created on first use. */
    private synchronized Entity prepare(Class<?> clazz) {
        Entity e = ENTITIES.computeIfAbsent(clazz, Entity::new);
        if (created.add(clazz)) {
            StringBuilder columns = new StringBuilder();
            for (Field f : e.fields) {
                String type = f.getType() == String.class ? "TEXT" : INTEGERS.contains(f.getType()) ? "INTEGER" : REALS.contains(f.getType()) ? "REAL" : "TEXT";
                columns.append(columns.length() > 0 ? ", " : "").append(quote(f.getName())).append(' ').append(type);
                if (f == e.key) columns.append(" PRIMARY KEY");
            }
            String sql = "CREATE TABLE IF NOT EXISTS " + quote(e.table) + " (" + columns + ")";
            if (debugged) Log.d(TAG, sql);
            db.execSQL(sql);
        }
        return e;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /** A stored class: its table, its non-static, non-transient, non-@Ignore fields and its key (@PrimaryKey, else id or _id). */
    private static final class Entity {
        final String table;
        final List<Field> fields = new ArrayList<>();
        final Field key;
        final boolean autoKey;

        Entity(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            this.table = table != null ? table.value() : clazz.getName().replace('.', '_').replace('$', '_');
            Field key = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
                }
            }
            for (Field f : fields) if (key == null && (f.getName().equals("id") || f.getName().equals("_id"))) key = f;
            if (key == null) throw new IllegalArgumentException(clazz.getName() + " has no primary key field");
            this.key = key;
            // Unlike LiteOrm, where @PrimaryKey(AssignType.AUTO_INCREMENT) gets a generated id,
            // this stub never generates a key for a field that carries @PrimaryKey, so the caller
            // must set it. Only a numeric, non-boolean field named id or _id with no annotation is
            // auto-assigned by save.
            this.autoKey = !key.isAnnotationPresent(PrimaryKey.class) && INTEGERS.contains(key.getType()) && key.getType() != boolean.class && key.getType() != Boolean.class;
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Through the no-argument constructor, else the first one with zero/false/null arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
            for (Constructor<?> c : clazz.getDeclaredConstructors()) if (c.getParameterCount() == 0) constructor = c;
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> p = constructor.getParameterTypes()[i];
                if (p.isPrimitive()) args[i] = Array.get(Array.newInstance(p, 1), 0);
            }
            constructor.setAccessible(true);
            return (T) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
