/*
 * Volley JSON request whose headers come from the owning ServiceRequest. With the null body that
 * fetch passes, this constructor sends a GET.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

class HeaderJsonRequest extends JsonObjectRequest {
	final ServiceRequest owner;
	HeaderJsonRequest(ServiceRequest owner, String url, JSONObject jsonRequest, Listener listener,
			ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.owner = owner;
	}
	
    @Override
    public Map<String, String> getHeaders() {
    	// A fresh header map is asked for on every send, so the token is read from the current
    	// config each time.
    	return owner.getTokenHeaders();
    }
}
