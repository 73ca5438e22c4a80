/*
 * Hosts the app's main web page on top of BaseWebActivity and drives the native title bar from the
 * navigator config the loaded page supplies. onCreate may stack the message center on top, and
 * onPageFinished applies the title and the right button. onBackPressed reads the same navigator's
 * left button to decide whether back would leave the app. The static exitPending flag turns the
 * first leaving back into a toast and lets the next one through.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.vo.ActionData;
import com.lanrovan.android.messagecentersdk.MessageCenterActivity;

import java.util.Timer;

import unnamed.ActionBarConfig;
import unnamed.AppContext;
import unnamed.HideLoadingTimerTask;
import unnamed.StringUtils;

/**
 * The main screen: the H5 home under the server address (or the page in "kuai_dai_url"), with the title
 * bar the page asks for. Back on the first page asks for a second back within 2 s before it exits.
 */
public class KuaiDaiMainActivity extends BaseWebActivity {

    /**
     * Static, so it is shared by every instance and outlives a single activity. The first leaving
     * back sets it and the next back reads it.
     */
    private static boolean exitPending = false;

    /**
     * Lets code outside this class set or clear the flag.
     */
    public static void setExitPending(boolean pending) {
        exitPending = pending;
    }

    /** A news push ("newsId", handed on by LaunchActivity) opens the message center over the home page. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking savedInstanceState keeps a re-created activity, for example after rotation,
        // from opening the message center a second time.
        if (savedInstanceState == null && getIntent().hasExtra("newsId")) {
            startActivity(new Intent(this, MessageCenterActivity.class));
        }
    }

    @Override
    public String getStartUrl() {
        String url = getIntent().getStringExtra("kuai_dai_url");
        // An absent or empty extra falls back to the home path under AppContext.getBaseUrl(): a
        // base B gives B + "/kuaidai/home/index".
        return StringUtils.isEmpty(url) ? AppContext.getBaseUrl() + "/kuaidai/home/index" : url;
    }

    /** The page has loaded: its title (the bar's or the page's own) and its right button go up. */
    @Override
    public void onPageFinished(WebView view, String url) {
        ActionBarConfig nav = currentNavigator();
        ActionData title = nav == null ? null : nav.getTitleBarData();
        // A missing navigator, missing title data or empty content all fall back to
        // applyPageTitle.
        if (title != null && !StringUtils.isEmpty(title.content)) {
            getTitleBar().setTitle(title.content, R.color.globalTxtWhite);
        } else {
            applyPageTitle();
        }
        ActionData right = nav == null ? null : nav.getRightBtnData();
        if (right != null) {
            // The right button text goes through the title bar callback under the jumpMenu id, and
            // only then is the option menu made visible. With no right button the menu is left as
            // it was.
            getTitleBar().getCallback().onTitleText(R.id.jumpMenu, right.content, 0);
            setOptionMenuVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        ActionBarConfig nav = currentNavigator();
        ActionData left = nav == null ? null : nav.getLeftBtnData();
        // Back leaves when the page gave no left button at all. It also leaves when the left
        // button is a "load" with an empty or literal "null" href and the web view has no history
        // left.
        boolean leaves = left == null || ("load".equals(left.action)
                && (StringUtils.isEmpty(left.href) || "null".equals(left.href)) && !webView.canGoBack());
        // Only the first leaving back is swallowed. Once exitPending is true, or when back does
        // not leave, the base class handles the back.
        if (leaves && !exitPending) {
            exitPending = true;
            showToast(getString(R.string.exit_tip));
            // A new Timer thread runs HideLoadingTimerTask, given this activity, after 2000 ms.
            new Timer().schedule(new HideLoadingTimerTask(this), 2000);
            return;
        }
        super.onBackPressed();
    }
}
