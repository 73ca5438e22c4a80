/*
 * The seven activity lifecycle events as callbacks. Each receives the activity, and the create and
 * save events also receive a Bundle. ActivityLifecycleDispatcher implements this interface and
 * forwards every event to the implementations in its list.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleCallbacks
{
    public void onActivityStarted(Activity activity);

    public void onActivityCreated(Activity activity, Bundle savedInstanceState);

    public void onActivityResumed(Activity activity);

    public void onActivitySaveInstanceState(Activity activity, Bundle outState);

    public void onActivityPaused(Activity activity);

    public void onActivityStopped(Activity activity);

    public void onActivityDestroyed(Activity activity);
}
