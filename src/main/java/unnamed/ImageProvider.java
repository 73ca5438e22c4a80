/*
 * Supplies bitmaps by position, from 0 to getCount() minus 1.
 */
package unnamed;

import android.graphics.Bitmap;

/** The pictures a ZoomGallery pages through. */
public interface ImageProvider {
    Bitmap getImage(int position);

    int getCount();
}
