package unnamed;

import java.util.List;

/**
 * The screen that holds a web page and shows the buttons the page asks for.
 */
public interface FragmentHost {

    void setNavButtons(List<ItemData> itemDatas, ClickActionHandler jsBridge);
}
