/*
 * A registry filled once at class load with MsgPackCast under "p"; lookups never add entries.
 */
package com.lanrovan.pack.factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Body formats by their "dt" name.
 */
public class CastFactory {

    public static final String DEFAULT_DT = "p";

    private static final Map<String, Cast> casts = new HashMap<String, Cast>();

    static {
        casts.put(DEFAULT_DT, new MsgPackCast());
    }

    /** The named format, or the default one. */
    public static Cast getCast(String dt) {
        Cast cast = getCastHasNull(dt);
        // Example: getCast("x") and getCast(null) both return the msgpack cast, while
        // getCastHasNull gives null for both.
        return cast != null ? cast : casts.get(DEFAULT_DT);
    }

    /** The named format, or null when dt is missing or unknown. */
    public static Cast getCastHasNull(String dt) {
        return dt == null ? null : casts.get(dt);
    }
}
