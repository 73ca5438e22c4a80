/*
 * Validation handler for a trade number. It dismisses the activity's progress dialog, then on
 * success sets the parameter and title bar the first time only and rebuilds the tabs each time; on
 * failure it shows the message through AppContext.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.ValidationActivity;
import com.jalvotra.miaodai.vo.ValidationParameter;

public class ValidationResultCallback extends ValidationHandler {
    final ValidationActivity activity;

    public ValidationResultCallback(ValidationActivity activity, String tradeNo){
        super(tradeNo);
        this.activity = activity;
    }

    @Override
    protected void onValidationFinished(boolean success, ValidationParameter parameter, String message) {
        ValidationActivity.dismissProgressDialog(this.activity);
        if (success) {
            // Only the first successful result stores its parameter, so later results keep the
            // earlier one but still rebuild the tabs.
            if (ValidationActivity.getParameter(this.activity) == null) {
                ValidationActivity.setParameter(this.activity, parameter);
                ValidationActivity.setupTitleBar(this.activity);
            }
            ValidationActivity.setupTabs(this.activity);
        } else {
            AppContext.showMessage(message);
        }
    }
}
