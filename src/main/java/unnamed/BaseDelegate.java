/*
 * Holds the lifecycle work shared by activities that forward their callbacks to it. onCreate
 * subscribes it to the application's sticky event bus and registers a screen-off receiver, and
 * onPause undoes both, so the two calls must come in pairs. Entering and leaving the foreground
 * each post an ActivityRequest for the activity and, outside debug builds, start or end a Flurry
 * session. While subscribed, bus events can finish the activity or open TransparentActivity with
 * an error text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalvotra.miaodai.app.JalvotraApplication;
import com.jalvotra.miaodai.app.activity.TransparentActivity;
import com.jalvotra.miaodai.app.receiver.LockScreenSysReceiver;
import com.flurry.android.FlurryAgent;

public class BaseDelegate
{

    private LockScreenSysReceiver screenOffReceiver;

    protected Activity activity;

    public BaseDelegate(Activity activity)
    {
        this.activity = IoUtils.checkNotNull(activity);
        screenOffReceiver = new LockScreenSysReceiver();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        getApp().getStickyEventBus().register(this);
        activity.registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void onStart()
    {
    }

    public void onEnterForeground()
    {
        if(!AppContext.isDebug())
        {
            FlurryAgent.onStartSession(getContext(), "YOUR_FLURRY_API_KEY");
        }
        getApp().getStickyEventBus().post(new ActivityRequest(activity, 2));
    }

    public void onResume()
    {
    }

    public void onStop()
    {
    }

    public void onLeaveForeground()
    {
        getApp().getStickyEventBus().post(new ActivityRequest(activity, 5));
        if(!AppContext.isDebug())
        {
            FlurryAgent.onEndSession(getContext());
        }
    }

    public void onPause()
    {
        // Undoes exactly what onCreate registered; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so this must not run
        // twice without an onCreate in between.
        activity.unregisterReceiver(screenOffReceiver);
        getApp().getStickyEventBus().unregister(this);
    }

    public void onEventMainThread(ActivityGuard event)
    {
        // Finishes only when the event reports this activity as stale; a null event is ignored.
        if(event != null && event.isStale(activity))
        {
            activity.finish();
        }
    }

    public void onEventMainThread(TextHolder event)
    {
        Intent intent = AppUtil.newIntent(activity, TransparentActivity.class);
        intent.putExtra(TransparentActivity.EXTRA_ERROR_MSG, event.text);
        activity.startActivity(intent);
    }

    public void onEventMainThread(CloseEvent event)
    {
        if(event != null)
        {
            activity.finish();
        }
    }

    public Context getContext()
    {
        return activity;
    }

    public AppComponent getApp()
    {
        // The cast requires the application object to be the app's own Application subclass; any
        // other class makes it throw ClassCastException.
        return (JalvotraApplication)activity.getApplication();
    }
}
