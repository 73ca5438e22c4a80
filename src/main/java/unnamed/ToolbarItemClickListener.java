/*
 * Turns a tap on a toolbar item into a JavaScript call through the bridge, passing the item's
 * callback id and text.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ToolbarItemClickListener implements View.OnClickListener {

    private final Activity activity;
    private final ClickActionHandler jsBridge;
    private final ItemData itemData;

    public ToolbarItemClickListener(Activity activity, ClickActionHandler jsBridge, ItemData itemData) {
        this.activity = activity;
        this.jsBridge = jsBridge;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a bridge or once the activity is finishing, so no call reaches a
        // page that is closing.
        if (jsBridge != null && !activity.isFinishing()) {
            jsBridge.callJs(itemData.getCallbackId(), itemData.getText());
        }
    }
}
