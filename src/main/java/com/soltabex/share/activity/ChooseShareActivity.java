/*
 * Lets the user pick a share target and then dispatches the share. openShareDialog stores a
 * wrapped listener and the account data in static fields and passes the ShareData as an extra.
 * onCreate shares at once when that data already has a positive type; otherwise it shows a grid of
 * six targets. Picking a target sets the type and asks WeiboCenter for the matching account data
 * before dispatching. The wrapper clears both statics after any outcome, so each dialog starts
 * empty.
 */
package com.soltabex.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.Auth.QQ;
import com.soltabex.share.Auth.QZone;
import com.soltabex.share.Auth.WeiXin;
import com.soltabex.share.Auth.WeiXinCircle;
import com.soltabex.share.Auth.WeiboCenter;
import com.soltabex.share.Auth.WeiboCenter.InitDataListener;
import com.soltabex.share.R;
import com.soltabex.share.ShareData;
import com.soltabex.share.listener.ShareListener;
import com.soltabex.share.listener.ShareListenerWrapper;
import com.soltabex.share.util.Helper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享的activity
 */
public class ChooseShareActivity extends Activity implements View.OnClickListener {

	// 返回码
	public static final int RESULT_ON_SUCCESS = 100;
	public static final int RESULT_ON_FAIL = 101;
	public static final int RESULT_ON_CANCEL = 102;
	
	public static final String ERROR_MESSAGE = "errorMessage";
	public static final String TYPE = "shareType";
	public static final String SHARE_DATA = "shareData";

	private static final String SHARE_CONTENT = "shareContent";
	private static final String SHARE_IMAGE = "shareImage";
	private static final String TARGET_URL = "targetUrl";

	public static ShareListener sShareListener = null;
	public static IWeiboData sWeiboData = null;

	/**
	 * Labels for grid positions 0 to 5; their order must match itemImages and the position-to-type
	 * switch in initView.
	 */
	private static final int[] itemTexts = new int[] { 
		R.string.cs_weixin,
		R.string.cs_friend,
		R.string.cs_sinaWB,
		R.string.cs_QQ, 
		R.string.cs_kongjian, 
		R.string.cs_tencentWB 
	};

	ShareData mShareData;

	/**
	 * 打开分享数据
	 */
	public static void openShareDialog(Activity activity, ShareData shareData,
			IWeiboData weiboData, ShareListener shareListener) {
		// Calls the caller's listener first, then resets both statics so the next dialog does not
		// reuse this one's data.
		sShareListener = new ShareListenerWrapper(shareListener) {

			@Override
			public void onCancel(IWeiboData weiboData) {
				super.onCancel(weiboData);
				sWeiboData = null;
				sShareListener = null;
			}

			@Override
			public void onError(String desc, IWeiboData weiboData) {
				super.onError(desc, weiboData);
				sWeiboData = null;
				sShareListener = null;
			}

			@Override
			public void onSuccess(IWeiboData weiboData) {
				super.onSuccess(weiboData);
				sWeiboData = null;
				sShareListener = null;
			}

		};
		sWeiboData = weiboData;

		Intent intent = new Intent(activity, ChooseShareActivity.class);
		intent.putExtra(SHARE_DATA, shareData);
		activity.startActivity(intent);
	}

	/**
	 * Opens an SMS composer only if some activity handles a SENDTO intent for smsto. The body is
	 * title, content and URL joined with no separator, so 'A', 'B' and 'u' give 'ABu'.
	 */
	public static void openShareToSMS(Activity activity, ShareData shareData) {
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		if (Helper.hasIntent(activity, intent)) {
			intent.putExtra("sms_body", shareData.getTitle() + shareData.getContent() + shareData.getUrl());
			activity.startActivity(intent);
		}
	}

	private static final int[] itemImages = new int[] { 
		R.drawable.cs_ico_weixin_share_btn,
		R.drawable.cs_ico_friend_share_btn,
		R.drawable.cs_ico_sina_share_btn, 
		R.drawable.cs_ico_qq_share_btn,
		R.drawable.cs_ico_kongjian_share_btn, 
		R.drawable.cs_ico_tencent_share_btn 
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(!initIntentData()) {
			return;
		}
		
		// A type above zero skips the grid and shares directly; a missing ShareData or type 0
		// shows the chooser.
		if (mShareData != null && mShareData.getType() > 0) {
			share(this, mShareData);
		} else {
			setContentView(R.layout.choose_share_activity);

			initView();
			initData();
		}
	}
	
