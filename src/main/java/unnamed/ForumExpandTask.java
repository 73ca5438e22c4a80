/*
 * Runnable that expands a forum section of BBSMainFragment: it makes the given view VISIBLE and
 * switches the arrow icon to the up arrow.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.jalvotra.caimibbssdk.BBSMainFragment;

public class ForumExpandTask implements Runnable {
    final BBSMainFragment fragment;
    final View view;
    final ImageView arrow;

    public ForumExpandTask(BBSMainFragment fragment, View view, ImageView arrow) {
        this.fragment = fragment;
        this.view = view;
        this.arrow = arrow;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        arrow.setImageResource(BbsDrawableIds.bbs_ico_forum_arrowup);
    }
}
