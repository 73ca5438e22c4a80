/*
 * Volley success listener that passes the parsed JSON body to its request, and reports a null body
 * as an error.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class ResponseHandler implements Listener{
    
    final ServiceRequest request;
    
    ResponseHandler(ServiceRequest request){
        this.request = request;
    }

	@Override
	public void onResponse(Object result) {
        // The cast holds because this listener is only attached to a JsonObjectRequest.
        handleJson((JSONObject)result);

	}
	
    public void handleJson(JSONObject result){
        if(result != null){
        	// The whole response is logged only when the config's debug flag is set, and getConfig
        	// must not return null here.
        	if(AppContext3.getConfig().isDebug()) Log.d("ServiceWindow", "serviceWindow result:"+result.toString());
        	request.handleResponse(result);
        }else {
            // notifyError ignores the code, so this still posts what 10002.
            request.notifyError("null response", 10000);
        }
    }

}
