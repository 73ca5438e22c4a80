/*
 * Receives the outcome of a third-party authorization. On success with an activated account, it
 * starts the third-party login for that platform. On error or cancel, it hides loading and closes
 * the activity if the third-party login had started. An inactive result or a RemoteException shows
 * an error toast.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.listener.ShareListener;

public class ThirdPartyShareListener implements ShareListener {
  final LrLoginActivity activity;
  final LoginPlatform platform;

  public ThirdPartyShareListener(LrLoginActivity activity, LoginPlatform platform) {
    this.activity = activity;
    this.platform = platform;
  }

  @Override
  public void onError(String errorMsg, IWeiboData data) {
    // An empty or null errorMsg falls back to the generic authorization-error string.
    AppContext2.showToastText(TextUtils.isEmpty(errorMsg) ?
        activity.getString(StringResources.lr_third_authorize_error) : errorMsg);
    activity.dismissLoading();

    // The activity is closed only when the third-party login had started. Otherwise the user stays
    // on the login screen.
    if (LrLoginActivity.isThirdLoginStarted(activity)) {
      activity.finish();
    }
  }

  @Override
  public void onSuccess(IWeiboData data) {
    try {
      // A null result and an inactive account are handled the same way, as not authorized.
      if (data == null || !data.isActivated()) {
        // 未授权
        activity.dismissLoading();
        AppContext2.showToast(StringResources.lr_third_authorize_error);
      } else {
        // 已授权
        LrLoginActivity.loginThirdParty(activity, data.getSourceAccount(), platform);
      }
    } catch (RemoteException e) {
      // isActivated() and getSourceAccount() may throw RemoteException. That case hides loading
      // and shows a remote-error toast.
      activity.dismissLoading();
      AppContext2.showToast(StringResources.lr_third_remote_error);
      e.printStackTrace();
    }
  }

  @Override
  public void onCancel(IWeiboData data) {
    activity.dismissLoading();
    if (LrLoginActivity.isThirdLoginStarted(activity)) {
      activity.finish();
    }
  }
}
