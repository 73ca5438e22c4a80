/*
 * Three integer resource ids held as compile-time constants that callers inline.
 */
package unnamed;

public final class MiscResIds {
    public static final int TakePicType = 2131361793;
    public static final int cp_idtype = 2131361794;
    public static final int fin_sdk_colors = 2131361795;
}
