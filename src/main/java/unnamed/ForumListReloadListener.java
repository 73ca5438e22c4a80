/*
 * Volley success listener that casts the response to PlateList and hands its plates to
 * BBSMainFragment.setForums; a response of another type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSMainFragment;

public class ForumListReloadListener implements Response.Listener {
    final BBSMainFragment fragment;

    public ForumListReloadListener(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleForumList((PlateList) response);
    }

    public void handleForumList(PlateList response) {
        BBSMainFragment.setForums(fragment, response.getPlates());
    }
}
