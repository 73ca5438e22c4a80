package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel button of a confirm dialog, and the dialog's cancel. It makes the page's confirm()
 * return false.
 */
class ConfirmCancelListener implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {
	final DialogWebChromeClient webChromeClient;
	final JsResult result;

	ConfirmCancelListener(DialogWebChromeClient webChromeClient,
			final JsResult result) {
		this.webChromeClient = webChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Settles the same result as the OK listener, so only one of the two runs per dialog.
		result.cancel();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The back key or a tap outside settles it as Cancel does.
		result.cancel();
	}
}
