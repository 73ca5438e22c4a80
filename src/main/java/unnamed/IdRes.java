/*
 * Copies the view ids of the web page container's title bar, buttons and content from the app's R
 * class into plain constants.
 */
package unnamed;

import com.jalvotra.miaodai.R;

public final class IdRes {
    public static final int wv_actionBar = R.id.wv_actionBar;
    public static final int wv_titleMain = R.id.wv_titleMain;
    public static final int wv_titleSub = R.id.wv_titleSub;
    public static final int wv_head_left_text = R.id.wv_head_left_text;
    public static final int wv_close_text = R.id.wv_close_text;
    public static final int wv_web_btn_container = R.id.wv_web_btn_container;
    public static final int wv_content = R.id.wv_content;
}
