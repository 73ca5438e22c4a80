/*
 * Pages come from the owner fragment's banners list, read live on every call, so the owner must
 * call notifyDataSetChanged after it changes that list.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The service window's banner pages: one sw_banner_item per banner showing its picture; a tap opens the banner's
 * page. Pages are built anew after each refresh.
 */
class TreasureBannerAdapter extends PagerAdapter implements View.OnClickListener {

    final TreasureChestFragment owner;
    private final LayoutInflater inflater;

    TreasureBannerAdapter(TreasureChestFragment owner, LayoutInflater inflater) {
        this.owner = owner;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return owner.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so pages show the new banners after a refresh even at the same
        // position.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem3 banner = owner.banners.get(position);
        // Only the sw_iv image view is kept as the page; it is both the view added to the
        // container and the key returned to ViewPager, which isViewFromObject compares by
        // identity.
        NetworkImageView image = (NetworkImageView) inflater.inflate(LayoutRes2.sw_banner_item, container, false).findViewById(IdRes2.sw_iv);
        image.setContentDescription(banner.name);
        // The banner rides in the tag so onClick can hand it to owner.open without a position
        // lookup.
        image.setTag(banner);
        image.setOnClickListener(this);
        ImageLoader.getInstance().load(image, banner.getIconUrl());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        owner.open((BannerItem3) v.getTag());
    }
}
