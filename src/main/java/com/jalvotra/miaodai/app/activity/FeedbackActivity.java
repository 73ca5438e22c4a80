/*
 * Sends the user's feedback text and a reply email through the API client. initViews styles the
 * title bar, attaches text watchers to both fields, disables the submit button and hides the clear
 * icon. After that the watchers control those two views. Submit checks the email and hands the
 * request to FeedbackSubmitCallback. openSettings lets that callback move the user on.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.FeedbackInputWatcher;
import unnamed.FeedbackSubmitCallback;
import unnamed.FeedbackTextWatcher;
import unnamed.StringUtils;
import unnamed.ViewVisibilityUtils;

/**
 * 意见反馈: up to 500 characters and a reply email; sent with the app's feedback request, then back to
 * the settings.
 */
@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {

    @ViewById(R.id.feedback_content_et)
    public EditText contentEdit;

    @ViewById(R.id.feedback_email_et)
    public EditText emailEdit;

    @ViewById(R.id.feedback_submit_btn)
    public Button confirmButton;

    @ViewById(R.id.feedback_clear_iv)
    public View clearIcon;

    @ViewById(R.id.feedback_tip_tv)
    public TextView tipView;

    /**
     * CLEAR_TOP brings an existing settings screen forward and closes the screens above it; this
     * screen also finishes itself.
     */
    public static void openSettings(FeedbackActivity activity) {
        Intent intent = new Intent(activity, SettingActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @AfterViews
    public void initViews() {
        getTitleBar().addMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getTitleBar().setTitleRes(R.string.title_activity_feedback, R.color.globalTxtWhite);
        getTitleBar().setTitleBarColor(R.color.action_bar_bg);
        getTitleBar().setBarBackground(R.color.action_bar_bg);
        getTitleBar().setIndicatorBackground(R.drawable.action_bar_txt_white_indicator);
        // The watchers are attached before the button is disabled and the icon hidden, so those
        // views start in a known state before any typing.
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        emailEdit.addTextChangedListener(new FeedbackInputWatcher(this));
        confirmButton.setEnabled(false);
        ViewVisibilityUtils.hide(clearIcon);
    }

    @Override
    public boolean handleMenuClick(int menuId) {
        if (menuId == R.id.backMenu) {
            // The back item goes through the normal back handling, and the id is still passed on
            // to the base chain.
            onBackPressed();
        }
        return super.handleMenuClick(menuId);
    }

    @Click(R.id.feedback_clear_iv)
    public void onClearClicked() {
        // Setting the text to null empties the email field, which fires its watcher.
        emailEdit.setText(null);
    }

    @Click(R.id.feedback_submit_btn)
    public void onSubmitClicked() {
        String email = emailEdit.getText().toString();
        // Only the email is checked here; the content is sent exactly as typed.
        if (StringUtils.isEmpty(email)) {
            showMessage(getString(R.string.feedback_email_empty));
        } else {
            getApiClient().feedback(contentEdit.getText().toString(), email, new FeedbackSubmitCallback(this));
        }
    }
}
