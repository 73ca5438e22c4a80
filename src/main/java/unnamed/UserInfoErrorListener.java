/*
 * Volley error callback of BBSMoreActivity's member-info request; it hands the error and the
 * activity to NetworkErrorHandler.handleError and does nothing else.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSMoreActivity;

/** The member's info could not be loaded: the cached info stays and the error is shown. */
public class UserInfoErrorListener implements Response.ErrorListener {
    final BBSMoreActivity activity;

    public UserInfoErrorListener(BBSMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(activity, error);
    }
}
