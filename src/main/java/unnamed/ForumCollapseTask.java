/*
 * Runnable that collapses a forum section of BBSMainFragment: it makes the given view INVISIBLE,
 * which keeps its layout space, and switches the arrow icon to the down arrow.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.jalvotra.caimibbssdk.BBSMainFragment;

public class ForumCollapseTask implements Runnable {
    final BBSMainFragment fragment;
    final View view;
    final ImageView arrow;

    public ForumCollapseTask(BBSMainFragment fragment, View view, ImageView arrow) {
        this.fragment = fragment;
        this.view = view;
        this.arrow = arrow;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
        arrow.setImageResource(BbsDrawableIds.bbs_ico_forum_arrowdown);
    }
}
