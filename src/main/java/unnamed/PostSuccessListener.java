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
        handlePostSuccess((JsonResponse) response);
    }

    /**
     * The response body is never read. Fragment.getString throws IllegalStateException if the
     * fragment is no longer attached.
     */
    public void handlePostSuccess(JsonResponse response) {
        BbsNavigator.showToast(BBSMainFragment.getHostContext(fragment), fragment.getString(StringIds.bbsSendPlateSuccess));
    }
}
