/*
 * Hands every download the WebView offers to the system by opening its URL with an ACTION_VIEW
 * intent from the fragment. The user agent, content disposition, MIME type and length are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download link in a forum page opens in the device's browser. */
public class WebDownloadListener implements DownloadListener {
    final WebFragment fragment;

    public WebDownloadListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // A fragment that is not attached to an activity cannot start one, so the download is
        // dropped in that case.
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
