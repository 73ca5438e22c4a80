/*
 * Shows the forum "more" page: the user's new message badge, sign-in state, coin count, avatar and
 * name, plus a set of entries that open forum web pages. onCreate registers with EventBus, builds
 * the image loader, wires the click handlers and draws any user info cached under "more_data".
 * onResume then asks ApiClient for fresh info when logged in, passing listeners built with this
 * activity. Cached and fetched info both pass through handleUserInfo, which stores the userInfo
 * field that refreshViews, onClick and openCreditPage read. Results from opened pages come back as
 * ActivityResultEvent posts instead of through onActivityResult.
 */
package com.jalvotra.caimibbssdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.jalvotra.caimibbssdk.base.BBSBaseActivity;
import com.jalvotra.caimibbssdk.utils.CreditActivity;
import com.jalvotra.caimibbssdk.widget.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig2;
import unnamed.UserInfoSuccessListener;
import unnamed.UserInfoErrorListener;
import unnamed.BbsDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.UserInfo3;
import unnamed.ActivityResultEvent;
import unnamed.ApiClient;
import unnamed.BitmapCache5;
import unnamed.BbsNavigator;
import unnamed.PrefsHelper2;

public class BBSMoreActivity extends BBSBaseActivity {
	/**
	 * Built once in onCreate over a Volley queue and the shared bitmap cache; refreshViews needs
	 * it to load the avatar from a URL.
	 */
	private ImageLoader imageLoader;
	/**
	 * Stays null until cached or fetched info arrives; while null, refreshViews draws nothing, the
	 * profile entry opens an empty URL and the exchange entry does nothing.
	 */
	private UserInfo3 userInfo;

	/**
	 * 用户信息获得请求成功之后的处理 重要
	 * 
	 * @param activity
	 * @param userInfo
	 */
	public static void onUserInfoLoaded(BBSMoreActivity activity,
			UserInfo3 userInfo) {
		// Static entry point that takes the target activity explicitly, then stores and redraws
		// through handleUserInfo.
		activity.handleUserInfo(userInfo);
	}

	/**
	 * 设置用户信息
	 * 
	 * @param userInfo
	 */
	private void setUserInfo(UserInfo3 userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * 处理用户信息
	 * 
	 * @param userInfo
	 */
	private void handleUserInfo(UserInfo3 userInfo) {
		// The field is set first because refreshViews reads this.userInfo, not the argument.
		setUserInfo(userInfo);
		refreshViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bbs_more_activity);
		// Paired with the unregister in onDestroy; this registration lets onEventMainThread
		// receive result events.
		EventBus.getDefault().register(this);
		// Must run before initViews, because initViews may draw cached info at once, and that
		// draws the avatar through imageLoader.
		initImageLoader();
		initViews();
	}

	/**
	 * 初始化网络图片下载器
	 */
	private void initImageLoader() {
		// 初始化网络图片下载器
		imageLoader = new ImageLoader(Volley.newRequestQueue(this),
				BitmapCache5.getInstance());
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		initTitleBar();
		findViewById(ViewIds.llUserInfo).setOnClickListener(this);
		findViewById(ViewIds.llMsg).setOnClickListener(this);
		findViewById(ViewIds.llMyTheme).setOnClickListener(this);
		findViewById(ViewIds.llMyCollection).setOnClickListener(this);
		findViewById(ViewIds.llrecommend).setOnClickListener(this);
		findViewById(ViewIds.llWCHall).setOnClickListener(this);
		findViewById(ViewIds.llAll).setOnClickListener(this);
		findViewById(ViewIds.llSign).setOnClickListener(this);
		findViewById(ViewIds.llExchange).setOnClickListener(this);
		findViewById(ViewIds.llHot).setOnClickListener(this);
		findViewById(ViewIds.llParty).setOnClickListener(this);

		// Draws the last saved info straight away, so the page is filled before the request made
		// in onResume returns.
		loadCachedUserInfo();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		View llBack = findViewById(ViewIds.llBack);
		llBack.setVisibility(View.VISIBLE);
		llBack.setOnClickListener(this);

		TextView tvLeftTitle = (TextView) findViewById(ViewIds.tvLeftTitle);
		tvLeftTitle.setVisibility(View.VISIBLE);
		tvLeftTitle.setText(StringIds.txtMore);

		findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
		findViewById(ViewIds.tabSwitch).setVisibility(View.GONE);

		findViewById(ViewIds.ivMenu0).setVisibility(View.GONE);
		findViewById(ViewIds.tvMenu0).setVisibility(View.GONE);

		ImageView ivMenu1 = (ImageView) findViewById(ViewIds.ivMenu1);
		ivMenu1.setVisibility(View.VISIBLE);
		ivMenu1.setImageResource(BbsDrawableIds.bbs_ico_search);
		ivMenu1.setOnClickListener(this);
	}

