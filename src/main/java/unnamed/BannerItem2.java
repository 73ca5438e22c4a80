/*
 * One banner page. It inflates its view once, loads its image at most once through Volley with the
 * shared bitmap cache, and opens the banner's link in the owner activity when the image is tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;
import com.lanrovan.lib.volleytools.VolleyTools;

class BannerItem2 implements View.OnClickListener {

    final BannerHeader owner;
    DaoBannerInfo banner;

    private View itemView;
    private NetworkImageView image;
    private boolean inflated;
    private boolean loaded;

    public BannerItem2(BannerHeader owner, DaoBannerInfo banner) {
        this.owner = owner;
        this.inflated = false;
        this.loaded = false;
        this.banner = banner;
    }

    public void inflate(LayoutInflater inflater, ViewGroup parent) {
        // The guard keeps the same view across repeated instantiateItem calls, so the adapter can
        // remove it and add it back.
        if (!inflated) {
            inflated = true;
            // Inflated without a parent; the adapter's container adds it.
            itemView = inflater.inflate(LayoutResources.mc_lay_banner_item, null);
            image = (NetworkImageView) itemView.findViewById(IdResources.ivBanner);
            image.setOnClickListener(this);
        }
    }

    public View getItemView() {
        return itemView;
    }

    public void loadImage() {
        if (!loaded) {
            loaded = true;
            // An empty icon URL still marks the item as loaded, so no image is requested for it
            // later.
            if (!CommonUtils.isEmpty(banner.iconUrl)) {
                BitmapCache4 cache = BitmapCache4.getInstance();
                ImageLoader loader = new ImageLoader(VolleyTools.getDefaultRequestQueue(), cache);
                image.setImageUrl(banner.iconUrl, loader);
            }
        }
    }

    @Override
    public void onClick(View v) {
        LinkIntentResolver resolver = new LinkIntentResolver(owner.activity, banner.url);
        // Nothing starts when the link cannot be resolved to an intent.
        if (resolver.resolveIntent() && resolver.getIntent() != null) {
            owner.activity.startActivity(resolver.getIntent());
        }
    }

}
