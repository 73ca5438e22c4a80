package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ActiveAndroid's Update: UPDATE table SET ... [WHERE ...]. */
public final class Update extends Where<Update> {
    private final Class<? extends Model> type;
    private String set;
    private final List<String> setArgs = new ArrayList<String>();

    public Update(Class<? extends Model> type) {
        this.type = type;
    }

    public Update set(String set, Object... values) {
        this.set = set;
        for (Object v : values) setArgs.add(String.valueOf(v));
        return this;
    }

    public void execute() {
        String table = ActiveAndroid.tableOf(type);
        String sql = "UPDATE \"" + table + "\" SET " + set + (whereSql() == null ? "" : " WHERE " + whereSql());
        List<String> all = new ArrayList<String>(setArgs);
        for (String a : whereArgs()) all.add(a);
        ActiveAndroid.getDatabase().execSQL(sql, all.toArray());
    }
}
