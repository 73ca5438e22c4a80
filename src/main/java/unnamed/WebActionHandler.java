/*
 * Receives the result of a login that a finance web page asked for and hands control back to
 * WebBaseActivity.onLoginDone, passing the relogin flag fixed at construction.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * The login a finance web page asked for: once the host reports it done, the page goes on to the
 * URL that needed it.
 */
public class WebActionHandler implements ActionListener {

    private final WebBaseActivity activity;
    private final boolean relogin;

    public WebActionHandler(WebBaseActivity activity, boolean relogin) {
        this.activity = activity;
        this.relogin = relogin;
    }

    @Override
    public void onActionDone(boolean success) {
        // A failed login, or an activity that is already finishing, leaves the page as it is and
        // does nothing.
        if (success && !activity.isFinishing()) {
            WebBaseActivity.onLoginDone(activity, relogin);
        }
    }
}
