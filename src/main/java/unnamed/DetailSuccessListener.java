package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSBrowseActivity;

/** The thread or post behind the page arrived: its bars are set up. */
public class DetailSuccessListener implements Response.Listener<ThreadDetail> {
    final BBSBrowseActivity activity;

    public DetailSuccessListener(BBSBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ThreadDetail detail) {
        BBSBrowseActivity.showDetail(activity, detail);
    }
}
