/*
 * Receives the result of an image upload and passes it to the web page. Message 1 goes to the
 * activity handler first in every case. On success, the page's refreshImage gets the result's
 * source and bbsrefreshImage gets its content, followed by message 2; on failure, message 3 is
 * sent.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

class PhotoUploadCallback2 extends ProfileCallback {

    @Override
    public void onComplete(boolean isCancel, boolean isSuccess, ProfileResult profileresult, String error) {
        this.task.activity.mHandler.sendEmptyMessage(1);
        if (isSuccess) {
            WebView webview = this.task.activity.mWebView;
            String url = profileresult.source;
            // 以 JS 字符串字面量形式传入, 避免注入
            webview.loadUrl("javascript:refreshImage(" + JSONObject.quote(url) + ");");

            WebView webview2 = this.task.activity.mWebView;
            String url2 = profileresult.content;
            webview2.loadUrl("javascript:bbsrefreshImage(" + JSONObject.quote(url2) + ");");

            // Sent only after both script loads are queued.
            this.task.activity.mHandler.sendEmptyMessage(2);
        } else {
            this.task.activity.mHandler.sendEmptyMessage(3);
        }
    }

    PhotoUploadCallback2(PhotoUploadTask2 uploadTask, String token) {
        super(token);
        this.task = uploadTask;
    }

    final PhotoUploadTask2 task;
}
