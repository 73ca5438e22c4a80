/*
 * Text watcher that, on each edit, shows how many of 500 characters remain and enables the confirm
 * button only when this text and emailEdit both hold something.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotra.miaodai.app.activity.FeedbackActivity;

public class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The remaining count is 500 minus the current length, so 120 typed characters give 380 in
        // the tip text.
        this.activity.tipView.setText(new StringBuilder().append("\u60a8\u8fd8\u53ef\u4ee5\u8f93\u5165").append(500 - s.length()).append("\u5b57").toString());
        // If either field is empty, confirm is disabled and the method returns before the enabling
        // line.
        if (s.length() == 0 || this.activity.emailEdit.getText().length() == 0) {
            this.activity.confirmButton.setEnabled(false);
            return;
        }
        this.activity.confirmButton.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
