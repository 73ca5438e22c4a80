/*
 * Gives HttpClient2 its User-Agent: the context's package name, or a fixed default when the
 * context is null.
 */
package unnamed;

import android.content.Context;

/**
 * The context HttpClient2's requests run for (its User-Agent names the app).
 */
public class HttpClientConfig {

    final Context context;

    public HttpClientConfig(Context context) {
        this.context = context;
    }

    String userAgent() {
        return context == null ? "finance-sdk" : context.getPackageName();
    }
}
