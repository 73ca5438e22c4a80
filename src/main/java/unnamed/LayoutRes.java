/*
 * Mirrors three web container layouts from R: the custom title and the image and text buttons.
 */
package unnamed;

import com.jalvotra.miaodai.R;

public final class LayoutRes {
    public static final int wv_custom_title = R.layout.wv_custom_title;
    public static final int wv_web_image_btn = R.layout.wv_web_image_btn;
    public static final int wv_web_text_btn = R.layout.wv_web_text_btn;
}
