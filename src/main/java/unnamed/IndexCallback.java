/*
 * Adapts ViewPager page-change events to one abstract method. Only page selection is forwarded;
 * scrolling and scroll-state events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

/** Told the page index each time the forum pager settles on a page. */
public abstract class IndexCallback implements ViewPager.OnPageChangeListener {

    public abstract void onIndexChanged(int index);

    @Override
    public void onPageSelected(int position) {
        onIndexChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
