/*
 * Volley success listener for BBSMainFragment that shows a toast with the bbsSendPlateSuccess
 * string after a post request succeeds.
 */
package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSMainFragment;

public class PostSuccessListener implements Response.Listener {
    final BBSMainFragment fragment;

    public PostSuccessListener(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a JsonResponse throws ClassCastException here.
        handlePostSuccess((JsonResponse) response);
    }

    /**
     * The response body is never read. Nothing is shown once the fragment is detached.
     */
    public void handlePostSuccess(JsonResponse response) {
        if (!fragment.isAdded()) {
            return;
        }
        BbsNavigator.showToast(BBSMainFragment.getHostContext(fragment), fragment.getString(StringIds.bbsSendPlateSuccess));
    }
}
