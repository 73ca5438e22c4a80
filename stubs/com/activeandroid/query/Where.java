package com.activeandroid.query;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ActiveAndroid's query builders: the shared "from ... where ..." part. */
abstract class Where<Q extends Where<Q>> {
    final StringBuilder where = new StringBuilder();
    final List<String> args = new ArrayList<String>();

    @SuppressWarnings("unchecked")
    public Q where(String clause, Object... values) {
        if (where.length() > 0) where.append(" AND ");
        where.append("(").append(clause).append(")");
        for (Object v : values) {
            args.add(v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
        }
        return (Q) this;
    }

    String whereSql() {
        return where.length() == 0 ? null : where.toString();
    }

    String[] whereArgs() {
        return args.toArray(new String[args.size()]);
    }
}
