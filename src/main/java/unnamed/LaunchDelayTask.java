/*
 * Async task that waits 1500 ms off the UI thread, then has the launch activity go to main unless
 * the task was cancelled.
 */
package unnamed;

import android.os.AsyncTask;

import com.jalvotra.miaodai.app.activity.LaunchActivity;

public class LaunchDelayTask extends AsyncTask<Void, Void, Void> {
    final LaunchActivity activity;

    private LaunchDelayTask(LaunchActivity activity){
        this.activity = activity;
    }

    /**
     * Public constructor; it delegates to the private one, so only the activity is kept.
     */
    public LaunchDelayTask(LaunchActivity activity, LaunchTaskArgMarker marker){
        this(activity);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.onFinished(result);
    }

    protected void onFinished(Void result) {
        // This check stops navigation if the task was cancelled while it slept.
        if (!this.isCancelled()) {
            LaunchActivity.goToMain(this.activity);
        }
    }

}
