/*
 * Builds one TabTextView per adapter page, spread equally across the row, and colours the current
 * one. The pager's page-change listener keeps the colour in step with swipes. TabClickListener
 * handles taps, reading the pager, reselect listener and max tab width through the static
 * accessors. Tabs are built only in setViewPager, so a changed page count needs another call.
 */
package com.jalvotra.caimibbssdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.TabClickListener;
import unnamed.TabTextView;

/** A row of equal tabs over a pager, one per page title; the selected tab is highlighted. */
public class BBSTabPageIndicator extends HorizontalScrollView {

    /** Told when the tab of the page already shown is tapped again. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private OnTabReselectedListener tabReselectedListener;
    private int maxTabWidth;

    public BBSTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the full width when the tabs would be narrower.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This takes the pager's single listener slot and replaces any set earlier.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        TabClickListener clickListener = new TabClickListener(this);
        for (int i = 0; i < count; i++) {
            TabTextView tab = new TabTextView(this, getContext());
            TabTextView.setIndex(tab, i);
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(clickListener);
            // Width 0 with weight 1 shares the row evenly: four tabs on a 1080-pixel row get 270
            // each.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // With more than two tabs the cap is 40% of the screen width, 432 pixels on a 1080-wide
        // screen; otherwise it is -1.
        maxTabWidth = count > 2 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.4f) : -1;
        // Marks the starting page, since onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TabTextView tab = (TabTextView) tabLayout.getChildAt(i);
            tab.setSelected(i == position);
            // A position with no tab, such as -1, leaves every tab unselected and grey.
            tab.setTextColor(i == position ? Color.rgb(0xE5, 0x39, 0x35) : Color.DKGRAY);
        }
    }

    public static ViewPager getViewPager(BBSTabPageIndicator indicator) {
        return indicator.viewPager;
    }

    public static OnTabReselectedListener getTabReselectedListener(BBSTabPageIndicator indicator) {
        return indicator.tabReselectedListener;
    }

    public static int getMaxTabWidth(BBSTabPageIndicator indicator) {
        return indicator.maxTabWidth;
    }
}
