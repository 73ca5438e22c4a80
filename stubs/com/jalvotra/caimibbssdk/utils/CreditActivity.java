/*
 * Stand-in for the points-mall vendor's page (its activity isn't served by any registry): a title bar with
 * back, title and refresh over a WebView that opens the mall address handed in ("url"), in the colours
 * handed in ("navColor", "titleColor"). Members are the ones the forum's Credit* listeners use.
 */
package com.jalvotra.caimibbssdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CreditChromeClient;
import unnamed.CreditRefreshListener;
import unnamed.CreditShareCallback;
import unnamed.CreditShareListener;

public class CreditActivity extends Activity {
    /** Set by whoever shares the mall's pages; the share button shows only then. */
    public static CreditShareCallback shareCallback;

    public WebView webView;
    public String shareTitle;
    public String shareDescription;
    public String shareLink;
    public String shareImageUrl;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int navColor = parse(getIntent().getStringExtra("navColor"), Color.DKGRAY);
        int titleColor = parse(getIntent().getStringExtra("titleColor"), Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(navColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = button("返回", titleColor);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = new TextView(this);
        titleView.setTextColor(titleColor);
        titleView.setGravity(Gravity.CENTER);
        Button refresh = button("刷新", titleColor);
        refresh.setOnClickListener(new CreditRefreshListener(this));
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(refresh);
        if (shareCallback != null) {
            Button share = button("分享", titleColor);
            share.setOnClickListener(new CreditShareListener(this));
            bar.addView(share);
        }

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new CreditChromeClient(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onReceivedTitle(WebView view, String title) {
        titleView.setText(title);
        // The share button shares the page showing: its title and address.
        shareTitle = title;
        shareLink = view.getUrl();
    }

    public void onRefreshClick() {
        webView.reload();
    }

    private Button button(String text, int color) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
