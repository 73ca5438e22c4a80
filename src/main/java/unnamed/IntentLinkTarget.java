/*
 * Link target that carries an Intent, which LinkLauncher starts as an activity.
 */
package unnamed;

import android.content.Intent;

public class IntentLinkTarget implements LinkTarget
{
    public Intent intent;
}
