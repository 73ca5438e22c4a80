/*
 * Builds explicit intents for a given class; create and createIntent return the same thing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Explicit intents for the SDK's own screens.
 */
public class IntentFactory {

    public static Intent createIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    public static Intent create(Context context, Class<?> cls) {
        return createIntent(context, cls);
    }
}
