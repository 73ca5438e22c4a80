package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * The picture upload of a finance web page: 0 shows the wait dialog, 1 dismisses it, 2 tells of
 * success, 3 of an error, 4 that there is no network. Dropped once the page is finishing.
 */
public class WebPictureHandler extends Handler {

    private final WebBaseActivity activity;

    public WebPictureHandler(WebBaseActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 0:
                activity.showUpdatePictureDialog();
                break;
            case 1:
                activity.dismissUpdatePictureDialog();
                break;
            case 2:
                FinanceSdk.getReportService().showToastWithIcon(
                        activity.getString(ResourceIds.fin_sdk_update_picture_success), DrawableIds.fin_sdk_icon_success);
                break;
            case 3:
                FinanceSdk.getReportService().showToast(activity.getString(ResourceIds.fin_sdk_update_picture_error));
                break;
            case 4:
                FinanceSdk.getReportService().showToast(activity.getString(ResourceIds.fin_sdk_txtNoNetworkPrompt));
                break;
            default:
                break;
        }
    }
}
