/*
 * Turns message codes into feedback for the web fragment: 0 shows the shared loading dialog, 1
 * hides it, 2 and 3 toast picture upload success or failure, and 4 toasts that the network is
 * unavailable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
	private Activity activity;

	public ToastHandler(Activity activity) {
		super();
		this.activity = activity;
	}

	public void dispatchMessage(Message msg) {
		// Messages are dropped once the activity is null or finishing, so no dialog or toast is
		// shown for it.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case 3:
			Toast.makeText(activity, StringIds.bbs_txtUpdatePictureError, Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(activity, StringIds.bbs_txtUpdatePictureSuccess, Toast.LENGTH_LONG).show();
			break;
		case 1:
			hideLoading();
			break;
		case 0:
			String message = (String) msg.obj;
			showLoading(message);
			break;
		case 4:
			Toast.makeText(activity, StringIds.bbsNetUnavailable, Toast.LENGTH_LONG)
					.show();
			break;
		}
	}

	private void showLoading(String message) {
		// The dialog lives in a static field of WebFragment, so every instance of this handler
		// shares one dialog.
		if (WebFragment.loadingDialog2 == null) {
            WebFragment.loadingDialog2 = new LoadingDialog(activity);
		}
		if (!WebFragment.loadingDialog2.isShowing()) {
            WebFragment.loadingDialog2.show();
		}
	}

	private void hideLoading() {
		if (WebFragment.loadingDialog2 != null
				&& WebFragment.loadingDialog2.isShowing()) {
            WebFragment.loadingDialog2.dismiss();
            WebFragment.loadingDialog2 = null;
		}
	}
}
