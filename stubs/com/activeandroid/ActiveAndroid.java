package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for ActiveAndroid (not on Maven Central): one SQLite database whose tables are made
 * from the models' @Table/@Column annotations the first time a model is used.
 */
public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;
    private static Context appContext;
    private static final Set<Class<?>> created = new HashSet<Class<?>>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (helper != null && appContext == context.getApplicationContext()) return;
        appContext = context.getApplicationContext();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "activeandroid.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static synchronized void dispose() {
        if (helper != null) helper.close();
        helper = null;
        created.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        return helper.getWritableDatabase();
    }

    /** Returns the model's table, creating it on first use. */
    public static synchronized String tableOf(Class<? extends Model> type) {
        String table = Model.tableName(type);
        // Tables are made lazily, the first time a model class reaches here, whereas ActiveAndroid
        // creates every model's table when its database is first created.
        if (created.add(type)) {
            getDatabase().execSQL(Model.createSql(type));
        }
        return table;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
