package unnamed;

import com.android.volley.Response;
import com.jalvotra.caimibbssdk.BBSAtActivity;

/** The users to mention arrived: the picker shows its two tabs. */
public class ChoiceSuccessListener implements Response.Listener<AtUserResponse> {
    final BBSAtActivity activity;

    public ChoiceSuccessListener(BBSAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AtUserResponse response) {
        BBSAtActivity.getAtUsers(activity).clear();
        BBSAtActivity.getAtUsers(activity).addAll(response.getAtUsers());
        BBSAtActivity.switchMode(activity, 3);
    }
}
