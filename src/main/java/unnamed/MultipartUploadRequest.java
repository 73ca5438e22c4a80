/*
 * A POST request for one multipart image upload. The body comes from a MultipartImageEntity, the
 * URL is the base URL plus the given path, and the JSON envelope is reduced to its data object.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class MultipartUploadRequest extends ApiRequest<JSONObject> {

    private MultipartImageEntity body;

    public MultipartUploadRequest(int method, String url, MultipartImageEntity entity,
                            Response.Listener<JSONObject> responseListener,
                            Response.ErrorListener errorListener) {
        // params is null because the body is the entity, not a form. This works only because a
        // body method is used, so no query string is built.
        super(method, ApiConfig2.baseUrl + url, null, responseListener, errorListener);
        this.body = entity;

    }
    
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        // A nonzero code fails with the code as the error text. Code 0 without data fails with the
        // message. Otherwise the data goes to the listener. Unparseable JSON therefore ends in the
        // second case, with the fixed message from parseEnvelope.
        ApiResponse r = parseEnvelope(response);

        JSONObject jsonObject = r.data;


        String message = r.resultMsg;
        int code = r.resultCode;
        if (code != 0) {

            return Response.error(new BbsError(String.valueOf(code)));
        } else if(jsonObject == null) {
            return Response.error(new BbsError(message));
        }else {
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        }

    }

    @Override
    public byte[] getBody() {
        // The entity is written out in full on every call. If writing fails, whatever bytes were
        // written so far are still returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            body.writeTo(bos);
        } catch (IOException e) {
            Log.e("", "IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return body.getContentType().getValue();
    }
}
