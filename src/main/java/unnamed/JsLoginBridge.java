/*
 * Takes account JSON handed over by a web page, saves it as a login and reports the outcome to the
 * hosting activity. saveInformation runs the chain: saveUserinfo parses and stores the account,
 * then authorizedResult sets the activity result, shows a toast on failure and ends through
 * AuthorizationCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import org.json.JSONObject;

public class JsLoginBridge {
	@JavascriptInterface
	public static void saveInformation(WebView webView, String content)
	{
		final Context context = webView.getContext();
		// Nothing happens unless the WebView's context is an Activity that also implements
		// AuthorizationCallback and the content is non-blank; otherwise no result is set and the
		// callback is not called.
		if((context instanceof Activity && context instanceof AuthorizationCallback) && content != null
				&& content.trim().length() > 0)
		{
			final Activity tbActivity = (Activity) context;
			// save tencent microblog login information
			boolean success = saveUserinfo(webView, content.trim());

			authorizedResult(tbActivity, (AuthorizationCallback) context, success);
		}
	}

	@JavascriptInterface
	public static boolean saveUserinfo(WebView view, String info)
	{
		boolean success = false;

		try
		{
			if(info != null)
			{
				// A parse or save exception is caught below and turned into false.
				JSONObject json = new JSONObject(info);
				LrAccountResp account = LrAccountResp.parseAccount(json);
				success = LrLoginActivity.saveLoginResult(account, LoginPlatform.TECENT_WEIBO);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return success;
	}

	@JavascriptInterface
	public static void authorizedResult(Activity tbActivity, AuthorizationCallback callback, boolean success)
	{
		if(success)
			tbActivity.setResult(Activity.RESULT_OK, tbActivity.getIntent());
		else
		{
			tbActivity.setResult(Activity.RESULT_CANCELED, tbActivity.getIntent());
			// On failure the toast text depends on whether a user is already logged in.
			if(UserManager.getInstance().isLoggedIn())
			{
				Toast.makeText(tbActivity, tbActivity.getString(StringResources.lr_userUnmatched), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(tbActivity, tbActivity.getString(StringResources.lr_txtAppAuthorizeError), Toast.LENGTH_SHORT).show();
			}
		}

		// Reached for both outcomes, after the activity result is set.
		callback.finishAuthorization();
	}
}
