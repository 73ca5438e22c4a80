/*
 * Collects image ids for a thread reply and sends the reply once every upload has answered. Each
 * instance writes its own slot of ApiClient.imageIds. The response that completes the array joins
 * the ids and calls ApiClient.postThreadReply with the stored thread id, content and quote.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 上传图片回调
 */
class ThreadReplyImageListener implements Response.Listener {

    final String tid;
    final String content;
    final String repquote;
    final int index;//图片序列
    final Response.ErrorListener errorListener;
    final Response.Listener listener;

    final ApiClient client;

    ThreadReplyImageListener(ApiClient client, int index, String tid, String content, String repquote,
                             Response.Listener listener,
                             Response.ErrorListener errorListener) {
        this.client = client;
        this.index = index;
        this.tid = tid;
        this.content = content;
        this.repquote = repquote;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(Object o) {
        // MultipartUploadRequest delivers a JSONObject, which is why this cast holds.
        JSONObject jsonObject = (JSONObject)o;

        handleUploadResponse(jsonObject);
    }

    public void handleUploadResponse(JSONObject jsonObject){

        try {
            // JSONObject.getString throws when the key is missing. The empty slot left by the
            // catch block means this reply is never posted for the current batch.
            ApiClient.imageIds[index] = jsonObject.getString("imageid");
        }catch (Exception e){
            // A response without "imageid" stores "" and is reported to the error listener.
            ApiClient.imageIds[index] = "";
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }

        // The scan breaks at the first null or empty slot with the flag still true. It is cleared
        // only when the last index holds an id. For example, [null, 9] stays true, and [7, 9]
        // becomes false.
        boolean continueUpload = true;
        for (int i = 0; i < ApiClient.imageIds.length; i++) {
            if (TextUtils.isEmpty(ApiClient.imageIds[i])) {
                continueUpload = true;
                break;
            }
            if (i == ApiClient.imageIds.length - 1) {
                continueUpload = false;
            }
        }

        if (!continueUpload) {
            // Builds the comma-separated list, such as 7,9 for two ids. Because only the
            // completing response reaches this point, postThreadReply runs once for the batch.
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < ApiClient.imageIds.length; i++) {
                sb.append(ApiClient.imageIds[i]);
                if (i != ApiClient.imageIds.length - 1) {
                    sb.append(",");
                }
            }
            String imageids = sb.toString();
            client.postThreadReply(tid, content, repquote, imageids, listener, errorListener);
        }

    }
}
