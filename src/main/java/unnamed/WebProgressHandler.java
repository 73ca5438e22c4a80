package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * The finance web page's loading view: 10 shows it (while the page is still loading), 11 hides it.
 */
public class WebProgressHandler extends Handler {

    private final WebBaseActivity activity;

    public WebProgressHandler(WebBaseActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10 && activity.isLoading) {
            activity.showProgressInUI(View.VISIBLE);
        } else if (msg.what == 11) {
            removeMessages(10);
            activity.showProgressInUI(View.GONE);
        }
    }
}
