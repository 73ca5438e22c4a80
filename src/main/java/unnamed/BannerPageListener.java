/*
 * Page-change listener that sets the header title to the description of the banner now selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final BannerHeader owner;

    BannerPageListener(BannerHeader owner) {
        this.owner = owner;
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // page selected: show the banner's description
    @Override
    public void onPageSelected(int position) {
        // getBannerAt returns null at or past the end of the list, and the title is then cleared.
        DaoBannerInfo banner = owner.adapter.getBannerAt(position);
        if (banner != null) {
            owner.titleView.setText(CommonUtils.nullToEmpty(banner.description));
        } else {
            owner.titleView.setText("");
        }
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
