/*
 * Routes toolbar clicks for the message fragment: ivBack triggers the activity's back handling,
 * ivMore opens the more menu and other ids are ignored; false is always returned.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.MessageFragment;

public class ToolbarClickListener implements ActionClickListener {
    final MessageFragment fragment;


    public ToolbarClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onActionClick(int id) {
        if (id == IdResources.ivBack) {
            fragment.getActivity().onBackPressed();
        } else if (id == IdResources.ivMore) {
            MessageFragment.showMoreMenu(fragment);
        }

        return false;
    }
}
