/*
 * A single shared dispatcher that passes each activity lifecycle event on to the callbacks in its
 * list. It does so only when the platform is below API 14, where
 * Application.ActivityLifecycleCallbacks does not exist. Each event method first takes a snapshot
 * of the list under its lock, then calls the callbacks outside the lock in list order. That lets a
 * callback change the list during dispatch without breaking the loop. An empty list yields no
 * snapshot, and then nothing is called.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleDispatcher implements ActivityLifecycleCallbacks
{
    /**
     * Created once when the class loads and returned by every getInstance call.
     */
    private static final ActivityLifecycleDispatcher instance = new ActivityLifecycleDispatcher();
    /**
     * True only below API 14. On API 14 and above, every event method returns without calling
     * anything.
     */
    private static final boolean supportsLifecycle =  Build.VERSION.SDK_INT < 14;
    /**
     * Guarded by synchronizing on the list itself, as copyCallbacks does.
     */
    private List<ActivityLifecycleCallbacks> callbacks = new ArrayList<ActivityLifecycleCallbacks>();
    private List<Object> extraCallbacks = new ArrayList<Object>();

    public static ActivityLifecycleDispatcher getInstance()
    {
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a dispatcher.
     */
    private ActivityLifecycleDispatcher()
    {

    }

    /**
     * Returns null rather than an empty array when there are no callbacks, so every caller must
     * null-check. The copy keeps the loop stable while other code changes the list.
     */
    private Object[] copyCallbacks()
    {
        Object[] result = null;
        synchronized(callbacks)
        {
            if (callbacks.size()  > 0)
            {
                result = callbacks.toArray();
            }
        }
        return result;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                // The elements come back as Object from toArray and are cast back. A callback that
                // throws stops the ones after it for this event.
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityCreated(activity, bundle);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityStarted(activity);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityResumed(activity);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityPaused(activity);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityStopped(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivitySaveInstanceState(activity, bundle);
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        if (supportsLifecycle)
        {
            Object[] objects = copyCallbacks();
            if (objects != null)
            {
                for (Object callback : objects) {
                    ((ActivityLifecycleCallbacks)callback).onActivityDestroyed(activity);
                }
            }
        }
    }


}
