/*
 * Null-tolerant visibility helpers; hide and hideView both set GONE.
 */
package unnamed;

import android.view.View;

/**
 * Shows and hides views; a null view is left alone.
 */
public class ViewVisibilityUtils {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE frees the view's layout space; setInvisible below uses INVISIBLE, which keeps it.
     */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void setInvisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