	/**
	 * 加载缓存的用户信息
	 */
	protected void loadCachedUserInfo() {
		// 获取缓存的Json字符串
		String info = PrefsHelper2.getString("more_data", "");
		// A missing or empty cache entry skips drawing; the empty string is also the default when
		// the key is absent.
		if (!TextUtils.isEmpty(info)) {// 如果可以吧Json字符串转成UserInfo对象
			// 获取Json数据
			JSONObject json = null;
			UserInfo3 userinfo = null;
			try {
				json = new JSONObject(info);
				// If parsing throws, userinfo stays null and the cache is ignored without any
				// drawing.
				userinfo = new UserInfo3(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (userinfo != null) {
				// 处理用户数据
				handleUserInfo(userinfo);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 请求用户信息
		requestUserInfo();
	}

	/**
	 * 请求用户信息
	 */
	private void requestUserInfo() {
		// When not logged in, no request is sent and whatever the cache drew stays on screen.
		if (isLoggedIn()) {
			ApiClient.getInstance(this).fetchUserInfo(
					new UserInfoSuccessListener(this),
					new UserInfoErrorListener(this));
		}
	}

	/**
	 * 刷新界面
	 */
	private void refreshViews() {
		UserInfo3 userInfo = this.userInfo;

		if (userInfo != null) {
			// 新消息数
			TextView tvCount = (TextView) findViewById(ViewIds.tvCount);
			if (tvCount != null) {
				int newpm = userInfo.getNewPmCount();
				// Zero or negative counts hide the badge. A positive count shows only when
				// hasNewPm is also true, so a count of 3 with hasNewPm false stays hidden.
				if (newpm <= 0) {
					tvCount.setVisibility(View.GONE);
				} else {
					if (this.userInfo.hasNewPm()) {
						tvCount.setVisibility(View.VISIBLE);
						tvCount.setText(String.valueOf(newpm));
					} else {
						tvCount.setVisibility(View.GONE);
					}
				}
			}

			// 如果今天已经签到
			TextView tvIsSigned = (TextView) findViewById(ViewIds.tvIsSigned);
			if (tvIsSigned != null) {
				if (userInfo.isSigned()) {
					tvIsSigned.setText(StringIds.bbstxtDayIsSign);
				} else {
					tvIsSigned.setText(StringIds.bbstxtDayNotSign);
				}
			}

			// 用户的金币
			TextView tvMoney = (TextView) findViewById(ViewIds.tvMoney);
			if (tvMoney != null) {
				int credit = userInfo.getCopper();
				// Negative coin values are shown as 0; for example -5 is clamped and then
				// formatted into the money string resource.
				if (credit < 0) {
					credit = 0;
				}
				tvMoney.setText(String.format(
						getString(StringIds.bbstxtMoneyCount), credit));
			}

			// 显示用户头像
			RoundedImageView imageIcon = (RoundedImageView) findViewById(ViewIds.ivUserIcon);
			if (imageIcon != null) {
				String iconUrl = userInfo.getAvatarUrl();
				// An empty avatar URL falls back to the default user photo drawable, which
				// replaces any image left from an earlier refresh.
				if (!TextUtils.isEmpty(iconUrl)) {
					imageIcon.setImageUrl(iconUrl, imageLoader);
				} else {
					imageIcon.setImageResource(BbsDrawableIds.bbs_user_photo);
				}
			}

			// 显示用户的名字
			TextView tvUserName = (TextView) findViewById(ViewIds.tvUserName);
			if (tvUserName != null) {
				String userName = userInfo.getUserName();
				if (!TextUtils.isEmpty(userName)) {
					tvUserName.setText(userName);
				} else {
					userName = this.userInfo.getUserName();
					if (!TextUtils.isEmpty(userName)) {
						tvUserName.setText(userName);
					} else {
						tvUserName.setText("");
					}
				}
			}
		}
	}

	/**
	 * 事件--》行动后的处理 重要
	 * 
	 * @param event
	 */
	public void onEventMainThread(ActivityResultEvent event) {
		if (event != null) {
			int requestCode = event.getRequestCode();
			int resultCode = event.getResultCode();

			// Code 10 is the one the message entry in onClick uses; the badge is cleared whatever
			// the result code was.
			if (requestCode == 10) { // 如果是查看完消息后返回的结果
				TextView tvCount = (TextView) findViewById(ViewIds.tvCount);
				if (tvCount != null) {
					tvCount.setVisibility(View.GONE);
				}
			} else if (resultCode == Activity.RESULT_OK) {
				// Other codes count only on RESULT_OK, and only REQUEST_CODE_106 triggers a new
				// fetch; results for 0 and 11 change nothing here.
				if (requestCode == BbsNavigator.REQUEST_CODE_106) {
					requestUserInfo();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == ViewIds.llBack) {
			onBackPressed();
		} else if (vId == ViewIds.llUserInfo) {// 个人信息
			String title = getString(StringIds.bbstxtUserInfo);
			// Before user info has loaded, the profile page opens with an empty URL.
			String url = userInfo == null ? "" : userInfo.getProfileUrl();
			BbsNavigator.openBrowserWithTitle(this, url, title);

		} else if (vId == ViewIds.llMsg) {// 消息
			String title = getString(StringIds.bbstxtMsg);
			// Request code 10 is what lets onEventMainThread hide the badge after the message page
			// closes.
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("home.php?mod=space&do=pm&subop=system"), title,
					10);
		} else if (vId == ViewIds.llMyTheme) {// 我的主题
			String title = getString(StringIds.bbstxtMyTheme);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("home.php?mod=space&do=thread&view=me"), title, 0);
		} else if (vId == ViewIds.llMyCollection) {// 我的收藏
			String title = getString(StringIds.bbstxtMyCollection);
			BbsNavigator.openBrowserWithTitleForResult(
					this,
					buildUrl("home.php?mod=space&do=favorite&view=me&type=thread"),
					title, 0);
		} else if (vId == ViewIds.llrecommend) {// 推荐达人
			String title = getString(StringIds.bbstxtRecommend);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("m/master"), title, 0);
		} else if (vId == ViewIds.llWCHall) {// 英雄
			String title = getString(StringIds.bbstxtWCHall);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("home.php?mod=follow&do=follower&type=4&filter=new"),
					title, 0);
		} else if (vId == ViewIds.llAll) {// 全部版块
			String title = getString(StringIds.bbstxtAllForum);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("forum.php?action=1"), title, 0);
		} else if (vId == ViewIds.llSign) {// 每日签到
			String title = getString(StringIds.bbstxtDaySign);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("m/sign/index"), title, 0);
		} else if (vId == ViewIds.llExchange) // 兑换中心
		{
			String title = getString(StringIds.bbstxtExchange);
			// Opens the credit page through openCreditPage, which returns without action while
			// userInfo is null.
			openCreditPage("jishim.html");
		} else if (vId == ViewIds.llHot) {// 活动专区
			String title = getString(StringIds.bbstxtHotActivity);
			BbsNavigator.openBrowserWithTitleForResult(
					this,
					buildUrl("forum.php?mod=forumdisplay&fid=16060&filter=typeid&typeid=16971"),
					title, 0);
		} else if (vId == ViewIds.llParty) {// 线下聚会
			String title = getString(StringIds.bbstxtParty);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("forum.php?action=2"), title, 0);
		} else if (vId == ViewIds.ivMenu1) {// 搜索
			String title = getString(StringIds.bbstxtSearch);
			BbsNavigator.openBrowserWithTitleForResult(this,
					buildUrl("search.php?mod=forum"), title, 0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so the bus stops delivering events to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

	private String buildUrl(String url) {
		// Plain concatenation with no separator added. For example, "m/sign/index" is appended
		// directly after the configured base URL.
		return AppConfig2.getBaseUrl() + url;
	}

	private void openCreditPage(String paraUrl) {
		// 用户信息尚未加载时没有兑换地址
		if (this.userInfo == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, CreditActivity.class);
		// The navigation bar and title colours are passed as hex strings in extras, alongside the
		// exchange URL taken from the loaded user info.
		intent.putExtra("navColor", "#f04a3a");
		intent.putExtra("titleColor", "#ffffff");
		intent.putExtra("url", this.userInfo.getDuibaUrl());
		// Request code 11 has no branch in onEventMainThread, so returning from this page does not
		// refresh anything.
		startActivityForResult(intent, 11);
	}
}
