package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSBrowseActivity;

/** The detail could not be loaded: the page stays without its bars and the error is shown. */
public class DetailErrorListener implements Response.ErrorListener {
    final BBSBrowseActivity activity;

    public DetailErrorListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(activity, error);
    }
}
