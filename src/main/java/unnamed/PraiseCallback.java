/*
 * Passes the state before the tap, so the receiver can tell a like from an unlike.
 */
package unnamed;

/** Told when a feed row's like button is tapped: the post's id and whether it was liked before. */
public interface PraiseCallback {
    void onPraise(String id, boolean wasLiked);
}
