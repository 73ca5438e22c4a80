package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvotra.wealthplan.WealthPlan;

/**
 * "What is a fund": the app's page for the action <package>.action.WEBVIEW (the link shows only when
 * some activity takes that action).
 */
public class FundClickListener implements View.OnClickListener {

    private final WealthPlan plan;

    public FundClickListener(WealthPlan plan) {
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(plan.getPackageName() + ".action.WEBVIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        plan.startActivity(intent);
    }
}
