/*
 * Volley error callback for the picker's requests. Every error, whatever its kind, goes to
 * NetworkErrorHandler together with the activity.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSAtActivity;

/** A failed request of the mention picker is reported. */
public class SearchErrorListener implements Response.ErrorListener {
    final BBSAtActivity activity;

    public SearchErrorListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(activity, error);
    }
}
