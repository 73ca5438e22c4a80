/*
 * Hides the soft keyboard for an activity's focused view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     * 
     * @return 是否隐藏成功
     */
    public static boolean hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so it returns false without
        // asking the input method manager.
        return activity.getCurrentFocus() != null ? ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0) : false;
    }

}
