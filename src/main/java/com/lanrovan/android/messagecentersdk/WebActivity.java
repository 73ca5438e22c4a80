package com.lanrovan.android.messagecentersdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.AppBar;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.WebAudioFocusListener;
import unnamed.WebBackClickListener;
import unnamed.WebToolbarClickListener;
import unnamed.WebViewClientImpl;

/**
 * Shows a message's web page (extra "openUrl"), with the app bar when "hasActionBar" is set and an
 * error panel whose button goes back.
 */
public class WebActivity extends Activity {
    private WebView webView;
    private View errorView;
    private AppBar appBar;
    private WebAudioFocusListener audioFocusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.mc_act_web);
        ViewGroup toolBar = (ViewGroup) findViewById(IdResources.rlToolBar);
        if (getIntent().getBooleanExtra("hasActionBar", false)) {
            appBar = new AppBar(getLayoutInflater(), toolBar);
            appBar.setMoreVisible(false);
            appBar.setListener(new WebToolbarClickListener(this));
        } else {
            toolBar.setVisibility(View.GONE);
        }
        errorView = findViewById(IdResources.llWebError);
        WebBackClickListener backListener = new WebBackClickListener(this);
        findViewById(IdResources.tvBack).setOnClickListener(backListener);

        webView = (WebView) findViewById(IdResources.wvMessageDetail);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl(this, backListener));
        audioFocusListener = new WebAudioFocusListener(this);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        String url = getIntent().getStringExtra("openUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Page finished: show its title in the bar. */
    public void onPageLoaded() {
        if (appBar != null && webView.getTitle() != null) {
            appBar.setTitle(webView.getTitle());
        }
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (errorView.getVisibility() != View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
        webView.destroy();
        super.onDestroy();
    }
}
