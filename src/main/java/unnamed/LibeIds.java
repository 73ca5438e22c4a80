/*
 * Hard-coded view ids for an action bar layout: menu and tab hosts, title parts, back action,
 * underline and content area.
 */
package unnamed;

/**
 * aapt生成的R.java中id的取值
 */
public final class LibeIds {
    /**
     * These stay valid only while the generated resource table assigns these same numbers.
     */
    public static final int libe_actionbar_menuhost = 0x7f0d0272;
    public static final int libe_actionbar_tabhost = 0x7f0d0271;
    public static final int libe_actionLayout = 0x7f0d026c;
    public static final int libe_hint_title_stub = 0x7f0d0270;
    public static final int libe_title_container = 0x7f0d026e;

    public static final int libe_tvActionBack = 0x7f0d026d;
    public static final int libe_tvCenterTitle = 0x7f0d026f;
    public static final int libe_vActionUnderLine = 0x7f0d0273;
    public static final int libe_contentLayout = 0x7f0d0274;
    
}
