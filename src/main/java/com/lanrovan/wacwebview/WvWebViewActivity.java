/*
 * Hosts one BridgeWebFragment for the URL in the "from_url" extra and draws its own title bar
 * around it. onCreate closes the screen when there is no network or no URL. Otherwise it stores
 * the URL before initViews runs, because the bar's visibility, title and close button are read
 * from that URL's query parameters. The fragment, either found again by tag or newly created,
 * handles back navigation, receives activity results for the page, and gets the back-to-close
 * flag. The page can replace the bar's buttons through setNavButtons, and titles passed to
 * setTitle are split into a main line and a sub line.
 */
package com.lanrovan.wacwebview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import unnamed.BackClickListener3;
import unnamed.BridgeWebFragment;
import unnamed.ClickActionHandler;
import unnamed.DimenUtils;
import unnamed.FragmentHost;
import unnamed.IdRes;
import unnamed.ImageLoader;
import unnamed.ItemData;
import unnamed.LayoutRes;
import unnamed.NetworkStatus;
import unnamed.PageKey;
import unnamed.ReloadClickListener;
import unnamed.StringRes3;
import unnamed.ToolbarItemClickListener;
import unnamed.WebNavigationUtils;

/**
 * 承载WebView页面碎片的容器Activity
 */
public class WvWebViewActivity extends FragmentActivity implements
        FragmentHost {

    private static final String FRAGMENT_TAG = WvWebViewActivity.class
            .getSimpleName();
    /**
     * Stays null when onCreate finishes early, and then getWebView, onBackPressed,
     * onActivityResult and setBackToClose do nothing.
     */
    private BridgeWebFragment contentFragment; // 显示页面的碎片
    private String url; // 显示的URL
    private TextView closeText;
    private TextView headLeftText;
    private TextView titleMain;
    private TextView titleSub;
    private LinearLayout buttonContainer;
    private View actionBar;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkStatus.isAvailable(this)) {
            WebNavigationUtils.showToast(StringRes3.wv_txtNoNetworkPrompt);
            finish();
            return;
        }

        if (Build.VERSION.SDK_INT >= 11) {
            if (getActionBar() != null) {
                // The platform action bar is hidden because the layout supplies its own bar,
                // wv_actionBar.
                getActionBar().hide();
            }
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra("from_url");
        url = null == url ? "" : url.trim();
        // URL为空，在Activiy中关闭当前页面
        if (TextUtils.isEmpty(url)) {
            // 关闭页面
            finish();
        } else {
            this.url = url;
            setContentView(LayoutRes.wv_custom_title);
            initViews();
            contentFragment = attachContentFragment();
        }
    }

    /**
     * 初始化View控件
     */
    private void initViews() {
        actionBar = findViewById(IdRes.wv_actionBar);
        // When the bar is hidden, the title, back, close and button views are never looked up, so
        // updateTitle and renderNavButtons later return without effect.
        if (!isNavVisible()) {
            actionBar.setVisibility(View.GONE);
            return;
        }
        actionBar.setVisibility(View.VISIBLE);
        titleMain = (TextView) findViewById(IdRes.wv_titleMain);
        titleSub = (TextView) findViewById(IdRes.wv_titleSub);

        String navTitle = getNavTitle();
        String login_title = getIntent().getStringExtra("title");
        // The "navTitle" query parameter wins over the "title" extra; with neither present, the
        // title is left unchanged.
        if (!TextUtils.isEmpty(navTitle)) {
            updateTitle(navTitle);
        } else if (!TextUtils.isEmpty(login_title)) {
            updateTitle(login_title);
        }

        headLeftText = (TextView) findViewById(IdRes.wv_head_left_text);
        headLeftText.setOnClickListener(new BackClickListener3(this));

        closeText = (TextView) findViewById(IdRes.wv_close_text);
        closeText.setOnClickListener(new ReloadClickListener(this));

        // The close text shows when the "show_close" extra is true or the URL carries navClose=1.
        boolean isVisible = getIntent().getBooleanExtra(
                "show_close", false)
                || isNavCloseEnabled();
        closeText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        buttonContainer = (LinearLayout) findViewById(IdRes.wv_web_btn_container);
    }

    /**
     * 添加WebView显示对象
     *
     * @return 显示对象BridgeWebFragment
     */
    protected BridgeWebFragment attachContentFragment() {
        BridgeWebFragment fragment = null;
        // After recreation the manager already holds the fragment under FRAGMENT_TAG, and reusing
        // it avoids adding a second page.
        Fragment found = getSupportFragmentManager().findFragmentByTag(
                FRAGMENT_TAG);
        if ((found != null) && (found instanceof BridgeWebFragment)) {
            // 找到该对象
            fragment = (BridgeWebFragment) found;
        } else {
            // 没有该对象
            fragment = BridgeWebFragment.newInstance(url);
        }

        FragmentTransaction fragTrans = getSupportFragmentManager()
                .beginTransaction();
        // commit is asynchronous, so the fragment's view may not exist yet when this method
        // returns.
        fragTrans.replace(IdRes.wv_content, fragment, FRAGMENT_TAG);
        fragTrans.commit();

        return fragment;
    }

    public WebView getWebView() {
        return contentFragment == null ? null : contentFragment.webView;
    }

    private boolean isNavVisible() {
        try {
            String url = this.url;
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter("lanrovanClientNav");
            // Any non-empty value other than "1" hides the bar: lanrovanClientNav=0 hides it,
            // while =1 or a missing parameter keeps it. Parse errors also keep it.
            if (!TextUtils.isEmpty(value) && !"1".equalsIgnoreCase(value)) {
                return false;
            }
        } catch (Throwable e) {
        }
        return true;
    }

    private boolean isNavCloseEnabled() {
        try {
            String url = this.url;
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            Uri uri = Uri.parse(url);
            String close = uri.getQueryParameter("navClose");
            // Only navClose=1, in any letter case, enables the button; a missing parameter gives
            // null and therefore false.
            return "1".equalsIgnoreCase(close);
        } catch (Throwable e) {
        }
        return false;
    }

    public String getNavTitle() {
        String url = this.url;
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);
        // Returns null when the parameter is absent, which initViews treats the same as empty.
        return uri.getQueryParameter("navTitle");
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null) {
            // The page's history is tried first, and the activity's normal back handling runs only
            // when the fragment cannot go back.
            if (!contentFragment.goBack()) {
                superOnBackPressed();
            }
        }
    }

    /**
     * Skips the fragment's history check and runs the framework back handling directly.
     */
    protected void superOnBackPressed() {
        super.onBackPressed();
    }

    public void handleBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            // Only the result code reaches the page; the request code and the returned data are
            // not passed on.
            contentFragment.callbackToJs(resultCode);
        }
    }

    @PageKey
    public String getBIPageStartParam() {
        try {
            Uri uri = Uri.parse(url);
            // Returns the host and path without scheme or query: a page on host h at /a/b gives
            // "h/a/b". Any exception falls through to an empty string.
            return uri.getAuthority() + uri.getPath();
        } catch (Exception e) {
        }
        return "";
    }

    protected void updateTitle(CharSequence title) {
        // Only plain String titles are used, so a styled CharSequence is ignored; the bar views
        // must also exist, which they do not when the bar is hidden.
        if (TextUtils.isEmpty(title) || !(title instanceof String)) {
            return;
        }
        if (titleMain == null || titleSub == null) {
            return;
        }

        // Splits on each hyphen and uses only the first two pieces: "Loans - Details - x" shows
        // "Loans" above "Details" and drops "x".
        String[] pieces = ((String) title).split("[-]");
        if (pieces.length >= 2) {
            // 标题中有短横线
            titleMain.setTextSize(16);
            titleSub.setTextSize(13);
            titleMain.setText(pieces[0].trim());
            titleSub.setText(pieces[1].trim());
            titleSub.setVisibility(View.VISIBLE);
        } else {
            // 无短横线
            titleMain.setTextSize(18);
            titleMain.setText(((String) title).trim());
            titleSub.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The framework title is still set, and the custom bar mirrors it.
        updateTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through setTitle(CharSequence) so the custom bar updates too; a styled string
        // resource yields a non-String value, which updateTitle skips.
        setTitle(getText(titleId));
    }

    /**
     * 设置是否将返回转为关闭，交给内容碎片处理
     *
     * @param isShow 标志
     */
    public void setBackToClose(boolean isShow) {
        if (contentFragment != null) {
            // Called from the JavaScript interface's close method; the fragment decides what the
            // flag does.
            contentFragment.setBackToClose(isShow);
        }
    }

    @Override
    public void setNavButtons(List<ItemData> itemDatas,
                              ClickActionHandler jsBridges) {
        renderNavButtons(itemDatas, jsBridges);
    }

    protected void renderNavButtons(List<ItemData> itemDatas,
                                    ClickActionHandler jsBridges) {
        if (buttonContainer != null) {
            // The old buttons are removed first, so every call replaces the whole set, and an
            // empty or null list just clears it.
            buttonContainer.removeAllViews();
        }
        if (buttonContainer == null || itemDatas == null || itemDatas.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ItemData itemData : itemDatas) {
            View view = null;
            LinearLayout.LayoutParams layoutParams = null;
            switch (itemData.getType()) {
                case IMAGE:
                    view = inflater.inflate(getImageBtnLayout(), null);
                    NetworkImageView imageView = (NetworkImageView) view;
                    ImageLoader.getInstance().load(imageView, itemData.getImageUrl());
                    // Image buttons are 47 dp wide and as tall as the bar; text buttons are as
                    // wide as their text.
                    layoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(this, 47), LinearLayout.LayoutParams.MATCH_PARENT);
                    break;
                case TEXT:
                    view = inflater.inflate(getTextBtnLayout(), null);
                    TextView textView = (TextView) view;
                    textView.setText(itemData.getText());
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    break;
                case NULL:
                    // Items of type NULL produce no view and no click listener.
                    break;
            }

            if (view != null) {
                buttonContainer.addView(view, layoutParams);
                // Each listener receives the page's bridge and its own item, so every click is
                // handled for that one item.
                view.setOnClickListener(new ToolbarItemClickListener(this,
                        jsBridges, itemData));
            }
        }
    }

    /**
     * Subclasses can override these two methods to use other layouts; the image layout's root must
     * be a NetworkImageView and the text layout's root a TextView, because the views are cast
     * directly.
     */
    protected int getImageBtnLayout() {
        return LayoutRes.wv_web_image_btn;
    }

    protected int getTextBtnLayout() {
        return LayoutRes.wv_web_text_btn;
    }

}
