/*
 * Chrome client that answers a page's alert, confirm and prompt calls with native dialogs, and
 * finishes the hosting activity when the page closes its window. Alerts are settled at once.
 * Confirm and prompt results stay open until a ConfirmOkListener, ConfirmCancelListener,
 * PromptOkListener or PromptCancelListener settles them from a button press or a cancel. Prompt
 * messages that parse as JSON with a "method" key skip the dialog and are passed to the superclass
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要用于处理会弹出alert、confirm、prompt、onBeforeUnload等页面的webview
 *
 */
public class DialogWebChromeClient extends JsInterfaceChromeClient{
	/**
	 * Null when the constructor gets a null activity; onCloseWindow then finishes nothing.
	 */
	private Activity activity = null;

	public DialogWebChromeClient(String jsClass, Class mJsClass, Activity ctxt) {
		super(jsClass, mJsClass);
		activity = ctxt;
	}

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
		if (activity != null)
			activity.finish();
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Super's return value is ignored. The result is confirmed right after show(), so the
		// page's script resumes without waiting, and the OK button, having no listener, only
		// dismisses the dialog.
		super.onJsAlert(view, url, message, result);
		AlertDialog.Builder builder2 = new AlertDialog.Builder(view.getContext());
		builder2.setTitle(StringResources.lr_txtAlertTitleInfo);
		builder2.setMessage(message);
		builder2.setPositiveButton(StringResources.lr_txtSure, null);
		builder2.show();
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		// Super's return value is ignored. The result stays open until one of the two buttons, or
		// cancelling the dialog as Cancel does, settles it.
		super.onJsConfirm(view, url, message, result);
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle(StringResources.lr_txtAlertTitleInfo);
		builder.setMessage(message);
		builder.setPositiveButton(StringResources.lr_txtSure,
				new ConfirmOkListener(this, result));
		builder.setNegativeButton(StringResources.lr_txtCancel,
				new ConfirmCancelListener(this, result));
		builder.setOnCancelListener(new ConfirmCancelListener(this, result));
		builder.show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			final String defaultValue, final JsPromptResult result) {
		// Stays true for the native-dialog branch, telling the WebView the prompt is handled; only
		// the JSON branch replaces it with super's answer.
		boolean ret = true;

		try {
			// only JSON messages carrying a "method" go to the JS interface
			JSONObject jsonContent = new JSONObject(message);
			// Both the constructor and getString throw JSONException: "Your name?" fails to parse
			// and {"a":1} lacks the key, so both reach the dialog. The value read here is
			// discarded.
			jsonContent.getString("method");
			ret = super.onJsPrompt(view, url, message, defaultValue, result);
		} catch (JSONException e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setTitle(StringResources.lr_txtAlertTitleInfo);
			builder.setMessage(message);
			final EditText input = new EditText(view.getContext());
			input.setSingleLine();
			// The field starts out holding the page's default value, and PromptOkListener reads it
			// only when OK is pressed.
			input.setText(defaultValue);
			builder.setView(input);
			builder.setPositiveButton(StringResources.lr_txtSure,
					new PromptOkListener(this, result, input));
			builder.setNegativeButton(StringResources.lr_txtCancel,
					new PromptCancelListener(this, result));
			builder.setOnCancelListener(new PromptCancelListener(this, result));
			builder.show();
		}
		return ret;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}
}
