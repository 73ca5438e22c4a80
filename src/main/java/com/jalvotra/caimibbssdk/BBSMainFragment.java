/*
 * Runs the forum home: a ViewPager of forum pages under a sliding tab strip, a title bar with post
 * and more buttons, and a drop-down forum manager. initViews sets up the bar and the pager, then
 * loadForums asks ApiClient for the nav list, and for user info when logged in. The static
 * setForums hands a list to applyForums, which sorts it and keeps the isMyBook forums in
 * visibleForums. On the first list only, it jumps to the page named in the arguments. Closing the
 * manager adopts and uploads its edited order. Activity results arrive as EventBus events that
 * reload pages.
 */
package com.jalvotra.caimibbssdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.widget.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityResultEvent;
import unnamed.ApiClient;
import unnamed.AnimIds;
import unnamed.AppConfig2;
import unnamed.BaseFragment2;
import unnamed.BbsNavigator;
import unnamed.ForumCollapseTask;
import unnamed.ForumData;
import unnamed.ForumExpandTask;
import unnamed.ForumListReloadListener;
import unnamed.ForumListResponseListener;
import unnamed.ForumManagerFragment;
import unnamed.LayoutIds;
import unnamed.MainFragmentErrorListener;
import unnamed.MainFragmentErrorListenerTwo;
import unnamed.MainFragmentIndexCallback;
import unnamed.MainFragmentReloadCallback;
import unnamed.MainFragmentRetryErrorListener;
import unnamed.MainFragmentSilentErrorListener;
import unnamed.MainPagerAdapter;
import unnamed.MemberResponseListener;
import unnamed.NetworkErrorHandler;
import unnamed.PostSuccessListener;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * 版块主要页面
 */
public class BBSMainFragment extends BaseFragment2 {

    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
	/**
	 * Starts as the recommended list, which initViewPager builds the pager from; applyForums and
	 * the manager replace it later.
	 */
	private ArrayList<ForumData> forums = ForumData.getRecommendedForums();
	/**
	 * The sorted subset of forums with isMyBook set; used for page lookup by plate id and for the
	 * post button's URL.
	 */
	private ArrayList<ForumData> visibleForums = new ArrayList<ForumData>();
    private ForumManagerFragment forumManager;
    /**
     * Written only through setCurrentPosition; the post button reads it.
     */
    private int currentPosition;
    private Handler handler = new Handler();
    private boolean refreshUI = false;//可能是用来进行页面刷新的
      private boolean firstLoad = true; //打开板块的时候是否第一次加载
      private int requestPosition = -1; //当进入社区要定位的位置
      private boolean needRefresh = true;

    @Override
    public int getLayoutId() {
	return LayoutIds.bbs_main_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Registered here and unregistered in onDestroy, so events reach onEventMainThread only in
	// between.
	EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
	super.initViews();

	initViews2();

	initViewPager();

	// Must run after initViewPager, because applyForums uses pagerAdapter and tabStrip.
	loadForums();
    }


    /**
     * 初始化页面
     */
    protected void initViews2() {
	// The back button appears only when AppConfig2 allows back navigation.
	if (AppConfig2.getInstance().hasBackNavigation()) {
	    findViewById(ViewIds.llBack).setOnClickListener(this);
	    findViewById(ViewIds.llBack).setVisibility(View.VISIBLE);
	} else {
	    findViewById(ViewIds.llBack).setVisibility(View.GONE);
	}

	findViewById(ViewIds.tvLeftTitle).setVisibility(View.GONE);
	final TextView tvTitle = (TextView) findViewById(ViewIds.tvTitle);
	tvTitle.setVisibility(View.VISIBLE);
	tvTitle.setText(StringIds.bbstxtBBS);
	findViewById(ViewIds.tabSwitch).setVisibility(View.GONE);
	findViewById(ViewIds.ivMenu0).setVisibility(View.VISIBLE);
	findViewById(ViewIds.ivMenu0).setOnClickListener(this);
	findViewById(ViewIds.ivMenu1).setVisibility(View.VISIBLE);
	findViewById(ViewIds.ivMenu1).setOnClickListener(this);
	findViewById(ViewIds.tvMenu0).setVisibility(View.GONE);

	findViewById(ViewIds.bbs_fourm_bar_ll).setVisibility(View.VISIBLE);
	findViewById(ViewIds.bbs_fourm_arrow_iv).setOnClickListener(this);
    }


    /**
     * 加载ViewPage
     */
    private void initViewPager() {
	viewPager = (ViewPager) findViewById(ViewIds.bbs_fourm_pager);
	// The adapter starts over the current forums list; applyForums and toggleForumManager later
	// pass it new lists.
	pagerAdapter = new MainPagerAdapter(getAppContext(), getChildFragmentManager(), forums);
	viewPager.setAdapter(pagerAdapter);

	tabStrip = (PagerSlidingTabStrip) findViewById(ViewIds.bbs_forum_tabs);
	tabStrip.setViewPager(viewPager);
	tabStrip.setOnSameTabClickListener(new MainFragmentReloadCallback(this));
	tabStrip.setOnPageChangeListener(new MainFragmentIndexCallback(this));
    }


