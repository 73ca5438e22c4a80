/*
 * Collects one image id per upload for a new thread and posts the thread once all ids are in. Each
 * instance owns one index into ApiClient.imageIds. On a response it stores its id, checks whether
 * every slot is filled, and if so joins the ids and calls ApiClient.createThread with the stored
 * fields.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 创建贴子回调
 */
class ThreadCreateImageListener implements Response.Listener {

    final String subject;
    final String fid;
    final String typeid;
    final String content;
    final int index;//图片序列
    final Response.ErrorListener errorListener;
    final Response.Listener listener;

    final ApiClient client;

    ThreadCreateImageListener(ApiClient client, int index, String subject, String fid, String typeid, String content,
                             Response.Listener listener,
                             Response.ErrorListener errorListener) {
        this.client = client;
        this.index = index;
        this.subject = subject;
        this.fid = fid;
        this.typeid = typeid;
        this.content = content;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(Object o) {
        // The cast holds because MultipartUploadRequest delivers its data object as a JSONObject.
        JSONObject jsonObject = (JSONObject)o;

        handleUploadResponse(jsonObject);
    }

    public void handleUploadResponse(JSONObject jsonObject){

        try {
            // getString throws JSONException when imageid is absent. The empty string stored in
            // that case keeps the completion check below from ever passing for this batch.
            ApiClient.imageIds[index] = jsonObject.getString("imageid");
        }catch (Exception e){
            // A missing "imageid" leaves "" and is reported to the error listener.
            ApiClient.imageIds[index] = "";
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }

        // continueUpload stays true while any slot is null or empty, and turns false only when the
        // scan reaches the last index without finding one. With three slots, [4, null, 6] stops at
        // index 1, while [4, 5, 6] reaches index 2 and clears the flag.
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
            // Ids are joined with commas and no trailing comma, for example 4,5,6. Only the
            // response that fills the last empty slot gets here, so the thread is created once per
            // batch.
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < ApiClient.imageIds.length; i++) {
                sb.append(ApiClient.imageIds[i]);
                if (i != ApiClient.imageIds.length - 1) {
                    sb.append(",");
                }
            }
            String imageids = sb.toString();
            client.createThread(subject, fid, typeid, content, imageids, listener, errorListener);
        }

    }
}
