/*
 * Runs the upload-progress UI of a WebBaseActivity from message codes, so code elsewhere can drive
 * it by posting only a code. The wait dialog is shown and dismissed through the activity's own
 * methods, while the result and network toasts go through the FinanceSdk report service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

public class WebPictureHandler extends Handler {

	public WebPictureHandler(WebBaseActivity activity) {
		// The no-argument Handler constructor binds to the Looper of the thread that creates it,
		// so the handler must be built on a thread that has one.
		super();
		this.activity = activity;
	}

	/**
	 * Because dispatchMessage is overridden, posted Runnables never run. Codes: 0 shows the
	 * upload's wait dialog, 1 dismisses it, 2 to 4 show toasts. Every message, toasts included,
	 * is dropped once the activity is finishing.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		if (!activity.isFinishing()) {
            switch (msg.what) {
                case 0:
                    activity.showUpdatePictureDialog();
                    break;
                case 1:
                    activity.dismissUpdatePictureDialog();
                    break;
                case 2:
                    // Strings come from the application context, not the activity.
                    FinanceSdk.getReportService().showToastWithIcon(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_update_picture_success), DrawableIds.fin_sdk_icon_success);
                    break;
                case 3:
                    FinanceSdk.getReportService().showToast(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_update_picture_error));
                    break;
                case 4:
                    // Code 4 shows the no-network prompt. Codes above 4, and negative codes, fall
                    // to default and do nothing.
                    FinanceSdk.getReportService().showToast(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_txtNoNetworkPrompt));
                    break;
                default:
                    break;
            }
		}
	}

	/**
	 * Declared after the methods but assigned in the constructor. Being final, it ties this
	 * handler to one activity for its whole life.
	 */
	final WebBaseActivity activity;
}
