/*
 * Image callback that tells the loaded page an image changed by calling the page's refreshImage
 * JavaScript function with the image url. Start and error events are ignored.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BaseWebActivity;

import org.json.JSONObject;

public class ImageRefreshListener implements ImageCallback {

    final BaseWebActivity activity;

    public ImageRefreshListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onImageUpdated(String localPath, String url) {
        // quote() escapes the url so it stays a single JS string literal
        activity.webView.loadUrl("javascript:refreshImage(" + JSONObject.quote(url) + ");");
    }

    @Override
    public void onError(String url, String msg) {
    }

}