    /**
     * 显示版块
     * @param forums 版块信息
     */
    private void applyForums(ArrayList<ForumData> forums) {
	// A null or empty list is ignored, so the current pages stay.
	if (forums == null || forums.isEmpty()) {
	    return;
	}

	this.forums = forums;
	visibleForums.clear();
	for (int i = 0; i < forums.size(); i++) {
	    if (forums.get(i).isMyBook) {
		visibleForums.add(forums.get(i));
	    }
	}

	// Both lists use ForumData's natural order; visibleForums is filled first, then sorted on its
	// own.
	Collections.sort(this.forums);
	Collections.sort(visibleForums);
	pagerAdapter.setForums(this.forums);
	pagerAdapter.notifyDataSetChanged();
	tabStrip.updateTabs();

	// The arguments pick the starting page only once; later list updates keep the current page.
	if (firstLoad) {
	    viewPager.setCurrentItem(resolvePosition(getArguments()));
	    firstLoad = false;
	}

	if (refreshUI) {
	    refreshUI = false;
	    pagerAdapter.reload(1);
	}
    }


    /**
     * 定位
     */
    private int resolvePosition(Bundle bundle) {
	// A plate id in the arguments takes priority over an explicit position. For example, if id 42
	// is found at visibleForums index 3 the result is 3; if it is not found, -1 falls back to 0.
	// Any index outside visibleForums also gives 0.
	if (bundle == null) {
	    return 0;
	}

	// Resolve position by plate id
	int position = getArguments().getInt("extra-key-plate-id", -1);
	if (position < 0) {
	    position = bundle.getInt("extra-key-position", 0);
	} else {
	    position = indexOfPlate(position);
	}

	if (position < 0 || position >= visibleForums.size()) {
	    return 0;
	}
	return position;
    }

    private int indexOfPlate(int plateId) {
	// forumId is a string, so the id is compared as text.
	String id = String.valueOf(plateId);

	for (int i = 0, j = visibleForums.size(); i < j; i++) {
	    ForumData plate = visibleForums.get(i);
	    if (plate != null && id.equals(plate.forumId)) {
		return i;
	    }
	}

	return -1;
    }
    
    /**
     * 根据网络情况调用接口加载版块信息
     */
    private void loadForums() {
		// When offline, only a toast is shown and nothing is requested. A guest gets the nav list
		// alone, with listeners that differ from the logged-in ones.
		if (!BbsNavigator.isNetworkAvailable(getAppContext())) {
		    BbsNavigator.showToast(getAppContext(), getString(StringIds.bbsNetUnavailable));
		    return;
		}
	
		if (AppConfig2.isLoggedIn()) {
		    ApiClient.getInstance(getActivity()).fetchNav(new ForumListResponseListener(this), new MainFragmentErrorListenerTwo(this));
		    ApiClient.getInstance(getActivity()).fetchUserInfo(new MemberResponseListener(this), new MainFragmentSilentErrorListener(this));
		} else {
		    ApiClient.getInstance(getActivity()).fetchNav(new ForumListReloadListener(this), new MainFragmentRetryErrorListener(this));
		}
    }

    /**
     * 确认是否登陆
     */
    protected boolean ensureLoggedIn() {
	// Returns true when not logged in, after starting login and setting sessionExpired; onResume
	// then refreshes the current page. A true result tells the caller to stop.
	if (!AppConfig2.isLoggedIn()) {
	    AppConfig2.getInstance().login(getActivity());
	    NetworkErrorHandler.sessionExpired = true;
	    return true;
	}
	return false;
    }

    /**
     * 当事件总线注册的消息可以进入这个方法
     */
    public void onEventMainThread(ActivityResultEvent event) {
	// Events that arrive before initViews has built the adapter are dropped.
	if (event == null || pagerAdapter == null) {
	    return;
	}

	int requestCode = event.getRequestCode();
	int resultCode = event.getResultCode();
	// Code 107 reloads everything whatever the result. On RESULT_OK, 106 refreshes only the
	// current page and 101 or 102 reload everything; 101 is the request code the post button
	// passes.
	if (requestCode == BbsNavigator.REQUEST_CODE_107) {
	    pagerAdapter.reloadAll();
	} else if (resultCode == Activity.RESULT_OK) {
	    if (requestCode == BbsNavigator.REQUEST_CODE_106) {
		pagerAdapter.refreshCurrentPage();
	    } else if (requestCode == 101) {
		pagerAdapter.reloadAll();
	    } else if (requestCode == 102) {
		pagerAdapter.reloadAll();
	    }
	} else if (resultCode == Activity.RESULT_CANCELED) {
	    if (requestCode == BbsNavigator.REQUEST_CODE_106) {
	    }
	}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
	int id = v.getId();
	// Back closes the manager when it is open; otherwise it closes the page.
	if (id == ViewIds.llBack) {
	    if (forumManager != null) {
		toggleForumManager();
	    } else {
		closeCurrentPage();
	    }
	} else if (ensureLoggedIn()) {
	    
	} else if (id == ViewIds.ivMenu0) {
	    /**
	     * 点击发送按钮的时候触发
	     */
	    try {
		// Page 1 opens the post screen directly. Other pages take the fid from the forum URL
		// query, and the last match wins. Any failure, such as a bad URL, a null query or an index
		// out of range, falls back to the forumId of the page shown (in forums until the list has
		// loaded).
		if (currentPosition == 1) {
		    Intent intent = new Intent(getActivity(), BBSPostActivity.class);
		    intent.putExtra("page_type", 2);
		    intent.putExtra("request_code", 101);
		    startActivity(intent);
		} else {
		    String url = visibleForums.get(currentPosition).forumUrl;
		    URI uri = new URI(url);
		    String query = uri.getQuery();
		    Matcher match = Pattern.compile("fid=(\\d+)").matcher(query);
		    String fid = "";
		    while (match.find()) {
			fid = match.group(1);
		    }
		    BbsNavigator.openNewPost(getActivity(), 101, fid);
		}
	    } catch (Exception e) {
		BbsNavigator.openNewPost(getActivity(), 101,
			(visibleForums.isEmpty() ? forums : visibleForums).get(currentPosition).forumId);
	    }
	} else if (id == ViewIds.ivMenu1) {
	    // Hides the unread dot before opening the more screen.
	    updateUnread(false);
	    BbsNavigator.openMoreActivity(getActivity());
	} else if (id == ViewIds.bbs_fourm_arrow_iv) {
	    toggleForumManager();
	}
    }

