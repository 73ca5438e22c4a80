/*
 * Handles Volley request failures for a BBSBrowseActivity: the error is first passed to
 * NetworkErrorHandler with the activity, then the activity's static togglePraiseFor is called on
 * it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSBrowseActivity;

public class BrowseErrorListener implements Response.ErrorListener {
    final BBSBrowseActivity activity;

    public BrowseErrorListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(activity, error);
        BBSBrowseActivity.togglePraiseFor(activity);
    }
}
