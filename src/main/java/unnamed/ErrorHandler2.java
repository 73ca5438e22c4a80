/*
 * Logs a Volley failure and passes its message to the owning request, which posts it to the
 * handler.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorHandler2 implements ErrorListener{

    final ServiceRequest request;
    
    ErrorHandler2(ServiceRequest request){
        this.request = request;
        
    }

	@Override
	public void onErrorResponse(VolleyError error) {
    	Log.e("ServiceWindow", "failed to load data:" + error.getLocalizedMessage(), error);
		// notifyError always posts what 10002, whatever code is passed.
		request.notifyError(error.getLocalizedMessage(), 10002);
	}

}
