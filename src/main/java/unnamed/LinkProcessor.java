/*
 * Builds the LinkTarget for a link that LinkRouter matched to this processor by scheme and host.
 */
package unnamed;

import android.content.Context;

public interface LinkProcessor
{
    LinkTarget createTarget(Context context, String link, Object envParam);
}
