/*
 * Fills the swipe menu it is given with a single delete button whose background, label, text size
 * 16, white text color and width all come from resources and the fragment's activity.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.MessageFragment;

public class SwipeMenuCreator implements SwipeMenuCreatorListener {
    final MessageFragment fragment;


    public SwipeMenuCreator(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configureMenu(SwipeMenu leftMenu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setBackground(DrawableResources.mc_clear_bg);
        deleteItem.setTitle(StringResources2.mc_swipe_menu_delete);
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(fragment.getResources().getColor(ColorResources.mc_txt_white));
        // getDimensionPixelSize converts the dimension to whole pixels for the current display.
        deleteItem.setWidth(fragment.getResources().getDimensionPixelSize(DimenResources.mc_swipe_menu_width));
        leftMenu.addMenuItem(deleteItem);
    }
}
