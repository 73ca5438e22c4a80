/*
 * Shows or hides an AdDialogActivity's loading view in response to messages. Because
 * dispatchMessage is overridden without calling super, only msg.what is examined and a posted
 * Runnable is not run here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;
import com.jalvotra.financessdk.app.activity.WebBaseActivity;

public class AdVisibilityHandler extends Handler {

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates this
	 * handler, so the view changes happen on that thread.
	 */
	public AdVisibilityHandler(AdDialogActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Messages that arrive once the activity has begun finishing are dropped, so a closing
		// screen's views are left alone.
		if (!activity.isFinishing()) {
            switch (msg.what) {
                // SHOW_LOADING shows the view only if canShowView allows it; DISMISS_LOADING hides
                // it; other codes are dropped.
                case WebBaseActivity.SHOW_LOADING:
                    if (AdDialogActivity.canShowView(activity)) {
                        AdDialogActivity.setViewVisibility(activity, View.VISIBLE);
                    }
                    break;
                case WebBaseActivity.DISMISS_LOADING:
                    AdDialogActivity.setViewVisibility(activity, View.GONE);
                    break;
                default:
                    break;
            }
		}
	}

	final AdDialogActivity activity;
}
