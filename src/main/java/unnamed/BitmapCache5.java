/*
 * A process-wide Volley image cache backed by an LRU map that is sized in bytes and limited to an
 * eighth of the heap limit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache5 implements ImageLoader.ImageCache {

    private static BitmapCache5 instance;
    private static LruCache<String, Bitmap> cache;

    private BitmapCache5(){
        // The cast applies before the division: a 268435456-byte limit gives 33554432. The value
        // counts bytes because BitmapLruCache2 sizes each entry by its pixel bytes.
        int maxSize =(int) Runtime.getRuntime().maxMemory() / 8;

        cache = new BitmapLruCache2(this, maxSize);
    }

    public static BitmapCache5 getInstance(){
        if(instance == null){
            instance = new BitmapCache5();
        }
        return instance;
    }


    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // An existing entry for the URL is kept, so the first bitmap stored for it wins. The
        // lookup also refreshes that entry's LRU position.
        Bitmap b = getBitmap(url);
        if (b == null)
            cache.put(url, bitmap);
    }
}
