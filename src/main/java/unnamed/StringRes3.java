/*
 * Re-exports one string resource id from the app's R class.
 */
package unnamed;

import com.jalvotra.miaodai.R;

public final class StringRes3 {
    public static final int wv_txtNoNetworkPrompt = R.string.wv_txtNoNetworkPrompt;
}
