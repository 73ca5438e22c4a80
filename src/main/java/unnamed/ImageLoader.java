/*
 * Lazily created singleton that wraps Volley's ImageLoader over the default request queue and a
 * shared bitmap cache.
 */
package unnamed;

import com.android.volley.toolbox.NetworkImageView;
import com.lanrovan.lib.volleytools.VolleyTools;

/**
 * Loads pictures into NetworkImageViews through the default queue and a shared memory cache.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private com.android.volley.toolbox.ImageLoader loader;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(NetworkImageView view, String url) {
        // The Volley loader is created on the first load, not in getInstance, so the queue is
        // fetched only when an image is first needed.
        if (loader == null) {
            loader = new com.android.volley.toolbox.ImageLoader(VolleyTools.getDefaultRequestQueue(), BitmapCache5.getInstance());
        }
        // NetworkImageView drops its previous request when given a new url, then loads through the
        // shared loader.
        view.setImageUrl(url, loader);
    }
}
