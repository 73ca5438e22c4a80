/*
 * An LRU cache that weighs each bitmap by its pixel bytes, so the limit passed in by BitmapCache5
 * is a byte count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache2 extends LruCache{

    final BitmapCache5 owner;

    BitmapLruCache2(BitmapCache5 owner, int maxSize){
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeOfBitmap((String)key, (Bitmap) value);
    }

    protected int sizeOfBitmap(String key, Bitmap value) {
        // Row bytes times height: a 100x100 ARGB_8888 bitmap has 400-byte rows and counts as
        // 40000.
        return value.getRowBytes() * value.getHeight();
    }
}
