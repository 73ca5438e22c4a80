/*
 * Puts a search response into the activity's result list and switches the picker to mode 2.
 */
package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSAtActivity;

/** Search results arrived: the picker shows them instead of its tabs. */
public class SearchSuccessListener implements Response.Listener<SearchUserResponse> {
    final BBSAtActivity activity;

    public SearchSuccessListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SearchUserResponse response) {
        // The list is cleared first, so new results replace the old ones. It is filled before
        // switchMode, so the new mode sees them.
        BBSAtActivity.getSearchResults(activity).clear();
        BBSAtActivity.getSearchResults(activity).addAll(response.getUsers());
        BBSAtActivity.switchMode(activity, 2);
    }
}
