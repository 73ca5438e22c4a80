/*
 * Gathers image ids for a new weibo post and creates the post after the last upload answers. Each
 * instance fills one index of ApiClient.imageIds. When no slot is left null or empty, it joins the
 * ids and calls ApiClient.createWeibo with the stored content.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 *  创建微博回调
 */
class WeiboCreateImageListener implements Response.Listener{

    final String content;
    final int index;//图片序列
    final Response.ErrorListener errorListener;
    final Response.Listener listener;

    final ApiClient client;

    WeiboCreateImageListener(ApiClient client, int index, String content,
                             Response.Listener listener,
                             Response.ErrorListener errorListener){
        this.client = client;
        this.index = index;
        this.content = content;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(Object o) {
        // Upload responses arrive as JSONObject from MultipartUploadRequest, which is why this
        // cast holds.
        JSONObject jsonObject = (JSONObject) o;

        handleUploadResponse(jsonObject);
    }

    public void handleUploadResponse(JSONObject jsonObject){

        try {
            // getString throws if imageid is missing. The empty string then stored keeps this
            // batch from ever counting as complete.
            ApiClient.imageIds[index] = jsonObject.getString("imageid");
        }catch (Exception e){
            // A missing "imageid" leaves "" and is reported to the error listener.
            ApiClient.imageIds[index] = "";
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }

        // The flag stays true while any slot is null or empty, and becomes false only once the
        // scan reaches the final index with an id there. For example, [3, null] stays true and [3,
        // 8] becomes false.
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
            // Joins the ids with commas between them, for example 3,8. Only the completing
            // response builds this, so createWeibo is called once for the batch.
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < ApiClient.imageIds.length; i++) {
                sb.append(ApiClient.imageIds[i]);
                if (i != ApiClient.imageIds.length - 1) {
                    sb.append(",");
                }
            }
            String imageids = sb.toString();
            client.createWeibo(content, imageids, listener, errorListener);
        }

    }
}