	/**
	 * Returns false and closes the activity when the extra cannot be cast to ShareData. A missing
	 * extra leaves mShareData null, which onCreate treats as a request to show the chooser.
	 */
	private boolean initIntentData() {
		boolean result = true;
		try {
			mShareData = (ShareData) getIntent().getSerializableExtra(SHARE_DATA);
		} catch (Exception e) {
			Log.e("Share:", "ShareData is Invalid!");
			finish();
			result = false;
		}
		
		return result;
	}

	private void initView() {
		findViewById(R.id.rootView).setOnClickListener(this);

		GridView gridView = (GridView) findViewById(R.id.gridView);

		SimpleAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.choose_share_item, new String[] { "itemImage",
						"itemText" }, new int[] { R.id.itemImage,
						R.id.itemText });

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Grid position to type number: 0 gives 12, 1 gives 13, 2 gives 1, 3 gives 8, 4
				// gives 6 and 5 gives 2.
				switch (position) {
				case 0:
					share(12);
					break;
				case 1:
					share(13);
					break;
				case 2:
					share(1);
					break;
				case 3:
					share(8);
					break;
				case 4:
					share(6);
					break;
				case 5:
					share(2);
					break;
				default:
					break;
				}
			}

		});
	}

	private void initData() {
		// Builds a ShareData from separate content, image path and URL extras only when none
		// arrived, so share(int) later has an object to set the type on.
		if (mShareData == null) {
			Intent data = getIntent();
			mShareData = new ShareData();
			mShareData.setContent(data.getStringExtra(SHARE_CONTENT));
			mShareData.setLocalImagePath(data.getStringExtra(SHARE_IMAGE));
			mShareData.setUrl(data.getStringExtra(TARGET_URL));
		}
	}

	private ArrayList<HashMap<String, Object>> getData() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

		// The loop runs over itemTexts' length but also indexes itemImages, so both arrays must
		// stay the same size.
		for (int i = 0; i < itemTexts.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", itemImages[i]);
			map.put("itemText", getString(itemTexts[i]));
			data.add(map);
		}

		return data;
	}

	@Override
	public void onClick(View view) {
		// A tap on the root view closes the chooser.
		if (view.getId() == R.id.rootView) {
			finish();
		}
	}

	/**
	 * Unlike share(Activity, ShareData), this always asks WeiboCenter again for the chosen type
	 * instead of reusing sWeiboData, and stores the answer in sWeiboData.
	 */
	final void share(final int shareType) {
		mShareData.setType(shareType);
		WeiboCenter.getItemByType(this, mShareData.getType(),
				new InitDataListener() {

					@Override
					public void finish(IWeiboData weiboData) {
						sWeiboData = weiboData;
						share(ChooseShareActivity.this, weiboData, mShareData);
					}

				});
	}

	/**
	 * Reuses the sWeiboData set by openShareDialog when present, otherwise loads it through
	 * WeiboCenter; any exception is swallowed.
	 */
	private void share(final Activity activity, final ShareData shareData) {
		try {
			if (sWeiboData != null) {
				share(activity, sWeiboData, shareData);
			} else {
				WeiboCenter.getItemByType(activity, shareData.getType(), 
						new InitDataListener() {
	
							@Override
							public void finish(IWeiboData weiboData) {
								sWeiboData = weiboData;
								share(activity, weiboData, shareData);
							}
						});
			}
		} catch (Exception e) {
		}
	}

	final void share(Activity activity, IWeiboData mWeiboData,
			ShareData shareData) {
		try {
			// Types 6, 12, 13 and 8 share from this process through their own classes with
			// sShareListener. Any other type, such as 1 or 2 from the grid, is handed to
			// WeiboShareOutGo with the ShareData, and this activity finishes.
			switch (mWeiboData.getType()) {
			case 6:
				new QZone(activity, mWeiboData).share(shareData, sShareListener);
				break;
			case 12:
				new WeiXin(activity, mWeiboData).share(shareData,sShareListener);
				break;
			case 13:
				new WeiXinCircle(activity, mWeiboData).share(shareData,sShareListener);
				break;
			case 8:
				new QQ(activity, mWeiboData).share(shareData, sShareListener);
				break;
			default:
				Intent intent = new Intent(activity,WeiboShareOutGo.class);
				intent.putExtra(SHARE_DATA, shareData);
				activity.startActivity(intent);
				finish();
			}
		} catch (Exception e) {
		}
	}
}
