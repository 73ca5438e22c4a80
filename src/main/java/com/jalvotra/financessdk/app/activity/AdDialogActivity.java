/*
 * Runs the base web screen with its own loading-view handler, WebChromeClient and WebViewClient.
 * It also exposes static pass-throughs that act on a given instance: showing and dismissing the
 * picture dialog, the loading flag, progress visibility, the load-error flag and the gallery or
 * camera choice. The clients built in onCreate receive this activity, so they can reach its state
 * through these methods.
 */
package com.jalvotra.financessdk.app.activity;

import android.os.Bundle;
import android.view.View;

import unnamed.AdDialogTask;
import unnamed.AdVisibilityHandler;
import unnamed.AdWebViewClient;
import unnamed.WebJsHelper;

/**
 * A web page shown as a pop-up over the page that asked for it (a "popup=1" link): the finance H5
 * container on a translucent window, with its loading view, error view and picture upload.
 */
public class AdDialogActivity extends WebBaseActivity {
    public View errorView;

    public static void startUploadPicture(AdDialogActivity activity) {
        activity.showUpdatePictureDialog();
    }

    public static void stopUploadPicture(AdDialogActivity activity) {
        activity.dismissUpdatePictureDialog();
    }

    /** The loading view shows only while the page is still loading. */
    public static boolean canShowView(AdDialogActivity activity) {
        return activity.isLoading;
    }

    public static void setViewVisibility(AdDialogActivity activity, int visibility) {
        activity.showProgressInUI(visibility);
    }

    public static void setLoadFailed(AdDialogActivity activity, boolean failed) {
        activity.isLoadError = failed;
    }

    /** Picture source row 0: the gallery. */
    public static void onFirstOptionClick(AdDialogActivity activity) {
        activity.gotoGallery();
    }

    /** Any other row: the camera. */
    public static void onOtherOptionClick(AdDialogActivity activity) {
        activity.gotoTakePicture();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the handler is already in place while the base's
        // creation code runs.
        mLoadingHandler = new AdVisibilityHandler(this);
        super.onCreate(savedInstanceState);
        // Holds the value mllLoadingError has once super.onCreate returns; later changes to that
        // field are not followed.
        errorView = mllLoadingError;
        // These are set after super.onCreate, so they replace any clients the base installed on
        // mWebView, since a WebView keeps only one of each.
        mWebView.setWebChromeClient(new AdDialogTask(this, this, "web", WebJsHelper.class));
        mWebView.setWebViewClient(new AdWebViewClient(this));
    }
}
