/*
 * Static holder of the base address, empty until it is set.
 */
package unnamed;

/**
 * Base address of the account server the login SDK talks to; set by the app at start
 * (AppContext2.init).
 */
public final class ApiConfig {
    private static String baseUrl = "";

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** A trailing slash is dropped, since the API paths start with one. */
    public static void setBaseUrl(String url) {
        // Null becomes "" and whitespace is trimmed. Example: " h/ " becomes "h", while "h//" only
        // loses one slash and becomes "h/".
        String u = url == null ? "" : url.trim();
        baseUrl = u.endsWith("/") ? u.substring(0, u.length() - 1) : u;
    }
}
