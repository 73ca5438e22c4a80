package unnamed;

import android.graphics.Bitmap;

class BitmapLruCache extends be {
    final BitmapCache4 owner;

    BitmapLruCache(BitmapCache4 bitmapcache4, int size) {
        super(size);
        owner = bitmapcache4;
    }

    // entry size in bytes
    @Override
    protected int b(Object key, Object value) {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }

    /**
     * Pixel bytes are the row stride times the height, e.g. 400-byte rows × 50 rows = 20000.
     */
    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
