/*
 * Shows a web page in a fragment and sets up the title bar, bottom bar and menus according to a
 * page type read from the intent. onCreate registers with EventBus and stops early when the
 * form_url extra is empty. Otherwise it loads that url into a WebFragment, reads the id and the
 * page type, sets up the title bar and, for types 0 and 1, requests the post detail.
 * DetailSuccessListener hands the loaded ThreadDetail to showDetail, which turns on the bottom bar
 * and menus. Praise and favourite clicks change the detail at once and then send the request;
 * togglePraiseFor and toggleLikeFor flip the same state again from outside. A result from a child
 * screen opened with request code 102 reloads the page, and this screen posts its own result as an
 * EventBus event when it closes.
 */
package com.jalvotra.caimibbssdk;

import java.lang.ref.WeakReference;

import unnamed.ActivityResultEvent;
import unnamed.AppConfig2;
import unnamed.BrowseDataListener;
import unnamed.BrowseErrorListener;
import unnamed.BrowseRefreshErrorListener;
import unnamed.BrowseRefreshListener;
import unnamed.DetailErrorListener;
import unnamed.DetailSuccessListener;
import unnamed.NetworkErrorHandler;
import unnamed.ThreadDetail;
import unnamed.TitleBackClickListener;

public class BBSBrowseActivity extends com.jalvotra.caimibbssdk.base.BBSBaseActivity {
    /**
     * Values 0 to 3 each select a title bar and bottom bar layout; readIntentExtras turns any
     * other value into -1.
     */
    private int pageType = -1;
    /**
     * Stays null until showDetail sets it, and most click handling waits for it.
     */
    private ThreadDetail detail = null;
    private String itemId;
    /**
     * Held weakly, so the result handlers only reload a fragment that can still be reached.
     */
    private WeakReference<unnamed.WebFragment> fragmentRef;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(unnamed.LayoutIds.bbs_browse_activity);
        findViewById(unnamed.ViewIds.llBrowseBottomBar).setVisibility(android.view.View.GONE);
        // Registration happens before the early return below, so the unregister in onDestroy
        // always has a matching register.
        de.greenrobot.event.EventBus.getDefault().register(this);
        final String url = getIntent().getStringExtra("form_url");
        if (android.text.TextUtils.isEmpty(url)) {
            return;
        }
        unnamed.WebFragment fragment = unnamed.WebFragment.newInstance(url);
        fragmentRef = new WeakReference<unnamed.WebFragment>(fragment);
        android.support.v4.app.FragmentTransaction t =
                getSupportFragmentManager().beginTransaction();
        t.replace(unnamed.ViewIds.bbs_browse_webview, fragment);
        t.commit();
        // The extras must be read before setupTitleBar, because the bar's layout depends on
        // pageType and itemId.
        readIntentExtras();
        setupTitleBar(url);
        if ((pageType == 1 || pageType == 0) && canRequest()) {
            // The boolean is true only for type 1, so one call serves both page kinds.
            unnamed.ApiClient.getInstance(this).fetchPost(itemId, pageType == 1, new DetailSuccessListener(this),
                    new DetailErrorListener(this));
        }
    }

    private void readIntentExtras() {
        itemId = getIntent().getStringExtra("extra_id");
        pageType = getIntent().getIntExtra("extra_page_type", -1);
        // Anything outside 0 to 3 becomes -1; for example an extra of 5 ends up as -1, which later
        // takes the title bar's fallback branch.
        if (pageType == -1 || (pageType != 0 && pageType != 1 && pageType != 2 && pageType != 3)) {
            pageType = -1;
        }
    }

    // TitleBar上的显示
    private void setupTitleBar(String url) {
        // When the url carries lanrovanClientNav=0 (any case), the whole bar is hidden. If the
        // parameter is missing or has any other value, the bar is shown.
        String value = android.net.Uri.parse(url).getQueryParameter("lanrovanClientNav");
        if (value != null && "0".equalsIgnoreCase(value)) {
            findViewById(unnamed.ViewIds.llCusActionBar).setVisibility(android.view.View.GONE);
            return;
        } else {
            android.view.View btnLeft = findViewById(unnamed.ViewIds.llBack);
            btnLeft.setVisibility(android.view.View.VISIBLE);
            btnLeft.setOnClickListener(this);
            android.widget.TextView tvLeft =
                    (android.widget.TextView) findViewById(unnamed.ViewIds.tvLeftTitle);
            android.widget.TextView tvTitle = (android.widget.TextView) findViewById(unnamed.ViewIds.tvTitle);

            // Type 0 uses a centred title, type 1 a left title with the favourite icon hidden,
            // type 2 the category name plus a menu button, type 3 the extra title with a return
            // label, and anything else the extra title or a default.
            if (pageType == 0) {
                tvTitle.setVisibility(android.view.View.VISIBLE);
                tvTitle.setText(getString(unnamed.StringIds.bbstxtWeiboDetail));
                findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.GONE);
            } else if (pageType == 1) {
                tvLeft.setVisibility(android.view.View.VISIBLE);
                tvLeft.setText(getString(unnamed.StringIds.bbstxtThreadDetail));
                findViewById(unnamed.ViewIds.tvTitle).setVisibility(android.view.View.GONE);
                // 收藏在加载完成详情页后才有
                findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.GONE);
            } else if (pageType == 2) {
                tvTitle.setVisibility(android.view.View.VISIBLE);
                // The category name is looked up by itemId; when it is missing or empty, the
                // default string is shown instead.
                if (!android.text.TextUtils.isEmpty(unnamed.CategoryNames.categoryNames.get(itemId))) {
                    tvTitle.setText(unnamed.CategoryNames.categoryNames.get(itemId));
                } else {
                    tvTitle.setText(getResources().getString(
                            unnamed.StringIds.bbstxtBBS));
                }
                findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.VISIBLE);
                findViewById(unnamed.ViewIds.ivMenu0).setOnClickListener(this);
            } else if (pageType == 3) {
                tvTitle.setVisibility(android.view.View.VISIBLE);
                tvLeft.setOnClickListener(new TitleBackClickListener(this));
                tvTitle.setText(getIntent().getStringExtra("extra_title"));
                findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.GONE);
                tvLeft.setVisibility(android.view.View.VISIBLE);
                tvLeft.setText(getResources()
                        .getString(unnamed.StringIds.bbsReturn));
            } else {
                tvTitle.setVisibility(android.view.View.VISIBLE);
                String title = getIntent().getStringExtra("extra_title");
                if (!android.text.TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                } else {
                    // This form passes a string resource id, which TextView resolves to its text.
                    tvTitle.setText(unnamed.StringIds.bbstxtBBS);
                }
                findViewById(unnamed.ViewIds.ivMenu0).setVisibility(android.view.View.GONE);
            }
            findViewById(unnamed.ViewIds.tabSwitch).setVisibility(android.view.View.GONE);
            findViewById(unnamed.ViewIds.tvMenu0).setVisibility(android.view.View.GONE);
            findViewById(unnamed.ViewIds.ivMenu1).setVisibility(android.view.View.GONE);
        }
    }

    // 底部的Bar
    private void setupBottomBar() {
        // Nothing changes before the detail has loaded. Type 0 shows praise, share and reply; type
        // 1 shows praise and reply with share hidden; any other type hides the whole bar.
        if (detail != null) {
            if (pageType == 0) {
                findViewById(unnamed.ViewIds.llBrowseBottomBar).setVisibility(android.view.View.VISIBLE);
                findViewById(unnamed.ViewIds.llPraise).setOnClickListener(this);
                findViewById(unnamed.ViewIds.llShare).setOnClickListener(this);
                findViewById(unnamed.ViewIds.llReplay).setOnClickListener(this);
                updatePraiseView();
            } else if (pageType == 1) {
                findViewById(unnamed.ViewIds.llBrowseBottomBar).setVisibility(android.view.View.VISIBLE);
                findViewById(unnamed.ViewIds.llPraise).setOnClickListener(this);
                findViewById(unnamed.ViewIds.llReplay).setOnClickListener(this);
                findViewById(unnamed.ViewIds.llShare).setVisibility(android.view.View.GONE);
                updatePraiseView();
            } else {
                findViewById(unnamed.ViewIds.llBrowseBottomBar).setVisibility(android.view.View.GONE);
            }
        }
    }

    // 顶部的收藏和分享按钮
    private void setupShareMenu() {
        // The favourite and share icons are set up for thread pages (type 1) only.
        if (detail != null && pageType == 1) {
            updateLikeView();
            android.widget.ImageView shareMenu =
                    (android.widget.ImageView) findViewById(unnamed.ViewIds.ivMenu1);
            shareMenu.setVisibility(android.view.View.VISIBLE);
            shareMenu.setOnClickListener(this);
            shareMenu.setImageResource(unnamed.BbsDrawableIds.bbs_ico_share);
        }
    }

    // 点赞按钮
    private void togglePraise() {
        // The count and the flag move together. For example, 10 likes with isLiked true become 9
        // and false, and the next call brings them back to 10 and true.
        int likeNum = detail.getLikeNum();
        boolean isLiked = detail.isLiked();
        if (isLiked) {
            detail.setLikeNum(--likeNum);
        } else {
            detail.setLikeNum(++likeNum);
        }
        detail.setLiked(!isLiked);
        updatePraiseView();
    }

    private void updatePraiseView() {
        android.widget.ImageView ivPraise = (android.widget.ImageView) findViewById(unnamed.ViewIds.ivPraise);
        android.widget.TextView tvPraise = (android.widget.TextView) findViewById(unnamed.ViewIds.tvPraise);
        if (detail.isLiked()) {
            ivPraise.setImageResource(unnamed.BbsDrawableIds.bbs_ico_praise_red);
        } else {
            ivPraise.setImageResource(unnamed.BbsDrawableIds.bbs_ico_praise);
        }
        ThreadDetail d = detail;
        if (d != null) {
            int likeNum = d.getLikeNum();
            // Negative counts are clamped to 0. When the count is 0, the label text is shown
            // instead of a number, so both -1 and 0 display the label.
            if (likeNum <= 0) {
                likeNum = 0;
            }
            if (likeNum > 0) {
                tvPraise.setText(String.valueOf(likeNum));
            } else {
                tvPraise.setText(getString(unnamed.StringIds.bbstxtPraise));
            }
        } else {
            tvPraise.setText(getString(unnamed.StringIds.bbstxtPraise));
        }
    }

    // 顶部收藏按钮
    private void toggleLike() {
        detail.setFav(!detail.isFav());
        updateLikeView();
    }

    private void updateLikeView() {
        android.widget.ImageView likeMenu =
                (android.widget.ImageView) findViewById(unnamed.ViewIds.ivMenu0);
        likeMenu.setVisibility(android.view.View.VISIBLE);
        likeMenu.setOnClickListener(this);
        // A false isFav shows the outline icon and a true one shows the filled icon; the click
        // listener is attached here as well.
        if (!detail.isFav()) {
            likeMenu.setImageResource(unnamed.BbsDrawableIds.bbs_ico_like_n);
        } else {
            likeMenu.setImageResource(unnamed.BbsDrawableIds.bbs_ico_like_p);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        // Before a detail has loaded, only category pages (type 2) get past this point.
        if (detail == null && pageType != 2) {
            return;
        }
        int id = v.getId();
        if (id == unnamed.ViewIds.ivMenu1 && pageType == 1) {
            // Each value is passed through Uri.encode, so characters such as & inside the url or
            // title cannot split the query. Both title and description are sent as the title, a
            // space and the url.
            AppConfig2.getInstance().handleUrl(this,
                    "lanrovan://share?&url=" + android.net.Uri.encode(detail.getUrl()) + "&title=" + android.net.Uri.encode(detail.getTitle() + " " + detail.getUrl()) + "&imgurl=" + android.net.Uri.encode(detail.getImage()) + "&description=" + android.net.Uri.encode(detail.getTitle() + " " + detail
                            .getUrl()) + "&sharestyle=1&type=0");
            return;
        }
        if (id == unnamed.ViewIds.llBack) {
            // The cancel result is also posted as an event carrying the request_code this screen
            // was started with, so a listener on the bus can react even without onActivityResult.
            setResult(android.app.Activity.RESULT_CANCELED);
            de.greenrobot.event.EventBus.getDefault().post(
                    new ActivityResultEvent(getIntent().getExtras().getInt("request_code"),
                            android.app.Activity.RESULT_CANCELED)
            );
            finish();
            return;
        }
        if (shouldIgnoreClick()) {
            return;
        }
        if (id == unnamed.ViewIds.llPraise && (pageType == 1 || pageType == 0) && canRequest()) {
            // The count and icon change before the request is sent, so the screen updates at once.
            togglePraise();
            unnamed.ApiClient.getInstance(this).likePost(itemId,
                    pageType == 1,
                    new BrowseDataListener(this), new BrowseErrorListener(this));
        } else if (id == unnamed.ViewIds.llShare) {
            // Child screens opened from here use request code 102, which both result handlers
            // below answer by reloading the page.
            unnamed.BbsNavigator.openWeiboThreadPage5(this, itemId, 102);
        } else if (id == unnamed.ViewIds.llReplay) {
            if (pageType == 1) { // 回帖
                unnamed.BbsNavigator.openRepostByWeibo(this, itemId, 102);
            } else if (pageType == 0) { // 评论
                unnamed.BbsNavigator.openWeiboThreadPage4(this, itemId, 102);
            }
        } else if (id == unnamed.ViewIds.ivMenu0 && pageType == 1 && canRequest()) {
            toggleLike();
            unnamed.ApiClient.getInstance(this).favoriteThread(itemId, new BrowseRefreshListener(this),
                    new BrowseRefreshErrorListener(this));
        } else if (id == unnamed.ViewIds.ivMenu0 && pageType == 2) {
            // The new-post screen is opened with request code 101, which neither result handler
            // here reacts to.
            unnamed.BbsNavigator.openNewPost(this, 101, itemId);
        } else if (id == unnamed.ViewIds.ivMenu1 && pageType == 1) {
            AppConfig2.getInstance().handleUrl(this,
                    "lanrovan://share?type=1url=" + detail.getUrl() + "&title=" + detail.getTitle() + "&imgurl=" + detail.getImage() + "&sharesStyle=2&type=0");
        }
    }

    /**
     * Handles results that arrive over EventBus instead of through onActivityResult. Only
     * RESULT_OK with request code 102 reloads the page, and only while the fragment is still
     * reachable.
     */
    public void onEventMainThread(ActivityResultEvent event) {
        if (event == null) {
            return;
        }
        int requestCode = event.getRequestCode();
        int resultCode = event.getResultCode();
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 102
                    && fragmentRef != null) {
                unnamed.WebFragment f = fragmentRef.get();
                if (f != null) {
                    setResult(android.app.Activity.RESULT_OK);
                    f.reloadPage();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 102
                    && fragmentRef != null) {
                unnamed.WebFragment f = fragmentRef.get();
                if (f != null) {
                    setResult(android.app.Activity.RESULT_OK);
                    // The OK result is passed on as an event carrying this screen's own
                    // request_code, so a screen further back that listens on the bus can reload
                    // too.
                    de.greenrobot.event.EventBus.getDefault().post(
                            new ActivityResultEvent(getIntent().getExtras().getInt("request_code"),
                                    android.app.Activity.RESULT_OK)
                    );
                    f.reloadPage();
                }
            }
        }
    }

    private void setDetail(ThreadDetail detail) {
        this.detail = detail;
    }

    /** The loaded detail shows the bottom bar and, for a thread, the favourite and share menu. */
    public static void showDetail(BBSBrowseActivity activity, ThreadDetail detail) {
        // The detail must be stored first, because both setup methods return without doing
        // anything while it is null.
        activity.setDetail(detail);
        activity.setupBottomBar();
        activity.setupShareMenu();
    }

    /** Undoes the local like when the request failed. */
    public static void togglePraiseFor(BBSBrowseActivity activity) {
        activity.togglePraise();
    }

    /** Undoes the local favourite when the request failed. */
    public static void toggleLikeFor(BBSBrowseActivity activity) {
        activity.toggleLike();
    }

    @Override
    public void onBackPressed() {
        // A back press posts the same cancel event as the back button, before the activity
        // finishes.
        de.greenrobot.event.EventBus.getDefault().post(
                new ActivityResultEvent(getIntent().getExtras().getInt("request_code"),
                        android.app.Activity.RESULT_CANCELED)
        );
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentRef != null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
        // Clears the static maintenanceShown flag of NetworkErrorHandler each time this screen is
        // destroyed.
        NetworkErrorHandler.maintenanceShown = false;
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
