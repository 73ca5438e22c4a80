/*
 * Tells app-internal links from web links by comparing a URI's scheme with SCHEME, ignoring case.
 */
package unnamed;

import android.net.Uri;

/**
 * Links meant for the app itself (scheme "finapp", as in finapp://close) rather than for the web.
 */
public class AppSchemes {

    public static final String SCHEME = "finapp";

    public static boolean isAppScheme(Uri uri) {
        return uri != null && SCHEME.equalsIgnoreCase(uri.getScheme());
    }
}
