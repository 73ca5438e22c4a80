/*
 * Text watcher that keeps the feedback form's confirm button and clear icon in step with the
 * watched field as it is edited.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotra.miaodai.app.activity.FeedbackActivity;

public class FeedbackInputWatcher implements TextWatcher {
    final FeedbackActivity activity;

    public FeedbackInputWatcher(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Confirm is enabled only when both the watched text s and contentEdit hold something;
        // e.g. s = "a" with an empty contentEdit leaves it disabled.
        if (s.length() == 0 || this.activity.contentEdit.getText().length() == 0) {
            this.activity.confirmButton.setEnabled(false);
        } else {
            this.activity.confirmButton.setEnabled(true);
        }
        // The clear icon depends only on the watched text, so it appears as soon as one character
        // is typed.
        if (s.length() == 0) {
            ViewVisibilityUtils.hide(this.activity.clearIcon);
        } else {
            ViewVisibilityUtils.show(this.activity.clearIcon);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
