/*
 * Bridges Volley to an ApiCallback: the request classes forward raw responses and cancellation
 * here, Volley reports errors through the ErrorListener method, and each is passed straight to the
 * callback.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ResponseListener2<T> implements Response.ErrorListener {

    private final ApiCallback<T> callback;

    public ResponseListener2(ApiCallback<T> callback) {
        this.callback = callback;
    }

    public void onNetworkResponse(NetworkResponse response) {
        this.callback.onNetworkResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onError(error);
    }

    public void onCancel() {
        this.callback.onCancel();
    }
}
