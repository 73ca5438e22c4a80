/*
 * A soft reference to a cached bitmap that records its key. When the collector enqueues it,
 * BitmapCache can remove that key from its table.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class BitmapSoftRef extends SoftReference<Bitmap> {

    final BitmapCache owner;
    String key = "";

    public BitmapSoftRef(BitmapCache owner, String key, Bitmap bitmap, ReferenceQueue refQueue) {
        super(bitmap, refQueue);
        this.owner = owner;
        this.key = key;
    }

}
