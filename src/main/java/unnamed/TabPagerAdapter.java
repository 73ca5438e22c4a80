/*
 * Fragment pager that serves fragments from a caller-supplied SparseArray keyed by page index and
 * labels pages from a title array. It updates that array as the ViewPager instantiates and
 * destroys pages.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

	SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	private String[] titles;
	private Fragment currentFragment;
	
	private ArrayList<AtUser> items;

	public TabPagerAdapter(FragmentManager fragmentManager, SparseArray<Fragment> fragmentsData,
			String[] titles, ArrayList<AtUser> items) {
		super(fragmentManager);
		// The array is kept by reference, so the caller and this adapter share it and getCount
		// follows its size.
		this.fragments =  fragmentsData;
		this.titles = titles;
		this.items = items;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Each call puts the page index into a new Bundle under "position" before the stored
		// fragment is returned.
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);

		fragments.get(position).setArguments(bundle);

		return fragments.get(position);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager re-create every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles cycle: with three titles, page 4 gets titles[1].
		return titles[position % titles.length];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// fragment只用该方法进行创建，不创建新的fragment，此处保存fragment引用
		Fragment fragment = (Fragment) super.instantiateItem(container,
				position);
		// super may hand back an instance the FragmentManager already holds, so that instance
		// replaces the stored entry.
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
        super.destroyItem(container, position, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, final int position,
			Object object) {

		currentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}

}
