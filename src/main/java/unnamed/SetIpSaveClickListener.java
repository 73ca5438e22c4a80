/*
 * Click listener that forwards each click to the set-IP activity's saveIp method; the clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SetIpActivity_;

public class SetIpSaveClickListener implements View.OnClickListener {
    final SetIpActivity_ activity;

    public SetIpSaveClickListener(SetIpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveIp();
    }
}
