/*
 * Click handler that calls WealthPlan.shareWealthPlan with the plan given at construction. The
 * clicked view plays no part.
 */
package unnamed;

import android.view.View;

import com.jalvotra.wealthplan.WealthPlan;

/**
 * The plan's share button: shares a picture of the plan.
 */
public class ShareClickListener implements View.OnClickListener {

    private final WealthPlan plan;

    public ShareClickListener(WealthPlan plan) {
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        WealthPlan.shareWealthPlan(plan);
    }
}
