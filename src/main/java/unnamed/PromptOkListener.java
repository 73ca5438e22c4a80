package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * OK button of a prompt dialog. It returns the edited text to the page's prompt().
 */
class PromptOkListener implements DialogInterface.OnClickListener {
	final DialogWebChromeClient webChromeClient;
	final JsPromptResult result;
	final EditText input;

	PromptOkListener(DialogWebChromeClient webChromeClient,
			final JsPromptResult result, final EditText input) {
		this.webChromeClient = webChromeClient;
		this.result = result;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Text is read at click time, so edits made after the dialog opened count. An empty field
		// sends "".
		result.confirm(input.getText().toString());
	}
}
