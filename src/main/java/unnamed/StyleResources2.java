/*
 * Two style resource identifiers, MCTheme and MessageMenuAnim.
 */
package unnamed;

public final class StyleResources2 {

    public static final int MCTheme = 2131165227;

    public static final int MessageMenuAnim = 2131165228;

}
