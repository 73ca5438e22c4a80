package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancel button of a prompt dialog, and the dialog's cancel. The page's prompt() then yields
 * null instead of text.
 */
class PromptCancelListener implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {
	final DialogWebChromeClient webChromeClient;
	final JsPromptResult result;

	PromptCancelListener(DialogWebChromeClient webChromeClient,
			final JsPromptResult result) {
		this.webChromeClient = webChromeClient;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Discards whatever was typed.
		result.cancel();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The back key or a tap outside settles it as Cancel does.
		result.cancel();
	}
}
