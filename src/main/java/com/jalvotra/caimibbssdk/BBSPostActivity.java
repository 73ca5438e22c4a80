/*
 * Composes and sends one of five kinds of content, chosen by the int "page_type" extra: a new
 * thread (1), a new short post (2), a thread reply (3), a short-post reply (4) or a forward (5).
 * onCreate reads the type, then builds the title bar, bottom bar and editors, and each of these
 * branches on pageType. Types 1 and 2 can swap through a TabSwitch, which reruns the layout and
 * the submit check. Text watchers copy editor text into fields and re-evaluate the submit menu,
 * which leads through checkAndSubmit and submitPost to one ApiClient call. Pictures come from the
 * camera or gallery, are edited in BBSEditPictureActivity and are tracked in the shared
 * PictureCache singleton, whose paths are uploaded and which finish() clears. On success an
 * ActivityResultEvent is posted on EventBus and the screen closes.
 */
package com.jalvotra.caimibbssdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.jalvotra.caimibbssdk.base.BBSBaseActivity;
import com.jalvotra.caimibbssdk.widget.AtEditView;
import com.jalvotra.caimibbssdk.widget.TabSwitch;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapLoader;
import unnamed.BbsColors;
import unnamed.ViewIds;
import unnamed.JsonResponse;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.SubjectData;
import unnamed.SubjectResponse;
import unnamed.ActivityResultEvent;
import unnamed.ApiClient;
import unnamed.BbsNavigator;
import unnamed.PrefsHelper2;
import unnamed.PictureCache;

/**
 * 用于发帖，回帖，回复微博，转发微博 Activity
 */
public class BBSPostActivity extends BBSBaseActivity {

	private static final String TAG = BBSPostActivity.class.getSimpleName();

	/**
	 * Defaults to 1. readPageType replaces it with the intent value when that value lies in 1 to
	 * 5, and the tab switch toggles it between 1 and 2.
	 */
	private int pageType = 1;
	/**
	 * Stays null until applyForumList runs, with data from preferences or from the network;
	 * forumMap indexes the same entries by id.
	 */
	private ArrayList<SubjectData> forumList;
	private HashMap<String, SubjectData> forumMap;
	private TextView menuView;
	/**
	 * Chosen plate. For a second-level entry, plateId is the parent's subjectId and plateCode is
	 * the entry's typeId; otherwise plateCode is null. hasPlateInfo needs only one of the two.
	 */
	private String plateId;
	private String plateCode;

	/**
	 * Empty until the first applyForumList call copies the "plates_id" extra into it, which stops
	 * the preselection from running again.
	 */
	private String intentPlateId = "";

	/**
	 * Refreshed from PictureCache when the picture editor returns. Null or empty makes the photo
	 * bar open the chooser instead of the editor.
	 */
	private ArrayList<String> picturePaths;

	private EditText titleEdit;
	private AtEditView contentEdit;
	private AtEditView weiboContentEdit;
	/**
	 * These three mirror the editors through afterTextChanged, and validation and submission read
	 * them rather than the views.
	 */
	private String titleText = "";
	private String contentText = "";
	private String weiboText = "";

