/*
 * Builds and sends one Weibo post. onCreate reads the ShareData extra and takes the platform data
 * and listener from ChooseShareActivity's static fields. It then fills the editor with the
 * content, plus a space and the URL, and shows the picture only when its file exists. On OK,
 * publish checks the trimmed text against the count limit. Sina then shares on the UI thread and
 * may take its response through onNewIntent, while Tencent posts on a worker thread and reports
 * back on the UI thread. Back, Tencent and failure paths each call the listener once and then
 * finish.
 */
package com.soltabex.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.Auth.SinaWeibo;
import com.soltabex.share.Auth.WeiboTencent;
import com.soltabex.share.R;
import com.soltabex.share.ShareData;
import com.soltabex.share.listener.ShareListener;
import com.soltabex.share.util.Helper;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Compose screen for a Sina (type 1) or Tencent (type 2) Weibo post: the text of the extra
 * shareData with its link, at most 140 full-width characters, and its picture. The platform data
 * and the listener are the ones ChooseShareActivity holds.
 */
public class WeiboShareOutGo extends Activity implements View.OnClickListener, TextWatcher {

	/**
	 * Counted with Helper.calcTextCount, not String.length; both afterTextChanged and publish
	 * measure against it.
	 */
	public static final int MAX_TEXT_COUNT = 140;

	private ShareData mShareData;
	private IWeiboData mWeiboData;
	private ShareListener mListener;
	private SinaWeibo mSinaWeibo;
	private EditText mEditText;
	private TextView mCountPrompt;
	/**
	 * Stays null unless the share's local image exists, so a post without a picture passes null
	 * on.
	 */
	private String mImagePath;
	/**
	 * 1 is Sina and 2 is Tencent; 0 stands for missing platform data or a failed remote call, and
	 * onCreate then ends the screen.
	 */
	private int mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mShareData = (ShareData) getIntent().getSerializableExtra(ChooseShareActivity.SHARE_DATA);
		// Read from static fields rather than the intent, so these must be set before this screen
		// starts; either may be null here.
		mWeiboData = ChooseShareActivity.sWeiboData;
		mListener = ChooseShareActivity.sShareListener;
		try {
			// getType is a binder call and may throw RemoteException; that case falls back to 0,
			// the unknown type.
			mType = mWeiboData == null ? 0 : mWeiboData.getType();
		} catch (RemoteException e) {
			mType = 0;
		}
		// A null share takes precedence over a bad type in the message. Returning before
		// setContentView leaves no views, so nothing below may run.
		if (mShareData == null || (mType != 1 && mType != 2)) {
			fail(getString(mShareData == null ? R.string.cs_sharedata_must_not_null : R.string.cs_error_type_message));
			return;
		}
		setContentView(R.layout.weibo_publish);
		((TextView) findViewById(R.id.title)).setText(mType == 1 ? R.string.cs_sinaWB : R.string.cs_tencentWB);
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
		mCountPrompt = (TextView) findViewById(R.id.tvCountPrompt);
		mEditText = (EditText) findViewById(R.id.editText);
		// The watcher goes on before setText, so the count prompt is filled for the initial text
		// too.
		mEditText.addTextChangedListener(this);
		String content = mShareData.getContent() == null ? "" : mShareData.getContent();
		// Example: content "Hi" and URL "u" give "Hi u"; an empty URL leaves just "Hi", and a null
		// content becomes "".
		mEditText.setText(TextUtils.isEmpty(mShareData.getUrl()) ? content : content + " " + mShareData.getUrl());

		ImageView imageView = (ImageView) findViewById(R.id.weibo_image_share);
		String path = mShareData.getLocalImagePath();
		// Decoded once here at full size; otherwise the view is hidden and mImagePath stays null.
		if (!TextUtils.isEmpty(path) && Helper.imageIsExist(path)) {
			mImagePath = path;
			imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only after a Sina share has started is there an object to take the returning intent;
		// before that the intent is ignored.
		if (mSinaWeibo != null) {
			mSinaWeibo.handleResponse(intent);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnBack) {
			if (mListener != null) {
				mListener.onCancel(mWeiboData);
			}
			finish();
		} else if (view.getId() == R.id.btnOk) {
			// Trimming first makes text of only spaces count as empty.
			publish(mEditText.getText().toString().trim());
		}
	}

	private void publish(final String text) {
		// Empty or overlong text only shows a prompt and keeps the screen open; nothing is sent.
		if (text.length() == 0) {
			Helper.PromptAndAnim(this, null, 0, null, R.string.cs_weiboErrorEmpty);
		} else if (Helper.calcTextCount(text) > MAX_TEXT_COUNT) {
			Helper.PromptAndAnim(this, null, 0, null, R.string.cs_weiboTextCountExceedLimitation);
		} else if (mType == 1) {
			try {
				// A new SinaWeibo per attempt, kept in the field so onNewIntent can hand it the
				// response.
				mSinaWeibo = new SinaWeibo(this, mWeiboData);
				mSinaWeibo.share(text, mImagePath, mListener);
			} catch (RemoteException e) {
				fail(getString(R.string.cs_AidlError));
			}
		} else {
			// Disabled so the post is not sent twice while the thread runs; both outcomes finish
			// the screen, so it is never enabled again.
			findViewById(R.id.btnOk).setEnabled(false);
			new Thread() {
				@Override
				public void run() {
					String error = null;
					try {
						// Opened on the worker thread; a missing file lands in the catch like any
						// other post error.
						InputStream picture = mImagePath == null ? null : new FileInputStream(mImagePath);
						new WeiboTencent(mWeiboData).post(text, picture);
					} catch (Exception e) {
						// An exception without a message falls back to the generic share-error
						// string.
						error = TextUtils.isEmpty(e.getMessage())
								? getString(R.string.cs_weibo_prompt_share_error) : e.getMessage();
					}
					// Copied into a final local so the UI-thread runnable can read it.
					final String result = error;
					// The listener and finish run on the UI thread, not on the worker.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (result != null) {
								fail(result);
							} else {
								if (mListener != null) {
									mListener.onSuccess(mWeiboData);
								}
								finish();
							}
						}
					});
				}
			}.start();
		}
	}

	/**
	 * Single exit for every error that ends the screen: the listener, if any, gets the message,
	 * then the screen closes.
	 */
	private void fail(String desc) {
		if (mListener != null) {
			mListener.onError(desc, mWeiboData);
		}
		finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/** Shows how many characters are left, or by how many the text is too long. */
	@Override
	public void afterTextChanged(Editable s) {
		// Example: a count of 150 gives left = -10, shown with the over-limit text and 10; a count
		// of 100 shows 40 still allowed.
		int left = MAX_TEXT_COUNT - Helper.calcTextCount(s.toString());
		mCountPrompt.setText(left >= 0 ? getString(R.string.cs_weiboCharacterCanInput, left)
				: getString(R.string.cs_weiboInputTextExceedCount, -left));
	}
}
