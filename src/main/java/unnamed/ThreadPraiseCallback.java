/*
 * Sends a like for a feed row through ApiClient.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Sends a feed row's like (the server toggles it); a failure is reported like every other one. */
class ThreadPraiseCallback implements PraiseCallback {
    final ThreadListFragment fragment;

    ThreadPraiseCallback(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPraise(String id, boolean wasLiked) {
        // Always sends false as the second argument. The success body is ignored. A failure goes
        // to ThreadPageErrorListener, which also hides the fragment's progress bar.
        ApiClient.getInstance(fragment.getActivity()).likePost(id, false, new Response.Listener<JsonResponse>() {
            @Override
            public void onResponse(JsonResponse response) {
            }
        }, new ThreadPageErrorListener(fragment));
    }
}
