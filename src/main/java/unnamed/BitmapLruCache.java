/*
 * LRU cache of bitmaps whose capacity counts bytes, measuring each bitmap as row bytes times
 * height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache4 owner;

    BitmapLruCache(BitmapCache4 bitmapcache4, int size) {
        super(size);
        owner = bitmapcache4;
    }

    // entry size in bytes
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        // E.g. a 100x50 ARGB_8888 bitmap has 400 row bytes, so it counts as 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
