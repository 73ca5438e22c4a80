/*
 * Sends an ActionLogPackage as a MessagePack POST to the base URL plus /upload/useraction, with
 * the account's uid and access token as headers. One listener receives both errors and responses,
 * and the parser decodes 200 replies into UploadResult. The request is added to the default Volley
 * queue and then returned, so the caller can hold on to it.
 */
package unnamed;

import com.android.volley.Request;
import com.lanrovan.lib.wacvolley.VolleyTools;

/**
 * Uploads user action logs to the server.
 */
public class ActionUploader {
    private String baseUrl = "https://money.example";
    private static ActionUploader instance;

    private ActionUploader(){}
    public synchronized static ActionUploader getInstance() {
        if (instance == null){
            instance = new ActionUploader();
        }
        return instance;
    }

    public Request upload(ActionLogPackage log, ResultListener<UploadResult> listener) {
        Request request = new MsgPackRequestBuilder<UploadResult>()
                .withBody(log)
                .setMethod(Request.Method.POST)
                .setUrl(baseUrl + "/upload/useraction")
                .addHeader("X-UID", PointSdk.getAccount().getUid())
                .addHeader("X-ACCESS-TOKEN", PointSdk.getAccount().getAccessToken())
                .addHeader("Content-Type", "application/x-msgpack")
                .setErrorListener(listener)
                .setResponseListener(listener)
                .setParser(new MsgPackResponseParser<UploadResult>(this, UploadResult.class))
                .build();
        DebugLog.debug("PointSDK HttpRequest","url: " + baseUrl + "/upload/useraction");
        VolleyTools.getDefaultRequestQueue().add(request);
        return request;
    }
}
