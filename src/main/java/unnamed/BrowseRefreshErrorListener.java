/*
 * Handles Volley request failures for a BBSBrowseActivity by reporting the error through
 * NetworkErrorHandler and, after that, calling the activity's static toggleLikeFor on it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSBrowseActivity;

public class BrowseRefreshErrorListener implements Response.ErrorListener {
    final BBSBrowseActivity activity;

    public BrowseRefreshErrorListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(activity, error);
        BBSBrowseActivity.toggleLikeFor(activity);
    }
}
