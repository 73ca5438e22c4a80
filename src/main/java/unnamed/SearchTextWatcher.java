/*
 * Reacts after each edit of the search box. The clean button follows whether there is text, and
 * emptying the box switches the picker to mode 3.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jalvotra.caimibbssdk.BBSAtActivity;

/** The clear button shows while there is search text; emptying it brings the tabs back. */
public class SearchTextWatcher implements TextWatcher {
    final BBSAtActivity activity;

    public SearchTextWatcher(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or zero length counts as empty; a single space does not.
        boolean empty = TextUtils.isEmpty(s);
        BBSAtActivity.getCleanButton(activity).setVisibility(empty ? View.GONE : View.VISIBLE);
        // Only the empty case changes mode. Typing text does not start a search here.
        if (empty) {
            BBSAtActivity.switchMode(activity, 3);
        }
    }
}
