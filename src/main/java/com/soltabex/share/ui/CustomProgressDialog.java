/*
 * Shows a progress dialog whose title, message, prompt line and optional button are kept in fields
 * and applied to the inflated layout only when show() runs. Calling setMessage after show() writes
 * straight to the message view instead. The button, when it has text, calls the stored listener
 * and then dismisses the dialog. Keys other than back are consumed, while back falls through to
 * the normal Dialog handling.
 */
package com.soltabex.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltabex.share.R;

public class CustomProgressDialog extends Dialog implements DialogInterface {
	DialogInterface.OnClickListener mButtonListener;
	private CharSequence mTitle;
	private CharSequence mMessage;
	private CharSequence mPromptMessage;
	private CharSequence mButtonText;
    private Context mContext;

	private TextView mMessageView;

	public CustomProgressDialog(Context context) {
		super(context, R.style.cs_CustomDialog);
        mContext = context;

		// The title and message start from string resources until the setters replace them.
		mTitle = mContext.getText(R.string.cs_txtAlertTitleInfo);
		mMessage = context.getText(R.string.cs_promptNeedSecondsGetLog);
		setContentView(LayoutInflater.from(context).inflate(
				R.layout.share_progress_around, null));
	}
	
	/**
	 * 设置提示框的内容
	 * 
	 * @param message
	 *            设置的内容
	 */
	public void setPromptMessage(CharSequence message) {
		mPromptMessage = message;
	}

	/**
	 * 设置按钮
	 * 
	 * @param Content
	 *            设置的内容
	 */
	public void setButton(CharSequence Content,
			final OnClickListener onClickListener) {
		// The listener is only wired up if this text is non-empty when show() runs.
		mButtonText = Content;
		this.mButtonListener = onClickListener;
	}

	@Override
    public void setTitle(CharSequence title) {
		mTitle = title;
	}

	@Override
    public void setTitle(int id) {
		mTitle = mContext.getText(id);
	}

	public void setMessage(CharSequence message) {
		// mMessageView is null until show() runs, so earlier calls only store the text for show()
		// to apply.
		if (mMessageView != null) {
			mMessageView.setText(message);
		} else {
			mMessage = message;
		}
	}

	@Override
    public void show() {
		TextView titleTextView = (TextView) findViewById(R.id.title);
		if (titleTextView != null) {
			// A null or empty title leaves whatever text the layout already has.
			if (mTitle != null && mTitle.length() > 0) {
				titleTextView.setText(mTitle);
			} 
		}

		TextView buttonTextView = (TextView) findViewById(R.id.btnBack);
		if (buttonTextView != null) {
			// The tag is passed back to the listener as its "which" argument, so the listener
			// always receives BUTTON_NEGATIVE.
			buttonTextView.setTag(BUTTON_NEGATIVE);
			if (mButtonText != null && mButtonText.length() > 0) {
				buttonTextView.setText(mButtonText);
				buttonTextView
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mButtonListener.onClick(
										CustomProgressDialog.this,
										(Integer) v.getTag());
								dismiss();
							}
						});
			} else {
				// With no button text the button is removed from the layout and no click handler
				// is set.
				buttonTextView.setVisibility(View.GONE);
			}
		}

		TextView promptMessage = (TextView) findViewById(R.id.tvMessage);
		// The prompt line is made visible only when prompt text was given before show().
		if (promptMessage != null && mPromptMessage != null
				&& mPromptMessage.length() > 0) {
			promptMessage.setText(mPromptMessage);
			promptMessage.setVisibility(View.VISIBLE);
		}

		// Keeping the view here lets later setMessage calls update the shown dialog.
		mMessageView = (TextView) findViewById(R.id.content);
		if (mMessageView != null) {
			mMessageView.setText(mMessage);
		}
		super.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for every other key swallows it; only the back key reaches Dialog's
		// default handling.
		return keyCode != KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
	}

}
