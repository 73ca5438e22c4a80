/*
 * Callback interface: an implementer receives a ZoomGallery together with an int index.
 */
package unnamed;

import com.jalvotra.caimibbssdk.widget.ZoomGallery;

public interface GalleryPositionListener {
    void onGalleryIndexChanged(ZoomGallery zoomGallery, int index);
}
