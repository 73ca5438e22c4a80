/*
 * Shows the splash layout and starts LaunchDelayTask, cancelling it if the activity is destroyed
 * first. goToMain is a static entry that takes the activity. It builds the main-screen intent,
 * copies over the push extras, starts that screen and finishes the splash.
 */
package com.jalvotra.miaodai.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalvotra.miaodai.R;

import unnamed.AppUtil;
import unnamed.LaunchDelayTask;
import unnamed.LaunchTaskArgMarker;

/**
 * The splash screen (MAIN/LAUNCHER): shown for LaunchDelayTask's 1.5 s, then the main screen opens with
 * the page a push notification asked for ("kuai_dai_url", "newsId").
 */
public class LaunchActivity extends BeanActivity {

    /**
     * Held so onDestroy can cancel it. It is only created in onCreate, so onDestroy relies on
     * onCreate having run.
     */
    private LaunchDelayTask delayTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        delayTask = new LaunchDelayTask(this, new LaunchTaskArgMarker());
        delayTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early opens no main screen.
        delayTask.cancel(false);
        super.onDestroy();
    }

    /**
     * Only the two push extras are copied, each only when present, so an absent extra stays absent
     * on the new intent instead of becoming null.
     */
    public static void goToMain(LaunchActivity activity) {
        Intent intent = AppUtil.newIntent(activity, KuaiDaiMainActivity.class);
        Intent launch = activity.getIntent();
        if (launch != null) {
            if (launch.hasExtra("kuai_dai_url")) {
                intent.putExtra("kuai_dai_url", launch.getStringExtra("kuai_dai_url"));
            }
            if (launch.hasExtra("newsId")) {
                intent.putExtra("newsId", launch.getStringExtra("newsId"));
            }
        }
        activity.startActivity(intent);
        // Finishing takes the splash off the back stack, so back from the main screen does not
        // return to it.
        activity.finish();
    }
}
