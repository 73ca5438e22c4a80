package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's Model: a row with an "Id" key and the @Column fields of the subclass.
 */
public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        Class<? extends Model> type = getClass();
        String table = ActiveAndroid.tableOf(type);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(type)) {
                Object v = f.get(this);
                String name = f.getAnnotation(Column.class).name();
                // A field holding another Model falls through to toString() here, while
                // ActiveAndroid stores that model's Id.
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Number) values.put(name, ((Number) v).longValue());
                else values.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId != null) {
            ActiveAndroid.getDatabase().delete(ActiveAndroid.tableOf(getClass()), "Id = ?",
                    new String[]{String.valueOf(mId)});
        }
    }

    static String tableName(Class<?> type) {
        Table t = type.getAnnotation(Table.class);
        return t != null ? t.name() : type.getSimpleName();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(Column.class) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static String createSql(Class<?> type) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type))
                .append("\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            Class<?> t = f.getType();
            String kind = t == String.class ? "TEXT"
                    : (t == double.class || t == float.class || t == Double.class || t == Float.class) ? "REAL" : "INTEGER";
            sb.append(", \"").append(f.getAnnotation(Column.class).name()).append("\" ").append(kind);
        }
        return sb.append(")").toString();
    }

    /**
     * Static and fed one Cursor row; ActiveAndroid's static load takes an Id instead, and reading
     * a cursor row is its instance method loadFromCursor.
     */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T m = type.newInstance();
            ((Model) m).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field f : columns(type)) {
                int i = cursor.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0 || cursor.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(m, cursor.getString(i));
                else if (t == boolean.class || t == Boolean.class) f.set(m, cursor.getLong(i) != 0);
                else if (t == int.class || t == Integer.class) f.set(m, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(m, cursor.getLong(i));
                else if (t == double.class || t == Double.class) f.set(m, cursor.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(m, cursor.getFloat(i));
            }
            return m;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