	/**
	 * Timestamp name of the file the camera writes to. It is kept in the saved instance state so a
	 * camera result can still find the file after the activity is recreated.
	 */
	private String imageFileName;
	private File imageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bbs_posting_activity);
		// Must run before initViews, because every init step branches on pageType.
		readPageType();
		initViews();
	}

	/**
	 * This method is to get the page type when the activity is created.
	 */
	public void readPageType() {
		// A missing extra yields -1, which falls into the failure branch.
		int type = getIntent().getIntExtra("page_type", -1);
		if (type == 1 || type == 2
				|| type == 3
				|| type == 4
				|| type == 5) {
			// 正确的页面模式
			pageType = type;
		} else {
			// 错误情况下，提示失败消息，并且关闭显示的Activity
			BbsNavigator.showToast(getApplicationContext(),
					getString(StringIds.bbsfailure));
			// This is the overridden finish below, so it also clears PictureCache.
			finish();
		}
	}

	private void initViews() {
		// The order matters: initTitleBar assigns menuView before it calls updateSubmitButton, and
		// the editors' watchers also write to menuView.
		initTitleBar();
		initBottomBar();
		initEditors();
	}

	private void initTitleBar() {
		View backView = (View) findViewById(ViewIds.llBack);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		findViewById(ViewIds.tvLeftTitle).setVisibility(View.GONE);
		findViewById(ViewIds.ivMenu0).setVisibility(View.GONE);
		findViewById(ViewIds.ivMenu1).setVisibility(View.GONE);

		// tvMenu0 serves as the submit button; updateSubmitButton sets its enabled state and
		// colour.
		menuView = (TextView) findViewById(ViewIds.tvMenu0);
		menuView.setVisibility(View.VISIBLE);
		menuView.setOnClickListener(this);

		// 发帖
		if (pageType == 1) {
			findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
			TabSwitch tabSwitch = (TabSwitch) findViewById(ViewIds.tabSwitch);
			tabSwitch.setVisibility(View.VISIBLE);
			// Left tab gives type 1 and right tab gives type 2. The layout and the submit rules
			// differ between them, so both are refreshed.
			tabSwitch.setOnSwitchListener(new com.jalvotra.caimibbssdk.widget.TabSwitch.OnTabSwitchListener() {

				@Override
				public void onTabSwitch(boolean isLeft) {
					// 左侧为发帖，右侧为发微博
					pageType = isLeft ? 1 : 2;
					updateLayoutByPageType();
					updateSubmitButton();
				}
			});
			// 发微博
		} else if (pageType == 2) {
			// With an at_name extra, the page is fixed to a short post to that user and shows no
			// tab switch; updateLayoutByPageType pre-fills the editor.
			String at_name = getIntent().getStringExtra("at_name");
			if (!TextUtils.isEmpty(at_name)) {
				// 指定@用户发微博
				TextView titleView = (TextView) findViewById(ViewIds.tvTitle);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(getString(StringIds.bbstxtPostWeibo));
			} else {
				// 发微博
				findViewById(ViewIds.tvTitle).setVisibility(View.GONE);
				TabSwitch tabSwitch = (TabSwitch) findViewById(ViewIds.tabSwitch);
				tabSwitch.setVisibility(View.VISIBLE);
				// Shows the right tab so the switch matches pageType 2.
				tabSwitch.setIsLeft(false);
				tabSwitch
						.setOnSwitchListener(new com.jalvotra.caimibbssdk.widget.TabSwitch.OnTabSwitchListener() {

							@Override
							public void onTabSwitch(boolean isLeft) {
								// 左侧为发帖，右侧为发微博
								pageType = isLeft ? 1 : 2;
								updateLayoutByPageType();
								updateSubmitButton();
							}
						});
			}
		} else if (pageType == 4
				|| pageType == 3) {
			// 回复帖子或者回复微博
			findViewById(ViewIds.tabSwitch).setVisibility(View.GONE);
			TextView titleView = (TextView) findViewById(ViewIds.tvTitle);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(getString(StringIds.txtReplay));
		} else if (pageType == 5) {
			// 转发微博（可以转发勾选分享）
			findViewById(ViewIds.tabSwitch).setVisibility(View.GONE);
			TextView titleView = (TextView) findViewById(ViewIds.tvTitle);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(getString(StringIds.bbstxtShare));
		}
		// Sets the initial state, which is disabled because all text fields start empty.
		updateSubmitButton();
	}

	private void initBottomBar() {
		// 发帖或发微博
		if (pageType == 1
				|| pageType == 2) {
			// Types 1 and 2 show the photo bar and register the @ button.
			findViewById(ViewIds.llPhotoBottomBar).setVisibility(View.VISIBLE);
			findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
			findViewById(ViewIds.ivAt).setOnClickListener(this);
			findViewById(ViewIds.llPhotoBottomBar).setOnClickListener(this);
		} else {
			findViewById(ViewIds.llPhotoBottomBar).setVisibility(View.GONE);
			findViewById(ViewIds.ivAt).setVisibility(View.GONE);
			findViewById(ViewIds.divider).setVisibility(View.GONE);
		}
		// 回复微博
		if (pageType == 4) {
			findViewById(ViewIds.ivAt1).setOnClickListener(this);
			findViewById(ViewIds.llShareAndReply).setVisibility(View.VISIBLE);
			((TextView) findViewById(ViewIds.tvShareAndReply))
					.setText(getString(StringIds.bbstxtReplyAndShare));
			findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
			// 转微博
		} else if (pageType == 5) {
			findViewById(ViewIds.ivAt1).setOnClickListener(this);
			findViewById(ViewIds.llShareAndReply).setVisibility(View.VISIBLE);
			((TextView) findViewById(ViewIds.tvShareAndReply))
					.setText(getString(StringIds.bbstxtShareAndReply));
			findViewById(ViewIds.divider).setVisibility(View.VISIBLE);

			// 回复帖子
		} else if (pageType == 3) {
			findViewById(ViewIds.llShareAndReply).setVisibility(View.GONE);
			findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
			findViewById(ViewIds.llPhotoBottomBar).setVisibility(View.VISIBLE);
			findViewById(ViewIds.llPhotoBottomBar).setOnClickListener(this);
			findViewById(ViewIds.ivAt).setVisibility(View.VISIBLE);
			findViewById(ViewIds.ivAt).setOnClickListener(this);
		} else {
			// Reached for types 1 and 2; it hides ivAt and the share row.
			findViewById(ViewIds.ivAt).setVisibility(View.GONE);
			findViewById(ViewIds.llShareAndReply).setVisibility(View.GONE);
		}
	}

	private void initEditors() {
		// text for post
		titleEdit = (EditText) findViewById(ViewIds.etTitle);
		// Only afterTextChanged does work: it stores the text and re-evaluates the submit button.
		titleEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				titleText = s.toString();
				updateSubmitButton();
			}
		});
		// Focusing any of the three editors shows the keyboard.
		titleEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					showKeyboard();
				}
			}
		});

		contentEdit = (AtEditView) findViewById(ViewIds.etContent);
		// Passes the url that the editor's at listener reports on to gotoUserByUrl.
		contentEdit
				.setmAtListener(new com.jalvotra.caimibbssdk.widget.AtEditView.AtListener() {

					@Override
					public void atListener(String url) {
						gotoUserByUrl(url);
					}
				});

		contentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					showKeyboard();
				}
			}
		});

		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				contentText = s.toString();
				updateSubmitButton();
			}
		});

		// text for weibo
		weiboContentEdit = (AtEditView) findViewById(ViewIds.etWeiboContent);
		weiboContentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					showKeyboard();
				}
			}
		});
		weiboContentEdit
				.setmAtListener(new com.jalvotra.caimibbssdk.widget.AtEditView.AtListener() {

					@Override
					public void atListener(String url) {
						gotoUserByUrl(url);
					}
				});

		weiboContentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				weiboText = s.toString();
				updateSubmitButton();
			}
		});

		// Runs last because it calls methods on contentEdit and weiboContentEdit, which must
		// already be assigned.
		updateLayoutByPageType();
	}

	private void updateLayoutByPageType() {
		// 发帖
		if (pageType == 1) {
			// Loads forums only while the map is empty, so switching tabs back does not reload
			// them. With cached preferences, applyForumList may run synchronously here.
			if (forumMap == null || forumMap.isEmpty()) {
				loadForumList();
			}
			// Falls back to the raw "plates_id" extra only when no plate is set yet. A cached
			// forum load above may already have set plateId, and a later network response can
			// overwrite it.
			if (TextUtils.isEmpty(plateId) && !TextUtils.isEmpty(getIntent().getStringExtra(
					"plates_id"))) {
				plateId = getIntent().getStringExtra("plates_id");
			}

			findViewById(ViewIds.llPostThread).setVisibility(View.VISIBLE);
			findViewById(ViewIds.llPostWeibo).setVisibility(View.GONE);
			findViewById(ViewIds.llForumChoose).setOnClickListener(this);
			contentEdit.setHint(StringIds.bbstxtPostContentHint);
			// 发微博
		} else if (pageType == 2) {
			findViewById(ViewIds.llPostThread).setVisibility(View.GONE);
			findViewById(ViewIds.llPostWeibo).setVisibility(View.VISIBLE);

			String at_name = getIntent().getStringExtra("at_name");
			if (!TextUtils.isEmpty(at_name)) {
				String at_code = getIntent()
						.getStringExtra("at_code");
				// Example: at_name "x y" and at_code "42" give the text "@xy[42] ", with spaces
				// removed from the name; refreshAtText is then called on the editor.
				at_name = at_name.replace(" ", "");
				weiboContentEdit.setText("@" + at_name + "[" + at_code + "] ");
				weiboContentEdit.refreshAtText();
			}
			weiboContentEdit.requestFocus();
			// 回复帖子或回复微博
		} else if (pageType == 3
				|| pageType == 4) {
			findViewById(ViewIds.llPostThread).setVisibility(View.VISIBLE);
			findViewById(ViewIds.llPostWeibo).setVisibility(View.GONE);
			// Replies and forwards hide the title and forum row; only contentEdit is used, so only
			// contentText is sent.
			findViewById(ViewIds.llForumTitle).setVisibility(View.GONE);
			contentEdit.setHint(StringIds.bbstxtReplyHint);
		} else if (pageType == 5) {
			findViewById(ViewIds.llPostThread).setVisibility(View.VISIBLE);
			findViewById(ViewIds.llPostWeibo).setVisibility(View.GONE);
			findViewById(ViewIds.llForumTitle).setVisibility(View.GONE);
			contentEdit.setHint(StringIds.bbstxtPostWeiboContentHint);
		}
	}

	private void showPhotoCount(int count) {
		TextView photoNum = (TextView) findViewById(ViewIds.tvPhotoNum);
		// The null check covers a layout without tvPhotoNum. A count of 0 hides the badge.
		if (photoNum != null) {
			if (count > 0) {
				photoNum.setText(String.valueOf(count));
				photoNum.setVisibility(View.VISIBLE);
			} else {
				photoNum.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Back and the photo bar are handled without the canClick gate; every other click goes
		// through it.
		if (id == ViewIds.llBack) {
			hideKeyboard();
			onBackPressed();
		} else if (id == ViewIds.llPhotoBottomBar) {
			hideKeyboard();
			// 点击bottom图片
			// if there have photo already, edit photo, else let user to select
			// photo to add
			if (picturePaths == null || picturePaths.size() <= 0) {
				showPhotoChooser();
			} else {
				Intent intent = BbsNavigator.createIntent(this,
						BBSEditPictureActivity.class);
				intent.putExtra("extra-new-add", false);
				startActivityForResult(intent,
						BbsNavigator.REQUEST_CODE_105);
			}
		} else if (canClick()) {
			if (id == ViewIds.llForumChoose) {
				hideKeyboard();
				// When the forums have to come from the network, the list is still empty here, and
				// showForumChooser shows nothing until the response arrives.
				if (forumList == null || forumList.isEmpty()) {
					loadForumList();
				}
				showForumChooser();
			} else if (id == ViewIds.tvMenu0) {
				hideKeyboard();
				// checkAndSubmit validates again before sending.
				checkAndSubmit();
			} else if (id == ViewIds.ivAt || id == ViewIds.ivAt1) {
				// Both @ buttons open BBSAtActivity under REQUEST_CODE_108; onActivityResult
				// inserts the chosen name.
				Intent intent = new Intent(this, BBSAtActivity.class);
				startActivityForResult(intent,
						BbsNavigator.REQUEST_CODE_108);
			} else {
				super.onClick(v);
			}
		}
	}

	private void showPhotoChooser() {
		BbsNavigator.showPicTypeDialog(this,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Index 0 is the camera and index 1 is the gallery (BBS_TakePicType). Each
						// gets a fresh timestamp file name.
						if (which == 0) {
							selectFromCamera();
						} else if (which == 1) {
							selectFromGallery();
						}
					}

					private void selectFromCamera() {
						// The camera writes into the file built from this fresh name, which the
						// REQUEST_CODE_103 result reads back.
						imageFileName = BbsNavigator
								.getTimestampFileName();
						BbsNavigator.openCamera(BBSPostActivity.this, BbsNavigator.getPhotoFile(
								BBSPostActivity.this, imageFileName), BbsNavigator.REQUEST_CODE_103);
					}

					private void selectFromGallery() {
						// The gallery result creates its own new name, so the name set here is
						// replaced when REQUEST_CODE_104 returns.
						imageFileName = BbsNavigator
								.getTimestampFileName();
						BbsNavigator.openGallery(BBSPostActivity.this, BbsNavigator.REQUEST_CODE_104);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// For camera and gallery, the cache is reset to a single entry "0" with count 1 before
			// the editor opens, so a new capture replaces earlier pictures.
			PictureCache pc = PictureCache
					.getInstance(this);
			if (requestCode == BbsNavigator.REQUEST_CODE_104) {// 调用系统相册的返回值
				imageFileName = BbsNavigator
						.getTimestampFileName();
				imageFile = BbsNavigator.getPhotoFile(this,
						imageFileName);
				pc.clear();
				// The gallery records "-1" as the third argument, while the camera records "1".
				pc.savePicture("0", imageFileName, "-1");
				pc.setCount(1);
				// 由于选择的图片可能是系统照片应用中的，位于sd卡之外
				// 所以需要将图片数据复制到程序标准文件目录
				Uri originalUri = data.getData();
				// The editor opens only when the copy succeeds; a failed copy ends silently.
				if (BbsNavigator.saveUriToFile(this, originalUri,
						imageFileName)) {
					Intent intent = BbsNavigator.createIntent(this,
							BBSEditPictureActivity.class);
					intent.putExtra("extra-new-add", true);
					startActivityForResult(intent, BbsNavigator.REQUEST_CODE_105);
				} 
			} else if (requestCode == BbsNavigator.REQUEST_CODE_103) { // 返回相机的返回值
				pc.clear();
				// Uses imageFileName from selectFromCamera, or the name restored from saved state
				// if the activity was recreated.
				pc.savePicture("0", imageFileName, "1");
				pc.setCount(1);
				File file = BbsNavigator.getPhotoFile(this, imageFileName);
				System.out.println(file.toString());
				// 检查下标准文件目录，是否存在内容。
				if (file.exists() && file.isFile()) {
					BitmapLoader.prepareFile(file.getAbsolutePath());
					Intent intent = BbsNavigator.createIntent(this,
							BBSEditPictureActivity.class);
					intent.putExtra("extra-new-add", true);
					startActivityForResult(intent, BbsNavigator.REQUEST_CODE_105);
				} else {
					BbsNavigator.showToast(getApplicationContext(), getString(StringIds.callCameraFaild));
				}
			} else if (requestCode == BbsNavigator.REQUEST_CODE_105) {
				// 修改结束后重新读回图片路径，刷新显示区
				picturePaths = pc.getCachedPaths();
				showPhotoCount(picturePaths != null ? picturePaths.size() : 0);
			}
		} else if (requestCode == BbsNavigator.REQUEST_CODE_103) {
			PictureCache.getInstance(this).clear();
			if (!TextUtils.isEmpty(imageFileName)) {
				imageFile = BbsNavigator.getPhotoFile(this, imageFileName);
				if (imageFile != null && imageFile.exists()) {
					imageFile.delete();
				}
			}
		}
		else if (requestCode == BbsNavigator.REQUEST_CODE_111) {
			// 回复微博1
			if (resultCode == 332) {
				final String atName = data
						.getStringExtra(BBSAtActivity.atNameKey);

				// Sleeps 200 ms on a separate thread before it calls showKeyboard.
				Thread keyboardThread = new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(200);
							showKeyboard();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				});

				keyboardThread.start();
				if (!TextUtils.isEmpty(atName)) {
					// The name goes into whichever editor has focus; if neither has focus, nothing
					// is inserted.
					if (contentEdit.isFocused()) {
						// at someone
						contentEdit.insertAt(atName, false);
					} else if (weiboContentEdit.isFocused()) {
						weiboContentEdit.insertAt(atName, false);
					}

				}
			}
		} else if (requestCode == BbsNavigator.REQUEST_CODE_108) {
			// 发帖，回复微博2
			if (resultCode == 332) {
				final String atName = data
						.getStringExtra(BBSAtActivity.atNameKey);

				Thread keyboardThread = new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(200);
							showKeyboard();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				});

				keyboardThread.start();
				if (!TextUtils.isEmpty(atName)) {
					if (contentEdit.isFocused()) {
						// at someone
						contentEdit.insertAt(atName, true);
					} else if (weiboContentEdit.isFocused()) {
						weiboContentEdit.insertAt(atName, true);
					}
				}
			}
		}

	}

	/**
	 * Type 1 needs a title of 1 to 18 characters, content of at least 4 bytes and under 30000
	 * characters, and a plate. Type 2 needs at least 4 bytes. Example with Android's default
	 * UTF-8: two CJK characters are 6 bytes and pass, while "abc" is 3 bytes and fails. All other
	 * types need non-empty text.
	 */
	private void updateSubmitButton() {
		boolean enable;
		// 发帖：标题不超过18，内容至少4字节，且已选板块
		if (pageType == 1) {
			enable = isContentValid(contentText) && isTitleValid(titleText)
					&& hasPlateInfo();
		} else if (pageType == 2) {
			enable = !TextUtils.isEmpty(weiboText)
					&& weiboText.getBytes().length >= 4;
		} else {
			// 回复帖子、回复微博和转微博
			enable = isTextNotEmpty(contentText);
		}
		if (enable) {
			menuView.setTextColor(getResources().getColor(
					BbsColors.bbs_white));
			menuView.setEnabled(true);
		} else {
			menuView.setTextColor(getResources().getColor(
					BbsColors.bbs_lightTitleBar));
			menuView.setEnabled(false);
		}
	}

	private boolean isTitleValid(String title) {
		// Counts UTF-16 characters, so 18 CJK characters pass and 19 fail.
		return !TextUtils.isEmpty(title) && title.length() <= 18;
	}

	private boolean isContentValid(String content) {
		// The minimum counts bytes in the default charset, while the maximum counts characters.
		return !TextUtils.isEmpty(content) && content.getBytes().length >= 4
				&& content.length() < 30000;
	}

	private boolean isTextNotEmpty(String content) {
		return !TextUtils.isEmpty(content);
	}

	private boolean hasPlateInfo() {
		return !TextUtils.isEmpty(plateId) || !TextUtils.isEmpty(plateCode);
	}

	/**
	 * Type 2 submission goes through isContentValid, which also requires fewer than 30000
	 * characters.
	 */
	private void checkAndSubmit() {
		// 按页面类型检查输入，通过后提交
		if (pageType == 1) {
			if (isTitleValid(titleText) && isContentValid(contentText)
					&& hasPlateInfo()) {
				submitPost();
			}
		} else
			// 发微博
		if (pageType == 2) {
			// 发布
			if (isContentValid(weiboText)) {
				submitPost();
			}
		} else
			// 回复帖子、回复微博或转发微博
		if (pageType == 5
				|| pageType == 4
				|| pageType == 3) {
			if (isTextNotEmpty(contentText)) {
				submitPost();
			}
		}
	}

	private void submitPost() {
		// Without a network, the tap does nothing and shows no message.
		if (isNetworkAvailable(this)) {
			// 在这个分支里面开始发送数据
			if (pageType == 1) {
				sendThread();
			} else if (pageType == 2) {
				sendWeibo();
			} else if (pageType == 3) {
				sendReply();
			} else if (pageType == 4) {
				// Types 4 and 5 pass the share checkbox state as a flag.
				sendReplyWeibo(((CheckBox) findViewById(ViewIds.cbShareAndReply)).isChecked());
			} else if (pageType == 5) {
				sendForwardWeibo(((CheckBox) findViewById(ViewIds.cbShareAndReply)).isChecked());
			}
		}
	}

	private void sendForwardWeibo(boolean share) {
		// Takes the target id from the "thread_weibo_id" extra. On error it only dismisses the
		// progress dialog, so the page stays open with its text for another try.
		String threadWeiBoId = getIntent().getStringExtra(
				"thread_weibo_id");
		ApiClient.getInstance(this).forwardWeibo(
				threadWeiBoId, contentText, share,
				new Listener<JsonResponse>() {

					@Override
					public void onResponse(JsonResponse response) {
						onPostSucceed();
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
					}
				});
	}

	private void sendReplyWeibo(boolean share) {
		String threadWeiBoId = getIntent().getStringExtra(
				"thread_weibo_id");
		ApiClient.getInstance(this).replyWeibo(
				threadWeiBoId, contentText, share,
				new Listener<JsonResponse>() {

					@Override
					public void onResponse(JsonResponse response) {
						onPostSucceed();
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
					}
				});
	}

	private void sendReply() {
		// Type 3 also reads its thread id from "thread_weibo_id", together with the quote id from
		// "thread_repquote_id" and the cached picture paths.
		String threadId = getIntent().getStringExtra(
				"thread_weibo_id");
		String threadRepQuoteId = getIntent().getStringExtra(
				"thread_repquote_id");
		PictureCache pc = PictureCache
				.getInstance(this);
		ApiClient.getInstance(this).replyThreadWithImages(
				threadId, contentText, threadRepQuoteId,
				pc.getCachedPaths(), new Listener<JsonResponse>() {

					@Override
					public void onResponse(JsonResponse response) {
						onPostSucceed();
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
					}
				});
	}

	private void sendWeibo() {
		PictureCache pc = PictureCache
				.getInstance(this);
		// Sends weiboText, not contentText, along with the cached pictures.
		ApiClient.getInstance(this).createWeiboWithImages(
				weiboText, pc.getCachedPaths(), new Listener<JsonResponse>() {
					@Override
					public void onResponse(JsonResponse response) {
						onPostSucceed();
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
					}
				});
	}

	private void sendThread() {
		PictureCache pc = PictureCache
				.getInstance(this);
		// Sends both plate values; plateCode is null when a top-level plate was chosen.
		ApiClient.getInstance(this).createThreadWithImages(
				titleText, plateId, plateCode, contentText,
				pc.getCachedPaths(), new Listener<JsonResponse>() {
					@Override
					public void onResponse(JsonResponse response) {
						onPostSucceed();
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
					}
				});
	}

	private void loadForumList() {
		// Reads the forum JSON array cached under the "subject_data" preference first. A parse
		// failure or an empty string falls through to the network.
		String subjectJson = PrefsHelper2.getString(
				"subject_data", "");
		if (!TextUtils.isEmpty(subjectJson)) {
			ArrayList<SubjectData> temp = null;
			try {
				JSONArray data = new JSONArray(
						subjectJson);
				temp = SubjectData
						.parseSubjects(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (temp != null) {
				applyForums(temp);
				// The early return skips the network fetch when the cached data parsed.
				return;
			}
		}

		// Offline with no cache, nothing loads and the forum list stays null.
		if (isNetworkAvailable(this)) {
			ApiClient.getInstance(this).fetchForum(
					new Listener<SubjectResponse>() {
						@Override
						public void onResponse(SubjectResponse response) {
							applyForums(response.getSubjects());
						}
					}, new ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							dismissProgressDialog();
						}
					});
		}
	}

	/**
	 * The list and map are always replaced, but preselection runs only while intentPlateId is
	 * empty. A missing extra stores null, which isEmpty still treats as empty, so a later call
	 * tries again. Example: if plates_id names a second-level entry with parent P and typeId T,
	 * plateId becomes P's subjectId and plateCode becomes T.
	 */
	private void applyForumList(ArrayList<SubjectData> temp) {
		forumList = temp;
		forumMap = SubjectData
				.indexById(forumList);

		// 将板块名与板块id对应
		if (TextUtils.isEmpty(intentPlateId)) {
			intentPlateId = getIntent().getStringExtra(
					"plates_id");
			TextView chooseResult = (TextView) findViewById(ViewIds.tvForumName);
			if (forumMap.get(intentPlateId) != null) {
				SubjectData tempSubjectData = forumMap
						.get(intentPlateId);
				chooseResult.setText(tempSubjectData.getFullPath());
				if (tempSubjectData.isSecondaryLevel()) {
					if (tempSubjectData.parent != null) {
						plateId = tempSubjectData.parent.subjectId;
					}
					plateCode = tempSubjectData.typeId;
				} else {
					plateId = tempSubjectData.subjectId;
					plateCode = null;
				}
				updateSubmitButton();
			}
		}
	}

	private void applyForums(ArrayList<SubjectData> asubjectDatas) {
		// Both the cache path and the network path end here.
		applyForumList(asubjectDatas);
	}

	private void showForumChooser() {
		// Only entries flagged isFirstLevel or isSecondLevel are offered, and dialog indices refer
		// to this filtered list, not to forumList.
		final ArrayList<SubjectData> forumListplus = new ArrayList<SubjectData>();

		if (forumList != null && !forumList.isEmpty()) {
			for (SubjectData subjectData : forumList) {
				if (subjectData.isFirstLevel || subjectData.isSecondLevel) {
					forumListplus.add(subjectData);
				}
			}

			BbsNavigator.showChoiceDialog(this, forumListplus,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							SubjectData data = forumListplus.get(which);
							String text = data.getFullPath();
							TextView view = (TextView) findViewById(ViewIds.tvForumName);
							view.setText(text);
							// Set first, then cleared for entries that are not second-level. A
							// second-level entry without a parent leaves plateId at its previous
							// value.
							plateCode = data.typeId;
							if (data.isSecondaryLevel()) {
								if (data.parent != null) {
									plateId = data.parent.subjectId;
								}
							} else {
								plateId = data.subjectId;
								plateCode = null;
							}
							updateSubmitButton();
							dialog.dismiss();
						}
					});
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties and drops the lists; PictureCache is cleared separately in finish.
		if (forumList != null) {
			forumList.clear();
			forumList = null;
		}
		if (picturePaths != null) {
			picturePaths.clear();
			picturePaths = null;
		}
	}

	private void onPostSucceed() {
		dismissProgressDialog();

		// extras.getInt returns 0 when "request_code" is absent. The event carries the caller's
		// request code with RESULT_OK to EventBus subscribers.
		BbsNavigator.showToast(this,
				getString(StringIds.bbsSendSucceed));
		Bundle extras = this.getIntent().getExtras();
		EventBus.getDefault()
				.post(new ActivityResultEvent(extras.getInt(
						"request_code"), RESULT_OK));
		finish();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 当activity不存活得时候，需要存储当前保存的image name
		// 当图片处于编辑的时候，返回结果以后，还需要进入编辑的。
		outState.putString("file_name", imageFileName);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the name saved in onSaveInstanceState.
		imageFileName = savedInstanceState.getString("file_name");
	}

	@Override
	public void finish() {
		// Every exit path, including success, clears the shared PictureCache so the next compose
		// starts with no pictures, then calls BbsNavigator.startBackgroundTask.
		super.finish();
		// 退出时清理图片缓存
		PictureCache.getInstance(this).clear();
		BbsNavigator.startBackgroundTask(this);
	}
}
