/*
 * Subclass of FinanceWebChromeClient that forwards the helper activity, key and class to its
 * constructor and keeps the web activity in a field.
 */
package unnamed;

import android.app.Activity;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

public class WebActivityTask extends FinanceWebChromeClient {
    final WebBaseActivity activity;

    public WebActivityTask(WebBaseActivity webActivity, Activity keyHelper, String keyFillOrder, Class fillOrderClazz) {
        super(keyHelper, keyFillOrder, fillOrderClazz);
        this.activity = webActivity;
    }
}