    /**
     * Closing the manager adopts its edited list, jumps to page 0 before swapping the adapter data
     * and saves the new order (saveNav). The tab animation runs 200 ms after either
     * commit.
     */
    private void toggleForumManager() {
	final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
	fragmentTransaction.setCustomAnimations(AnimIds.page_down, AnimIds.page_up);
	final ImageView imageView = (ImageView) findViewById(ViewIds.bbs_fourm_arrow_iv);
	final View tabView = findViewById(ViewIds.bbs_forum_manager_tabs);
	if (forumManager != null) {
	    fragmentTransaction.remove(forumManager);
	    fragmentTransaction.commit();
	    // The edited list is read before clearItems empties the manager.
	    ArrayList<ForumData> arrayList = forumManager.collectItems();
	    forumManager.clearItems();
	    forumManager = null;
	    if (pagerAdapter != null && arrayList != null) {
		this.forums = arrayList;
		visibleForums.clear();
		for (int i = 0; i < arrayList.size(); i++) {
		    if (arrayList.get(i).isMyBook) {
			visibleForums.add(arrayList.get(i));
		    }
		}

		viewPager.setCurrentItem(0, false);
		pagerAdapter.setForums(this.forums);
		pagerAdapter.notifyDataSetChanged();
		tabStrip.updateTabs();

		// When offline, saveNav is skipped, so the new order applies only locally.
		if (BbsNavigator.isNetworkAvailable(getAppContext())) {
		    ApiClient.getInstance(getActivity()).saveNav(arrayList,
		    	new PostSuccessListener(this), new MainFragmentErrorListener(this));
		}
	    }

	    handler.postDelayed(new ForumCollapseTask(this, tabView, imageView), 200);
	} else {
	    forumManager = new ForumManagerFragment();
	    // The manager starts from the current full list, including forums without isMyBook.
	    forumManager.setItems(forums);
	    fragmentTransaction.add(ViewIds.bbs_fourm_manager_fl, forumManager);
	    fragmentTransaction.commit();
	    handler.postDelayed(new ForumExpandTask(this, tabView, imageView), 200);
	}
    }


    private void updateUnread(boolean isUnRead) {
	findViewById(ViewIds.ivUnRead).setVisibility(isUnRead ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
	// Refreshes the page once after a login prompt from ensureLoggedIn, then clears the shared
	// flag.
	if (NetworkErrorHandler.sessionExpired) {
	    pagerAdapter.refreshCurrentPage();
	    NetworkErrorHandler.sessionExpired = false;
	}

	// A pending page request is applied once, then reset to -1.
	if (requestPosition != -1) {
	    viewPager.setCurrentItem(requestPosition);
	    requestPosition = -1;
	}

	super.onResume();
    }

    @Override
    public void onDestroyView() {
	super.onDestroyView();
	needRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
	super.onHiddenChanged(hidden);
    }

    /**
     * These static accessors expose private state and methods to other classes; setForums goes
     * through applyForums, so null or empty lists are ignored.
     */
    public static void setForums(BBSMainFragment fragment, ArrayList<ForumData> forums) {
	fragment.applyForums(forums);
    }

    public static MainPagerAdapter getPagerAdapter(BBSMainFragment fragment) {
	return fragment.pagerAdapter;
    }

    public static void setCurrentPosition(BBSMainFragment fragment, int position) {
	fragment.currentPosition = position;
    }

    public static android.content.Context getHostContext(BBSMainFragment fragment) {
	return fragment.getAppContext();
    }

    public static void setUnreadVisible(BBSMainFragment fragment, boolean visible) {
	fragment.updateUnread(visible);
    }
}
