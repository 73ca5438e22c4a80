/*
 * Intercepts every navigation in the fragment's WebView. Each URL first goes to
 * WebFragment.handleUrl. What that leaves either enters the photo flow, which stores an
 * UploadParams2 on the fragment and starts the gallery, the camera or a chooser dialog, or is
 * loaded here, with the fragment's extra headers only for the listed domains.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClient2 extends WebViewClient {
    final WebFragment owner;

    public WebClient2(WebFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading the URL itself; only a thrown exception
        // makes it fall back to its own load.
        boolean handle = true;
        try {
            url = url.trim();
            boolean result = owner.handleUrl(url);
            if (!result) {
                owner.currentUrl = url;
                Uri uri = Uri.parse(url);
                if ("takephoto".equalsIgnoreCase(uri.getHost())) { // 照片
                    owner.takePhotoRequest = new UploadParams2(uri);
                    // Mode 1 opens the gallery, mode 2 the camera, and any other mode asks the
                    // user through a dialog.
                    if (owner.takePhotoRequest.getMode() == 1) {

                        owner.pickImage();
                    } else if (owner.takePhotoRequest.getMode() == 2) {

                        owner.takePhoto();
                    } else {

                        BbsNavigator.showPicTypeDialog(owner.getActivity(),new CameraChoiceListener(this));

                    }
                } else if (isLanrovanHost(uri)) {
                    view.loadUrl(url, owner.headers);
                } else {
                    view.loadUrl(url);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();

            handle = false;
        }
        return handle;
    }

    private static boolean isLanrovanHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        return isInDomain(host, "mainsite.example") || isInDomain(host, "cloudsite.example") || isInDomain(host, "corpsite.example");
    }

    private static boolean isInDomain(String host, String domain) {
        // The leading dot keeps lookalike hosts out: m.mainsite.example matches, xmainsite.example
        // does not.
        return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        FragmentActivity activity = owner.getActivity();
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        // Below API 19 images are held back while loading, so they are switched on once the page
        // finishes.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        // Points the page's closeHome link at the internal close URI, so a tap reaches handleUrl,
        // which closes the page.
        view.loadUrl("javascript:"
                + "document.getElementById('closeHome').setAttribute(\"href\"," +
                "\"lanrovanInternal://closeHome\")"
                + ";");
    }

}
