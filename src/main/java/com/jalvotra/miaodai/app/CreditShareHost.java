/*
 * Turns a points-mall page's share request into ShareData and opens the app's share dialog with a
 * ShareResultListener.
 */
package com.jalvotra.miaodai.app;

import android.app.Activity;
import android.webkit.WebView;

import com.soltabex.share.ShareController;
import com.soltabex.share.ShareData;

import unnamed.CreditShareCallback;
import unnamed.ShareResultListener;

/**
 * The points mall's share button (set on CreditActivity in JalvotraApplication.onCreate, beside the forum's host):
 * the app's share grid with the page's title, description, link and picture.
 */
public class CreditShareHost implements CreditShareCallback {

    @Override
    public void onShare(WebView webview, String title, String description, String link, String imgUrl) {
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setContent(description);
        shareData.setUrl(link);
        shareData.setLocalImagePath(imgUrl);
        // The WebView must have been created with an Activity context, or this cast throws
        // ClassCastException. imgUrl is handed to setLocalImagePath as it is.
        ShareController.openShareDialog((Activity) webview.getContext(), shareData, null, new ShareResultListener());
    }
}
