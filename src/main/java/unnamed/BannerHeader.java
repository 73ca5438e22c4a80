/*
 * Builds a list header holding a paged banner strip, a page indicator and a title line. The header
 * owns the activity, inflater, title view and adapter, which the items, adapter and page listener
 * reach through their owner field. setBanners wraps each banner in an item, hands the items to the
 * adapter and shows the first banner's description. The page listener then updates the title as
 * pages change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.MCSlowViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;
import com.lanrovan.android.messagecentersdk.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerHeader {

    final Activity activity;
    final LayoutInflater inflater;
    private View headerView;
    private MCSlowViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    TextView titleView;
    BannerPagerAdapter adapter;

    public BannerHeader(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the caller must add getHeaderView to its own container.
        headerView = inflater.inflate(LayoutResources.mc_lay_message_head, null, false);
        viewPager = (MCSlowViewPager) headerView.findViewById(IdResources.vpMarketingBanner);
        pageIndicator = (CirclePageIndicator) headerView.findViewById(IdResources.cpiGuidePagerIndicator);
        titleView = (TextView) headerView.findViewById(IdResources.tvPromotionTitle);

        adapter = new BannerPagerAdapter(this);
        viewPager.setAdapter(adapter);

        pageIndicator.setOnPageChangeListener(new BannerPageListener(this));
        pageIndicator.setViewPager(viewPager);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setBanners(List<DaoBannerInfo> banners) {
        // Null or empty input hides both the banner area and the title, and the adapter keeps its
        // previous items.
        if (banners == null || banners.isEmpty()) {
            headerView.findViewById(IdResources.rlActionBanner).setVisibility(View.GONE);
            headerView.findViewById(IdResources.tvPromotionTitle).setVisibility(View.GONE);
        } else {
            headerView.findViewById(IdResources.rlActionBanner).setVisibility(View.VISIBLE);
            headerView.findViewById(IdResources.tvPromotionTitle).setVisibility(View.VISIBLE);

            List<BannerItem2> items = new ArrayList<BannerItem2>();
            for (DaoBannerInfo banner : banners) {
                items.add(new BannerItem2(this, banner));
            }
            adapter.setItems(items);

            // The list is non-empty here, so the first item exists; the check guards against a
            // null banner. Later pages set the title through the page listener.
            if (items.get(0) != null && items.get(0).banner != null) {
                titleView.setText(CommonUtils.nullToEmpty(items.get(0).banner.description));
            }
        }
    }

}
