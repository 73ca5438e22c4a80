/*
 * Sets no layout; onCreate only picks a message and shows a one-button confirm dialog. Callers
 * pass the text as a string extra under the EXTRA_ERROR_MSG key.
 */
package com.jalvotra.miaodai.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvotra.miaodai.R;

import unnamed.MessageDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.TransparentConfirmListener;

/**
 * 透明的页面，只是显示一个token失效对话框
 */
public class TransparentActivity extends Activity {

    public static String EXTRA_ERROR_MSG = "errorMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String errorMsg = null;
        // A missing intent, a missing extra and an empty extra all lead to the default string
        // resource, so the dialog never shows empty text; an extra of "" gives user_token_invalid.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_ERROR_MSG))) {
            errorMsg = getIntent().getStringExtra(EXTRA_ERROR_MSG);
        }
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getString(R.string.user_token_invalid);
        }
        // The builder gets setLonely(true) and the dialog its lonely confirm text; the confirm
        // handling belongs to TransparentConfirmListener.
        MessageDialog dialog = new ConfirmDialogBuilder(this)
                .setContent(errorMsg).setLonely(true).build();
        dialog.setLonelyConfirmText(getString(R.string.confirm));
        dialog.setListener(new TransparentConfirmListener(this));
        dialog.show();
    }
}
