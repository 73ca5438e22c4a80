/*
 * Routes login-page callbacks to BindTbActivity: login info goes to handleBindResult and a failure
 * message to showError. A load error reveals the refresh view, and reaching the welcome page shows
 * the login web view.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class BindTbCallback implements TaobaoLoginCallback {

    final BindTbActivity activity;

    public BindTbCallback(BindTbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginInfo(TaobaoLoginInfo loginInfo) {
        BindTbActivity.handleBindResult(activity, loginInfo);
    }

    @Override
    public void onLoginFailed(String message) {
        BindTbActivity.showError(activity, message);

    }

    @Override
    public void onLoadError() {
        ViewVisibilityUtils.show(activity.taobaoRefreshView);
    }

    @Override
    public void onWelcomePage() {
        activity.showLoginWebView();
    }
}
