package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Login and routing the finance SDK asks of its host app; the app hands its own at start through
 * FinanceSdk.init.
 */
public interface CardService {

    void login(Activity activity, ActionListener listener);

    void onTokenFailure(Activity activity);

    void openUrl(Activity activity, String url);

    void openUrlWithCallback(Activity activity, String url, ActionListener callback);

    void clearSession(Context context);
}
