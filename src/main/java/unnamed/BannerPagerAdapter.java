/*
 * Pager adapter over its own copy of the BannerItem2 list, using each item itself as the page key.
 * instantiateItem inflates the item's view once, starts its image load and adds the view to the
 * container. destroyItem only removes the view, so inflated views survive paging.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

    final BannerHeader owner;

    private final List<BannerItem2> items = new ArrayList<BannerItem2>();

    BannerPagerAdapter(BannerHeader owner) {
        this.owner = owner;
    }

    public void setItems(List<BannerItem2> items) {
        this.items.clear();
        if (items != null) {
            // Copied into the adapter's own list, so later changes to the caller's list don't
            // affect paging; null clears all pages.
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        // Items no longer in the list report POSITION_NONE, so the pager drops their pages after
        // notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object != null && object instanceof BannerItem2 && view == ((BannerItem2) object).getItemView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem2 item = items.get(position);
        item.inflate(owner.inflater, container);
        item.loadImage();
        container.addView(item.getItemView());

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null && object instanceof BannerItem2) {
            container.removeView(((BannerItem2) object).getItemView());
        }
    }

    public DaoBannerInfo getBannerAt(int position) {
        // Positions at or past the count give null; the position must not be negative.
        if (position >= getCount()) {
            return null;
        }

        return items.get(position).banner;
    }

}
