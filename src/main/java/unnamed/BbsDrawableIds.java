/*
 * Re-exports the forum's drawable resource ids from the app's R under the same names, so forum
 * code refers to one class. Each field is a resource id to pass to setImageResource or Resources,
 * not a loaded image.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/** The forum's drawables. */
public final class BbsDrawableIds {
    /**
     * The fields copy R's values when the class loads, so they always follow the ids the app's
     * build assigns.
     */
    public static final int bbs_empty_pic = R.drawable.bbs_empty_pic;
    public static final int bbs_ico_forum_arrowdown = R.drawable.bbs_ico_forum_arrowdown;
    public static final int bbs_ico_forum_arrowup = R.drawable.bbs_ico_forum_arrowup;
    public static final int bbs_ico_like_n = R.drawable.bbs_ico_like_n;
    public static final int bbs_ico_like_p = R.drawable.bbs_ico_like_p;
    public static final int bbs_ico_praise = R.drawable.bbs_ico_praise;
    public static final int bbs_ico_praise_red = R.drawable.bbs_ico_praise_red;
    public static final int bbs_ico_search = R.drawable.bbs_ico_search;
    public static final int bbs_ico_selected = R.drawable.bbs_ico_selected;
    public static final int bbs_ico_share = R.drawable.bbs_ico_share;
    public static final int bbs_no_data = R.drawable.bbs_no_data;
    public static final int bbs_ok_btn = R.drawable.bbs_ok_btn;
    public static final int bbs_transparent = R.drawable.bbs_transparent;
    public static final int bbs_user_photo = R.drawable.bbs_user_photo;
    public static final int bbs_vetify_1 = R.drawable.bbs_vetify_1;
    public static final int bbs_vetify_4 = R.drawable.bbs_vetify_4;
    public static final int bbs_vetify_5 = R.drawable.bbs_vetify_5;
    public static final int bbs_weibo_default = R.drawable.bbs_weibo_default;
}
