/*
 * Immutable result of LinkRouter.resolve. It records whether a processor took the link and the
 * target that processor built, which may be null.
 */
package unnamed;

public class LinkResult {
    public final boolean handled;
    public final LinkTarget target;

    public LinkResult(boolean handled, LinkTarget target) {
        this.handled = handled;
        this.target = target;
    }
}
