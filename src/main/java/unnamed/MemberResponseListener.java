package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSMainFragment;

import org.json.JSONObject;

public class MemberResponseListener implements Response.Listener {
    final BBSMainFragment fragment;

    public MemberResponseListener(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleMemberResponse((JsonResponse) response);
    }

    public void handleMemberResponse(JsonResponse response) {
        // optJSONObject returns null when "member" is missing or not an object, and
        // member.toString() then throws NullPointerException.
        JSONObject member = response.getJson().optJSONObject("member");
        PrefsHelper2.putString("more_data", member.toString());
        // The unread flag is only ever set here, never cleared, so earlier state stays when there
        // are no new messages.
        if (new UserInfo3(member).hasNewPm()) {
            AppConfig2.setHasNewPm(true);
            BBSMainFragment.setUnreadVisible(fragment, true);
        }
    }
}
