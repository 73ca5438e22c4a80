/*
 * Receives Volley success callbacks for a BBSBrowseActivity refresh, casting each raw result to
 * JsonResponse before passing it to handleResponse; any other type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSBrowseActivity;

public class BrowseRefreshListener implements Response.Listener {
    final BBSBrowseActivity activity;

    public BrowseRefreshListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JsonResponse) response);
    }

    public void handleResponse(JsonResponse response) {}
}
