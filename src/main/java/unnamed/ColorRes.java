package unnamed;

import com.jalvotra.miaodai.R;

/**
 * Colours of the service window.
 */
public final class ColorRes {
    public static final int sw_divider = R.color.sw_divider;
}
