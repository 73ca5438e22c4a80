package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ActiveAndroid's Select: reads whole rows of one model. */
public final class Select {

    public <T extends Model> From<T> from(Class<T> type) {
        return new From<T>(type);
    }

    public static final class From<T extends Model> extends Where<From<T>> {
        private final Class<T> type;
        private String orderBy;

        From(Class<T> type) {
            this.type = type;
        }

        public From<T> orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public List<T> execute() {
            return run(null);
        }

        public T executeSingle() {
            List<T> list = run("1");
            return list.isEmpty() ? null : list.get(0);
        }

        /**
         * Each call builds new objects, even for an Id already loaded; ActiveAndroid hands back
         * its cached instance for that Id.
         */
        private List<T> run(String limit) {
            String table = ActiveAndroid.tableOf(type);
            Cursor c = ActiveAndroid.getDatabase().query(table, null, whereSql(), whereArgs(), null, null, orderBy, limit);
            List<T> list = new ArrayList<T>();
            try {
                while (c.moveToNext()) list.add(Model.load(type, c));
            } finally {
                c.close();
            }
            return list;
        }
    }
}
