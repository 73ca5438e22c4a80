/*
 * Routes every link the web view tries to open: an address with scheme lanrovan and host close
 * ends the page through the activity's back handling, and any other URL is reloaded with the
 * activity's headers.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrovan.android.loginregistersdk.activity.LrBrowserActivity;

public class BrowserWebViewClient extends WebViewClient {
	final LrBrowserActivity activity;

	private BrowserWebViewClient(final LrBrowserActivity activity) {
		this.activity = activity;
	}

	public BrowserWebViewClient(final LrBrowserActivity activity, final DummyTag tag) {
		this(activity);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		DebugLog.debug("shouldOverrideUrlLoading","url = " + url);

		final Uri parsed = Uri.parse(url);
		if (parsed.getScheme().contentEquals("lanrovan") && "close".equalsIgnoreCase(parsed.getHost())) {
			activity.onBackPressed();
		} else {
			view.loadUrl(url, activity.getHeaders());
		}
		// Returning true tells WebView the load was handled here.
		return true;
	}
}
