/*
 * Click listener that finishes the given BaseActivity on any click of the view it is set on.
 */
package unnamed;

import android.view.View;

import com.jalvotra.financessdk.app.fragment.BaseActivity;

/**
 * 关闭
 */
public class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
