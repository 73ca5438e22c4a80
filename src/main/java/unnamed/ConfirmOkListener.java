/*
 * Positive-button handler for the confirm dialog that DialogWebChromeClient builds: clicking it
 * calls confirm() on the held JsResult, so the page's confirm() returns true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmOkListener implements DialogInterface.OnClickListener {
	final DialogWebChromeClient webChromeClient;
	final JsResult result;

	ConfirmOkListener(DialogWebChromeClient webChromeClient, JsResult result) {
		this.webChromeClient = webChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		result.confirm();
	}
}
