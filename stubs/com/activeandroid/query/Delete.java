package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

/** Stand-in for ActiveAndroid's Delete. */
public final class Delete {

    public From from(Class<? extends Model> type) {
        return new From(type);
    }

    public static final class From extends Where<From> {
        private final Class<? extends Model> type;

        From(Class<? extends Model> type) {
            this.type = type;
        }

        /**
         * Returns the count of rows deleted; ActiveAndroid's execute gives no count.
         */
        public int execute() {
            return ActiveAndroid.getDatabase().delete(ActiveAndroid.tableOf(type), whereSql(), whereArgs());
        }
    }
}
