/*
 * Volley request whose URL is ApiConfig2.baseUrl plus the path, and which turns the response
 * envelope into a typed object. parseEnvelope gives the result code, message and data. A nonzero
 * code becomes a BbsError with that code; otherwise a new responseType instance parses the data.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class ObjectRequest<T extends JsonParsable> extends ApiRequest<T> {

    private final Class<T> responseType;

    public ObjectRequest(int method, String path, Map<String, String> params, Class<T> responseType,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, ApiConfig2.baseUrl+path, params, listener, errorListener);
        this.responseType = responseType;
    }


    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(NetworkResponse response) {
    	ApiResponse data = parseEnvelope(response);
    	int resultCode = data.resultCode;
    	String resultMsg = data.resultMsg;
    	
        if(resultCode != 0){
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            return com.android.volley.Response.error(new BbsError(resultCode, String.valueOf(resultMsg)));
        }
        
        T result = null;
        try	{
        	// responseType needs an accessible no-argument constructor; a reflection failure
        	// replaces the message with a generic network-error text. Null data or a null parse
        	// result also ends as an error with the server's message.
        	result = data.data != null? responseType.cast(responseType.newInstance().parse(data.data)): null;
        }catch(InstantiationException e){
        	resultMsg = "网络错误";
        }catch(IllegalAccessException e){
        	resultMsg = "网络错误";
        }

        if(result == null)	{
        	return com.android.volley.Response.error(new BbsError(resultMsg));	
        }else	{
        	// A success carries cache entries parsed from the HTTP response headers.
        	return com.android.volley.Response.success(result, HttpHeaderParser.parseCacheHeaders(response));        	
        }
    }
   
}
