/*
 * Singleton, created on first use, that implements Volley's image cache over an LRU cache sized to
 * one eighth of the VM's maximum heap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache4 implements ImageLoader.ImageCache {
    private static BitmapCache4 instance;

    public static BitmapCache4 getInstance() {
        if (instance == null) {
            instance = new BitmapCache4();
        }
        return instance;
    }

    private static LruCache<String, Bitmap> cache;

    private BitmapCache4() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // E.g. a 64 MB heap limit gives 8 MB, because BitmapLruCache measures entries in bytes.
        int cacheSize = maxMemory / 8;

        cache = new BitmapLruCache(this, cacheSize);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // An existing entry is kept, and a second put for the same URL is ignored.
        if (getBitmap(url) == null) {
            cache.put(url, bitmap);
        }
    }

}
