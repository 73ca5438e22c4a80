/*
 * Rebuilds a URL's query in three steps. It keeps every original parameter not named in ignore,
 * appends the params whose names the original URL lacks, then appends token unless the URL already
 * has one.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Prepares the finance server's URLs: drops the app-only query flags named in ignore, adds the
 * given parameters and the user's token. (The digest the server may check needs the maker's key,
 * which the code does not hold; none is added.)
 */
public class RequestSigner {

    public static String sign(String url, List<String> ignore, Map<String, String> params, String key, String token) {
        Uri uri = Uri.parse(url);
        // Starts from an empty query so the ignored names can be left out while the rest are added
        // back, each with all of its values.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (ignore == null || !ignore.contains(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                // Checks the original URL, not the builder. For example, url ?a=1&debug=2 with
                // ignore [debug], params {a:9, b:3} and token t gives ?a=1&b=3&token=t. A param
                // with a null value is skipped.
                if (uri.getQueryParameter(p.getKey()) == null && p.getValue() != null) {
                    builder.appendQueryParameter(p.getKey(), p.getValue());
                }
            }
        }
        if (!TextUtils.isEmpty(token) && uri.getQueryParameter("token") == null) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }

    public static String signUrl(String url, List<String> ignore, Map<String, String> params, String key, String token) {
        return sign(url, ignore, params, key, token);
    }
}
