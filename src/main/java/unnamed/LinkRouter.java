/*
 * A static registry of link processors, keyed first by scheme and then by host. resolve lowercases
 * the link to parse it and finds the scheme's map. It then takes the host's processor, or the
 * scheme's null-host fallback, and asks it to build a target from the link as given. Every public
 * method is synchronized on the class, so registering and looking up never interleave. Any
 * exception raised while parsing or building becomes an unhandled result instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class LinkRouter
{
    /**
     * Inner maps may hold a null host key, which resolve uses as the scheme's fallback processor.
     */
    private static HashMap<String, HashMap<String, LinkProcessor>> linkProcessors = new HashMap<String, HashMap<String, LinkProcessor>> ();

    /**
     * Registers the processor for links of this scheme and host (lowercase); a null host makes it the scheme's fallback.
     */
    public static synchronized void register(String scheme, String host, LinkProcessor processor)
    {
        // Keys are stored exactly as passed, while lookups use the lowercased link. Registering
        // the same scheme and host again replaces the earlier processor.
        HashMap<String, LinkProcessor> processors = linkProcessors.get(scheme);
        if (processors == null)
        {
            processors = new HashMap<String, LinkProcessor>();
            linkProcessors.put(scheme, processors);
        }
        processors.put(host, processor);
    }

    /**
     * 最粗粒度的判断，仅判断是否存在注册的processor
     */
    public static synchronized boolean canHandle(String link)
    {
        if (TextUtils.isEmpty(link))
        {
            return false;
        }

        try
        {
            Uri uri = Uri.parse(link.toLowerCase());

            String host = uri.getHost();
            String scheme = uri.getScheme();

            HashMap<String, LinkProcessor> processors = linkProcessors.get(scheme);
            if (processors == null)
            {
                return false;
            }
            // Unlike resolve, this does not fall back to the null-host processor. A scheme that
            // has only a fallback therefore reports false here.
            return processors.get(host) != null;
        }
        catch (Throwable ignored)
        {
        }

        return false;
    }

    public static synchronized LinkResult resolve(Context context, String link, Object envParam)
    {
        // A null context or an empty link is unhandled, and no lookup happens.
        if (context == null || TextUtils.isEmpty(link))
        {
            return new LinkResult(false, null);
        }

        try
        {
            Uri uri = Uri.parse(link.toLowerCase());

            String host = uri.getHost();
            String scheme = uri.getScheme();

            // Links missing a host or a scheme stay unhandled, even when a fallback processor is
            // registered.
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(scheme))
            {
                return new LinkResult(false, null);
            }


            HashMap<String, LinkProcessor> processors = linkProcessors.get(scheme);
            if (processors == null)
            {
                return new LinkResult(false, null);
            }
            else
            {
                LinkProcessor processor = processors.get(host);
                if (processor == null)
                {
                    // No exact host match, so the processor registered with a null host for this
                    // scheme is tried.
                    processor = processors.get(null);
                }

                if (processor == null)
                {
                    Log.e("Link", "no processor for link:" + link);
                    return new LinkResult(false, null);
                }
                else
                {
                    // The processor gets the link in its original case. The result counts as
                    // handled even if the target it returns is null.
                    return new LinkResult(true, processor.createTarget(context, link, envParam));
                }
            }

        }
        catch (Throwable ignored)
        {
        }

        return new LinkResult(false, null);
    }
}
