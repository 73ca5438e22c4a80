/*
 * Shared behaviour for the forum's screens. Two independent time gates, one for taps and one for
 * network requests, run on the monotonic clock. It also shows and hides the keyboard for the
 * focused view, tears down the progress dialog, and passes network and login checks to
 * BbsNavigator and AppConfig2. Views whose id is ViewIds.llBack can use the activity as their
 * click listener to get back navigation.
 */
package com.jalvotra.caimibbssdk.base;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.AppConfig2;
import unnamed.BbsNavigator;
import unnamed.ViewIds;

/**
 * Base of the forum's screens: click and request throttling, the keyboard, the progress dialog, and the
 * title bar's back button. Screens that want EventBus register themselves.
 */
public class BBSBaseActivity extends FragmentActivity implements View.OnClickListener {
    private static final long CLICK_INTERVAL = 500;
    private static final long REQUEST_INTERVAL = 1000;

    /**
     * Starting one interval in the past lets the first call pass even when elapsedRealtime is
     * small: at now 0, 0 - (-500) = 500, which is not below 500.
     */
    private long lastClick = -CLICK_INTERVAL;
    private long lastRequest = -REQUEST_INTERVAL;
    protected Dialog progressDialog;

    /** True at most once per half second; a quick second tap is dropped. */
    public boolean canClick() {
        // Only an accepted call moves the timestamp, so the window counts from the last accepted
        // tap: taps at 1000, 1300 and 1500 ms give true, false, true.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < CLICK_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /** True at most once a second, so one tap sends one request. */
    public boolean canRequest() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastRequest < REQUEST_INTERVAL) {
            return false;
        }
        lastRequest = now;
        return true;
    }

    public boolean shouldIgnoreClick() {
        return !canClick();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is null after every call, whether or not a dialog was showing.
        progressDialog = null;
    }

    public void showKeyboard() {
        // Without a focused view the keyboard is left as it is.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, 0);
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        return BbsNavigator.isNetworkAvailable(context);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(this);
    }

    public boolean isLoggedIn() {
        return AppConfig2.isLoggedIn();
    }

    /** Opens a user's page (an @-mention's link). */
    public void gotoUserByUrl(String url) {
        BbsNavigator.openBrowserWithTitle(this, url, "");
    }

    @Override
    public void onClick(View v) {
        // Other ids fall through and are ignored here.
        if (v.getId() == ViewIds.llBack) {
            onBackPressed();
        }
    }
}
