/*
 * Colour resource ids, copied from the app's R. Resolve them through Resources; they are ids, not
 * ARGB values.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/** The forum's colours. */
public final class BbsColors {
    public static final int bbs_white = R.color.bbs_white;
    public static final int bbs_lightTitleBar = R.color.bbs_lightTitleBar;
    public static final int bbs_lightGray = R.color.bbs_lightGray;
    public static final int bbs_darkGray = R.color.bbs_darkGray;
}
