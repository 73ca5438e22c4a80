/*
 * Logs the user out and opens a transparent screen showing the status message from the result.
 * StatusAwareCallback posts it for a reply whose status is -1.
 */
package unnamed;

import android.content.Intent;

import com.jalvotra.miaodai.app.activity.TransparentActivity;
import com.jalvotra.miaodai.mode.remote.result.IResult;

class ShowMessageRunnable implements Runnable {
    final StatusAwareCallback owner;
    final IResult result;

    ShowMessageRunnable(StatusAwareCallback owner, IResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        //清空登录信息
        AppContext.getUserManager().logout();

        //清空登录信息后，开一个界面显示提示信息
        Intent lintent = AppUtil.newIntent(AppContext.getApplicationContext(),
                TransparentActivity.class);
        lintent.putExtra(TransparentActivity.EXTRA_ERROR_MSG,
                result.getResponseStatus().msg);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
        // context rather than from an activity.
        lintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApplicationContext().startActivity(lintent);
    }
}
