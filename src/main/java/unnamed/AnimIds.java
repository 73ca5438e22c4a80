/*
 * Exposes four animation resource ids from the app's R class as constants.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/** Animation resources. */
public final class AnimIds {
    public static final int fin_sdk_slide_right_in = R.anim.fin_sdk_slide_right_in;
    public static final int fin_sdk_slide_right_out = R.anim.fin_sdk_slide_right_out;
    public static final int page_down = R.anim.page_down;
    public static final int page_up = R.anim.page_up;
}
