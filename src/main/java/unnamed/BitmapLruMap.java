/*
 * Stores bitmaps in an access-ordered LinkedHashMap and keeps a running byte total measured by
 * BitmapLoader.sizeOf. Inserts go through putBitmap to update the total. removeEldestEntry then
 * evicts the least recently used entry when the total exceeds BitmapCache.MAX_CACHE_BYTES.
 * trimToSize frees space ahead of time, and clear hands the remaining bitmaps to the owner's
 * soft-reference table.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class BitmapLruMap extends LinkedHashMap<String, Bitmap> {

    @Override
    public Bitmap put(String key, Bitmap value) {
        return putBitmap(key, value);
    }

    private static final long serialVersionUID = 877587823304246314L;

    final BitmapCache owner;
    long currentBytes;

    BitmapLruMap(BitmapCache owner) {
        // The third argument selects access order, so iteration starts at the least recently used
        // entry. Both removeEldestEntry and trimToSize rely on this.
        super(5, 0.75f, true);
        this.owner = owner;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
        boolean shouldRemove = false;
        // LinkedHashMap calls this after each insert, so at most one entry is evicted per put,
        // even if the total stays above the budget.
        if (currentBytes > BitmapCache.MAX_CACHE_BYTES && eldest != null) {
            shouldRemove = true;
            Bitmap bitmap = eldest.getValue();
            if (bitmap == null) {
                return shouldRemove;
            }

            currentBytes -= BitmapLoader.sizeOf(bitmap);
        } else {
            Logger.info("BitmapCache", "Cache file size:" + this.size());
        }
        return shouldRemove;
    }

    public Bitmap putBitmap(String key, Bitmap value) {
        if (key == null || value == null) {
            return value;
        }

        // Added before insertion so that removeEldestEntry sees the new total.
        currentBytes += BitmapLoader.sizeOf(value);
        return super.put(key, value);
    }

    @Override
    public void clear() {
        // keep cleared bitmaps reachable through soft references
        for (Map.Entry<String, Bitmap> entry : entrySet()) {
            String key = entry.getKey();
            Bitmap bitmap = entry.getValue();
            if (bitmap != null) {
                BitmapSoftRef ref = new BitmapSoftRef(owner, key, bitmap, owner.refQueue);
                owner.softRefs.put(key, ref);
            }
        }
        currentBytes = 0;
        super.clear();
    }

    public void trimToSize(long size) {
        // Example: with a 64 MB budget, 60 MB cached and size 10 MB, the total is 70 MB. Removing
        // a 4 MB entry and then a 3 MB entry brings it to 63 MB, so both are evicted and
        // currentBytes ends at 53 MB.
        long totalSize = currentBytes + size;
        if (totalSize <= (BitmapCache.MAX_CACHE_BYTES)) {
            return;
        }

        ArrayList<String> shouldRemove = new ArrayList<String>();
        for (Map.Entry<String, Bitmap> entry : owner.lruCache.entrySet()) {
            Bitmap bitmap = entry.getValue();
            long bitmapSize = BitmapLoader.sizeOf(bitmap);
            currentBytes -= bitmapSize;
            totalSize -= bitmapSize;
            shouldRemove.add(entry.getKey());

            if (totalSize <= (BitmapCache.MAX_CACHE_BYTES)) {
                break;
            }
        }

        // Keys are removed after the loop, because removing while iterating the entry set would
        // throw ConcurrentModificationException.
        for (String k : shouldRemove) {
            owner.lruCache.remove(k);
        }
        System.gc();
        System.runFinalization();
    }

}
