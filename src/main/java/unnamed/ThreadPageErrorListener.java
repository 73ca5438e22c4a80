/*
 * Handles a failed feed request: hides the progress bar and reports the error.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed feed request: the load-more bar goes away and the error is reported. */
class ThreadPageErrorListener implements Response.ErrorListener {
    final ThreadListFragment fragment;

    ThreadPageErrorListener(ThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Each step is guarded separately. When the fragment's view is gone, or it is detached and
        // getActivity() is null, that step is skipped.
        if (fragment.rootView != null) {
            fragment.rootView.findViewById(ViewIds.progressBar).setVisibility(View.GONE);
        }
        if (fragment.getActivity() != null) {
            NetworkErrorHandler.handleError(fragment.getActivity(), error);
        }
    }
}
