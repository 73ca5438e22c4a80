/*
 * Keeps decoded bitmaps in a process-wide singleton with two tiers. The first is a byte-bounded,
 * access-ordered BitmapLruMap holding strong references; the second is a table of soft references
 * under the same keys. The soft references are registered with refQueue, so entries whose bitmap
 * was collected are pruned on the next put or clear. Lookups check only the LRU map and can fall
 * back to BitmapLoader.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

public class BitmapCache {

    private static BitmapCache instance = null;
    private final String tag = "BitmapCache";

    /**
     * A quarter of the maximum heap; with a 256 MB heap the budget is 64 MB.
     */
    public static final long MAX_CACHE_BYTES = Runtime.getRuntime().maxMemory() >> 2;

    BitmapLruMap lruCache;
    /**
     * store SoftReference object
     */
    Hashtable<String, BitmapSoftRef> softRefs;

    /**
     * save key of a reference object which is gc'ed by system
     */
    ReferenceQueue<Bitmap> refQueue;

    private BitmapCache() {
        this.lruCache = new BitmapLruMap(this);
        this.softRefs = new Hashtable<String, BitmapSoftRef>();
        this.refQueue = new ReferenceQueue<Bitmap>();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }

        // Drops table entries for collected bitmaps before adding the new one.
        cleanUpRefs();
        BitmapSoftRef softRef = new BitmapSoftRef(this, key, bitmap, refQueue);
        softRefs.put(key, softRef);

        // Every access to the LRU map locks on the map itself, since LinkedHashMap is not
        // thread-safe and access order changes even on get.
        synchronized (lruCache) {
            lruCache.putBitmap(key, bitmap);
        }
    }

    public Bitmap get(String key, boolean tryLoadFromPath) {
        Bitmap bitmap = null;
        if (key == null) {
            return null;
        }

        synchronized (lruCache) {
            if (lruCache.containsKey(key)) {
                bitmap = lruCache.get(key);
                if (bitmap != null) {
                    return bitmap;
                } else {
                    // A key mapped to null is dropped so the next lookup skips it.
                    lruCache.remove(key);
                }
            }
        }

        if (tryLoadFromPath) {
            // Loads the bitmap using the key as a path; the loaded bitmap is not put into the
            // cache here.
            bitmap = BitmapLoader.load(key);
        }

        return bitmap;
    }

    public void evictBytes(long size) {
        synchronized (lruCache) {
            // Evicts least recently used bitmaps until size more bytes would fit in the budget.
            lruCache.trimToSize(size);
        }
    }

    private void cleanUpRefs() {
        BitmapSoftRef ref;
        // Each polled reference's bitmap has already been collected, so its key is removed from
        // the table.
        while ((ref = (BitmapSoftRef) refQueue.poll()) != null) {
            Logger.info(tag, "Remove " + ref.key);
            softRefs.remove(ref.key);
        }
    }

    public void clear() {
        synchronized (lruCache) {
            lruCache.clear();
            lruCache.currentBytes = 0;
        }

        cleanUpRefs();
        softRefs.clear();

        System.gc();
        System.runFinalization();
    }
}
