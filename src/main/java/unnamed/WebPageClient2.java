/*
 * Passes WebView events on to a WebActivity and drives a loading view: the view is shown when a
 * page starts and hidden when it finishes. SSL errors, URL overriding and page start and finish
 * all go to the host activity, which decides what happens.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvotra.miaodai.app.activity.WebActivity;

public final class WebPageClient2 extends WebViewClient
{
	private WebActivity host;

	private View loadingView;

	final WebActivity activity;

	public WebPageClient2(WebActivity hostContext, WebActivity activity, View loadingView)
	{
		this.activity = hostContext;
		this.host = activity;
		this.loadingView = loadingView;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		host.onReceivedSslError(view, handler, error);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// When the host's shouldOverrideUrlLoading returns true, this client loads the URL in the
		// same view and returns false. Otherwise it returns true and the view does not load the
		// URL.
		if (host.shouldOverrideUrlLoading(view, url))
		{
			view.loadUrl(url);
			return false;
		}

		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		host.onPageFinished(view, url);
		// Hidden after the host's handler has run, so the loading view is still visible while the
		// host reacts to the finished page.
		loadingView.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		// Shown before the host's onPageStarted runs, so the host already sees the loading view
		// up.
		loadingView.setVisibility(View.VISIBLE);
		host.onPageStarted(view, url, favicon);
	}
}
