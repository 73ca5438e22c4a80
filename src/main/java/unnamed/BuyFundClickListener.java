/*
 * The WealthPlan activity is both the Context of the explicit Intent and the caller of
 * startActivity. No extras are passed, so FinanceActivity opens in its default state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvotra.financessdk.app.activity.FinanceActivity;
import com.jalvotra.wealthplan.WealthPlan;

/**
 * "Buy a fund": opens the finance tab on its market.
 */
public class BuyFundClickListener implements View.OnClickListener {

    private final WealthPlan plan;

    public BuyFundClickListener(WealthPlan plan) {
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        plan.startActivity(new Intent(plan, FinanceActivity.class));
    }
}
