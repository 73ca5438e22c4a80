/*
 * A lazily created singleton that holds bitmaps, with the Context kept in a separate static field.
 * init can run before or after getInstance, but getBitmap returns null until it runs. File bitmaps
 * are delegated to BitmapCache2. Resource bitmaps are kept in a SparseArray keyed by id and are
 * never removed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

/**
 * The app's bitmap access: pictures by file path (through BitmapCache2's cache) and drawables by resource
 * id (decoded once). Needs init(context) at start for the resources.
 */
public class BitmapCache3 {
    private static Context context;
    private static BitmapCache3 instance;
    private final SparseArray<Bitmap> resources = new SparseArray<Bitmap>();

    public static void init(Context appContext) {
        // Keeps only the application context, so the static field does not hold an activity.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized BitmapCache3 getInstance() {
        if (instance == null) {
            instance = new BitmapCache3();
        }
        return instance;
    }

    /** The bitmap of a file; when it isn't cached, it is decoded only if {@code load} is true. */
    public Bitmap loadBitmap(String path, boolean load) {
        return BitmapCache2.getInstance().get(path, load);
    }

    /**
     * Same as loadBitmap.
     */
    public Bitmap load(String path, boolean load) {
        return loadBitmap(path, load);
    }

    /**
     * Synchronized, so two threads neither decode the same id twice nor change the SparseArray at
     * the same time.
     */
    public synchronized Bitmap getBitmap(int resId) {
        Bitmap bitmap = resources.get(resId);
        if (bitmap == null && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // A failed decode stores null, so the next call for that id tries again.
            resources.put(resId, bitmap);
        }
        return bitmap;
    }
}
