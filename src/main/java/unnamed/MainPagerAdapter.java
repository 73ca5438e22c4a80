/*
 * Builds the forum home's swipeable pages from the boards the user keeps, and tracks which page
 * fragments are alive so they can be refreshed later. setForums filters the list and getItem makes
 * one fragment per position. instantiateItem and destroyItem keep the shown map in step with the
 * pager, and setPrimaryItem records the selected position that refreshCurrentPage and
 * getCurrentForumId read.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The forum home's pages: one per board the user keeps (isMyBook), in display order. Page 1 is the short-post
 * feed (the home's menu writes a short post there); every other page is the board's web page.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only the kept boards, in the order of the list given to setForums; pager positions
     * index this list.
     */
    private final ArrayList<ForumData> pages = new ArrayList<ForumData>();
    /**
     * Maps pager positions to live fragments. It is filled when the pager instantiates a page and
     * emptied when it destroys one, so reload only reaches pages that exist.
     */
    private final SparseArray<Fragment> shown = new SparseArray<Fragment>();
    private int current;

    public MainPagerAdapter(Context context, FragmentManager fm, ArrayList<ForumData> forums) {
        super(fm);
        setForums(forums);
    }

    /**
     * Replaces the pages in place. The pager sees the change only after notifyDataSetChanged,
     * which rebuilds every page because getItemPosition returns POSITION_NONE.
     */
    public void setForums(ArrayList<ForumData> forums) {
        pages.clear();
        for (ForumData forum : forums) {
            if (forum.isMyBook) {
                pages.add(forum);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 always gets the feed fragment with page_type 5, whatever board sits at that
        // index; its title still comes from getPageTitle.
        if (position == 1) {
            ThreadListFragment feed = new ThreadListFragment();
            Bundle args = new Bundle();
            args.putInt("page_type", 5);
            feed.setArguments(args);
            return feed;
        }
        return WebFragment.newInstance(pages.get(position).forumUrl);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can hand back a fragment restored from saved state without calling
        // getItem, so the map is filled here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        shown.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        shown.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Stays 0 until the pager picks a page.
        current = position;
    }

    /** The board list can change under the pager, so every page is rebuilt on notifyDataSetChanged. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).forumName;
    }

    public void reload(int position) {
        // A position with no live fragment yields null, which matches neither type, so nothing
        // happens.
        Fragment page = shown.get(position);
        if (page instanceof WebFragment) {
            ((WebFragment) page).reloadPage();
        } else if (page instanceof ThreadListFragment) {
            ((ThreadListFragment) page).refresh();
        }
    }

    public void reloadAll() {
        for (int i = 0; i < shown.size(); i++) {
            reload(shown.keyAt(i));
        }
    }

    public void refreshCurrentPage() {
        reload(current);
    }

    /** Called when another page is selected; the current page already follows the pager (setPrimaryItem). */
    public void updatePages() {
    }

    public String getCurrentForumId() {
        // Guards against current being left past the end after setForums shrinks the list; an
        // empty id is returned then.
        return current < pages.size() ? pages.get(current).forumId : "";
    }
}
