/*
 * Soft reference to a cached bitmap that also remembers its key. After the collector clears and
 * enqueues it, BitmapCache2.removeCleared can drop that key from refMap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class CachedBitmapRef extends SoftReference<Bitmap> {
	final BitmapCache2 owner;
    String key = "";

    public CachedBitmapRef(BitmapCache2 o, String key,
            Bitmap bitmap, ReferenceQueue<?> queue) {
        super(bitmap, (ReferenceQueue<Bitmap>) queue);
        owner = o;
        this.key = key;
	}

}
