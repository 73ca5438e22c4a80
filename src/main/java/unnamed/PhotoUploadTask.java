/*
 * Sends one photo as a multipart POST through Volley's heavy traffic queue and turns the JSON
 * answer into a success or failure for two optional listeners. upload tells both listeners about
 * the start before queuing the request. Then either onResponse or onError reports the end, and
 * success means a token was found in the answer.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalvotra.miaodai.vo.TakePicParameter;
import com.lanrovan.lib.volleytools.VolleyTools;
import com.lanrovan.lib.volleytools.builder.MultiPartRequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one photo file (form parts "token" and "image") to the upload address of a TakePicParameter.
 * The answer {"status":1,"data":{"token":...,"url":...}} names the uploaded photo; the loan material
 * service hears of it through its PicUploadCallback, an H5 page through its ImageCallback.
 */
public class PhotoUploadTask {

    private final File file;
    private PicUploadCallback callback;
    private ImageCallback listener;
    private TakePicParameter takePicParameter;
    private String encodedFile;

    public PhotoUploadTask(File file) {
        this.file = file;
    }

    public void setCallback(PicUploadCallback callback) {
        this.callback = callback;
    }

    /** The photo as base64 text (the H5 upload keeps it with the task). */
    public void setEncodedFile(String encodedFile) {
        this.encodedFile = encodedFile;
    }

    /** The H5 page's listener: told of the start, and of the uploaded image's address. */
    public void setListener(ImageCallback listener) {
        this.listener = listener;
    }

    public void setTakePicParameter(TakePicParameter takePicParameter) {
        this.takePicParameter = takePicParameter;
    }

    public void upload(TakePicParameter parameter, int pos) {
        // Also sends pos, sends the file as JPEG and adds the HTTP manager's headers. The parser
        // hands on the raw bytes so onResponse can decode them itself.
        Request<byte[]> request = new MultiPartRequestBuilder<byte[]>()
                .setMethod(Request.Method.POST)
                .setUrl(parameter.getUploadUrl())
                .setHeaders(AppContext.getHttpManager().getHeaders())
                .addPart("token", parameter.getToken())
                .addPart("pos", String.valueOf(pos))
                .addPart("image", file, file.getName(), "image/jpeg")
                .setParser(response -> Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response)))
                .setResponseListener(this::onResponse)
                .setErrorListener(this::onError)
                .build();
        // The start callbacks run before the request is queued, so the UPLOADING state is recorded
        // before any answer can arrive.
        if (callback != null) {
            callback.onUploadStart(file);
        }
        if (listener != null) {
            listener.onStart(parameter.getUploadUrl());
        }
        VolleyTools.getHeavyTrafficQueue().add(request);
    }

    private void onResponse(byte[] body) {
        String token = null;
        String url = null;
        String message = null;
        try {
            // Any parse failure leaves token null, so the upload is reported as failed, with msg
            // if it was read before the failure.
            JSONObject json = new JSONObject(new String(body, "utf-8"));
            message = json.optString("msg", null);
            JSONObject data = json.optJSONObject("data");
            // Token and url are read only when the status check passes and data is an object. A
            // successful status whose data has no token still counts as failed.
            if (ResponseParser2.parseStatus(json).isSuccess() && data != null) {
                token = data.optString("token", null);
                url = data.optString("url", null);
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onUploadFinished(file, token != null, token, message);
        }
        if (listener != null) {
            // On failure url is passed on too; it is null unless the answer succeeded without a
            // token.
            if (token != null) {
                listener.onImageUpdated(file.getAbsolutePath(), url);
            } else {
                listener.onError(url, message);
            }
        }
    }

    private void onError(VolleyError error) {
        if (callback != null) {
            // The error message may be null, and listeners get it as is.
            callback.onUploadFinished(file, false, null, error.getMessage());
        }
        if (listener != null) {
            listener.onError(null, error.getMessage());
        }
    }
}
