/*
 * Volley error listener for BBSMainFragment requests whose failures are ignored; onErrorResponse
 * has no effect.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.BBSMainFragment;

public class MainFragmentSilentErrorListener implements Response.ErrorListener {
    final BBSMainFragment fragment;

    public MainFragmentSilentErrorListener(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
