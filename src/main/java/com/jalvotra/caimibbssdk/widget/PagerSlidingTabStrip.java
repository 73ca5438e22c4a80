/*
 * Mirrors a ViewPager as a row of text tabs that size to their titles and scroll when they
 * overflow. setViewPager takes the pager's only page-change listener; that listener recolours the
 * tabs and passes every event on to the delegate given through setOnPageChangeListener. updateTabs
 * rebuilds the row from the adapter and needs the pager set first. A tap on another tab moves the
 * pager, while a tap on the current tab goes to the ReloadCallback.
 */
package com.jalvotra.caimibbssdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ReloadCallback;

/**
 * A scrolling row of tabs, one per pager page titled by the adapter; the selected tab is highlighted, tapping
 * another tab selects its page, tapping the selected one again asks for a reload.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    /**
     * Read at each event, so it can be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegate;
    private ReloadCallback sameTabListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row grow wider than the strip, which the horizontal scroll then
        // covers.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // ViewPager keeps one such listener, so callers set theirs on the strip and get every
        // callback through delegate.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs for the pager's current adapter straight away.
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    public void setOnSameTabClickListener(ReloadCallback listener) {
        this.sameTabListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void updateTabs() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied to a final local so each tab's listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 12 dp on each side, which is 36 pixels at density 3.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does not change the page.
                    if (pager.getCurrentItem() == position) {
                        if (sameTabListener != null) {
                            sameTabListener.onReload(position);
                        }
                    } else {
                        pager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Colours and scrolls to the current page after a rebuild, since no page-selected event
        // follows it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? Color.rgb(0xE5, 0x39, 0x35) : Color.DKGRAY);
        }
        View tab = tabs.getChildAt(position);
        // getChildAt returns null for a position with no tab, so nothing scrolls.
        if (tab != null) {
            // Scrolls so the tab's left edge sits a third of the way in. With width 900, a tab at
            // left 1000 scrolls to 700, and a tab at left 300 clamps to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 3), 0);
        }
    }
}
