/*
 * Volley error listener that reports each failure for BBSMainFragment through NetworkErrorHandler,
 * passing the fragment's current activity as the context.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSMainFragment;

public class MainFragmentErrorListener implements Response.ErrorListener {
    final BBSMainFragment fragment;

    public MainFragmentErrorListener(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.handleError(fragment.getActivity(), error);
    }
}
