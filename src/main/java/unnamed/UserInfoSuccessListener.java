/*
 * Volley success callback of BBSMoreActivity's member-info request; it reads the member object
 * from the JSON body.
 */
package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSMoreActivity;

import org.json.JSONObject;

/** The member's info arrived: it is cached for the next visit ("more_data") and shown. */
public class UserInfoSuccessListener implements Response.Listener<JsonResponse> {
    final BBSMoreActivity activity;

    public UserInfoSuccessListener(BBSMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonResponse response) {
        JSONObject member = response.getJson().optJSONObject("member");
        // A body without a member object is dropped: nothing is cached and the activity is not
        // called.
        if (member != null) {
            // Cached as raw JSON text under more_data before the activity is told.
            PrefsHelper2.putString("more_data", member.toString());
            BBSMoreActivity.onUserInfoLoaded(activity, new UserInfo3(member));
        }
    }
}
