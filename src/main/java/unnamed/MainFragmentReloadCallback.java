/*
 * Forwards a reload request for one page position to the pager adapter of BBSMainFragment.
 */
package unnamed;

import com.jalvotra.caimibbssdk.BBSMainFragment;

public class MainFragmentReloadCallback implements ReloadCallback {
    final BBSMainFragment fragment;

    public MainFragmentReloadCallback(BBSMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(int position) {
        BBSMainFragment.getPagerAdapter(fragment).reload(position);
    }
}
