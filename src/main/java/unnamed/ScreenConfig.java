package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Values are computed once, when the class is loaded. If the app context is still null at that
 * point, the fixed defaults below stay for the life of the process.
 */
public abstract class ScreenConfig {

    /**
     * larger screen side in pixels, at least 800
     */
    public static int maxDimension;

    /**
     * byte budget derived from the screen size, capped by the bitmap cache limit
     */
    public static long maxCacheBytes;

    /**
     * size bucket chosen from the screen dimensions
     */
    public static int densityBucket;

    static {
        Context context = FinanceSdk.getAppContext();
        if (context == null) {
            maxDimension = 800;
            maxCacheBytes = 768000L;
            densityBucket = 80;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            maxDimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            maxDimension = Math.max(maxDimension, 800);

            // Twice the square of the larger side, at least 768000, and at most one eighth of the
            // bitmap cache budget. Example: 1920 gives 1920*1920*2 = 7,372,800. With a 64 MB
            // budget the cap is 8,388,608, so the value is kept.
            maxCacheBytes = Math
                    .min(Math.max(768000, maxDimension * maxDimension << 1),
                            BitmapCache.MAX_CACHE_BYTES >> 3);

            // Either side alone at or below the limit picks the smaller bucket.
            if (displayMetrics.heightPixels <= 240 || displayMetrics.widthPixels <= 240) {
                densityBucket = 40;
            } else if (displayMetrics.heightPixels <= 320 || displayMetrics.widthPixels <= 320) {
                densityBucket = 54;
            } else {
                densityBucket = 80;
            }
        }
    }
}
