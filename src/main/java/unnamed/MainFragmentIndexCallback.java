/*
 * Keeps BBSMainFragment's current position in step with index changes: the new index is stored
 * first, then the pager adapter updates its pages.
 */
package unnamed;

import com.jalvotra.caimibbssdk.BBSMainFragment;

public class MainFragmentIndexCallback extends IndexCallback {
    final BBSMainFragment fragment;

    public MainFragmentIndexCallback(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index) {
        BBSMainFragment.setCurrentPosition(fragment, index);
        BBSMainFragment.getPagerAdapter(fragment).updatePages();
    }
}
