/*
 * Click listener that forwards each click to the set-IP activity's setWechatEnvironment method;
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.app.activity.SetIpActivity_;

public class SetIpWechatClickListener implements View.OnClickListener {
    final SetIpActivity_ activity;

    public SetIpWechatClickListener(SetIpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setWechatEnvironment();
    }
}
