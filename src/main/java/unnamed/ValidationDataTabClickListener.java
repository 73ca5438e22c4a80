/*
 * Click listener that forwards each click to the validation activity's onDataTabClicked handler;
 * the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.ValidationActivity_;

public class ValidationDataTabClickListener implements View.OnClickListener {
    final ValidationActivity_ activity;

    public ValidationDataTabClickListener(ValidationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onDataTabClicked();
    }
}
