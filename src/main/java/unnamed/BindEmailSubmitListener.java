/*
 * Click listener that forwards any tap on its view to the activity's onSubmitClicked; the clicked
 * view itself is not used.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.BindEmailActivity_;

public class BindEmailSubmitListener implements View.OnClickListener {

    final BindEmailActivity_ activity;

    public BindEmailSubmitListener(BindEmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClicked();
    }

}
