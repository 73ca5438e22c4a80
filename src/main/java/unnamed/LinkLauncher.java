/*
 * Opens a link by resolving it through LinkRouter. When the resolved target is an
 * IntentLinkTarget, its intent is started as an activity.
 */
package unnamed;

import android.content.Context;

public class LinkLauncher
{
    /**
     * 打开链接：链接无法处理时返回 -1，解析结果为 Intent 并启动后返回 1，其余情况返回 0
     */
    public static int openLink(Context context, String link, Object envParam)
    {
        LinkResult res = LinkRouter.resolve(context, link, envParam);
        if (!res.handled)
        {
            return -1;
        }

        // A null target fails instanceof as well, so a handled link with no target also returns 0.
        if (res.target instanceof IntentLinkTarget)
        {
            context.startActivity(((IntentLinkTarget) res.target).intent);
            return 1;
        }

        return 0;
    }
}
