/*
 * Lets the user adjust assets, monthly income and monthly outcome with three seek bars, then opens
 * WealthPlan with the chosen values. Each bar runs from 0 to 1000. progressFor and amountFor
 * convert between an amount and a bar position through WealthMath ratios, and every progress
 * change rewrites the matching text view. The text views hold the current amounts, so onClick
 * reads them back instead of keeping separate fields.
 */
package com.jalvotra.wealthplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.WealthPlanIds;
import unnamed.WealthPlanLayouts;
import unnamed.WealthMath;
import unnamed.WealthType;

public class WealthDetail extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private TextView assetsText;
    private SeekBar assetsSeekBar;

    private TextView incomeText;
    private SeekBar incomeSeekBar;

    private TextView outcomeText;
    private SeekBar outcomeSeekBar;
    private TextView cratePlanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WealthPlanLayouts.wp_activity_wealth_detail);
        bindViews();
    }

    @Override
    protected void bindActionView(View actionView) {
        if (actionView != null) {
            actionView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindViews() {
        assetsText = (TextView) findViewById(WealthPlanIds.tv_assets_money);
        assetsSeekBar = (SeekBar) findViewById(WealthPlanIds.sb_assets);

        incomeText = (TextView) findViewById(WealthPlanIds.tv_income_money);
        incomeSeekBar = (SeekBar) findViewById(WealthPlanIds.sb_income);

        outcomeText = (TextView) findViewById(WealthPlanIds.tv_outcome_money);
        outcomeSeekBar = (SeekBar) findViewById(WealthPlanIds.sb_outcome);

        cratePlanView = (TextView) findViewById(WealthPlanIds.crate_plan);

        initSeekBars();
    }

    private void initSeekBars() {
        long assets = getIntent().getLongExtra("assets", 0);
        // Negative extras are clamped to 0 before display and conversion; missing extras default
        // to 0.
        assets = (assets < 0) ? 0 : assets;
        long income = getIntent().getLongExtra("income", 0);
        income = (income < 0) ? 0 : income;
        long outcome = getIntent().getLongExtra("outcome", 0);
        outcome = (outcome < 0) ? 0 : outcome;
        setAmountText(WealthType.TotalWealth, assets);
        setAmountText(WealthType.Income, income);
        setAmountText(WealthType.Outcome, outcome);

        // Listeners are removed while progress is set. Otherwise setProgress would call
        // onProgressChanged, which would replace the exact amount from the intent with the one
        // amountFor derives from the rounded position.
        assetsSeekBar.setOnSeekBarChangeListener(null);
        incomeSeekBar.setOnSeekBarChangeListener(null);
        outcomeSeekBar.setOnSeekBarChangeListener(null);

        assetsSeekBar.setMax(1000);
        incomeSeekBar.setMax(1000);
        outcomeSeekBar.setMax(1000);

        assetsSeekBar.setProgress(progressFor(WealthType.TotalWealth, assets));
        incomeSeekBar.setProgress(progressFor(WealthType.Income, income));
        outcomeSeekBar.setProgress(progressFor(WealthType.Outcome, outcome));

        assetsSeekBar.setOnSeekBarChangeListener(this);
        incomeSeekBar.setOnSeekBarChangeListener(this);
        outcomeSeekBar.setOnSeekBarChangeListener(this);
        cratePlanView.setOnClickListener(this);
    }

    private TextView textFor(WealthType type) {
        TextView tv = null;
        switch (type) {
            case TotalWealth:
                tv = assetsText;
                break;
            case Income:
                tv = incomeText;
                break;
            // Any type other than TotalWealth and Income maps to the outcome view.
            default:
                tv = outcomeText;
                break;
        }

        return tv;
    }

    private long readAmount(WealthType type) {
        // Long.MIN_VALUE is returned only when the view's text is null; otherwise the text is
        // parsed as a decimal long.
        long value = Long.MIN_VALUE;
        TextView box = textFor(type);
        CharSequence seq = box.getText();
        if (seq != null) {
            Long lVal = Long.valueOf(seq.toString());
            if (lVal != null) {
                value = lVal.longValue();
            }
        }

        return value;
    }

    /**
     * fromUser is ignored, so programmatic progress changes also rewrite the text; initSeekBars
     * avoids this by detaching the listener first.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == assetsSeekBar) {
            long amount = amountFor(WealthType.TotalWealth, progress);
            setAmountText(WealthType.TotalWealth, amount);
        } else if (seekBar == incomeSeekBar) {
            long amount = amountFor(WealthType.Income, progress);
            setAmountText(WealthType.Income, amount);
        } else {
            // Any bar other than the assets and income bars is treated as the outcome bar.
            long amount = amountFor(WealthType.Outcome, progress);
            setAmountText(WealthType.Outcome, amount);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void setAmountText(WealthType type, long amount) {
        TextView box = textFor(type);
        box.setText("" + amount);
    }

    @Override
    public void onClick(View v) {
        if (cratePlanView == v) {
            long assets = readAmount(WealthType.TotalWealth);
            long income = readAmount(WealthType.Income);
            long outcome = readAmount(WealthType.Outcome);
            Intent intent = new Intent(this, WealthPlan.class);
            // FLAG_ACTIVITY_NO_USER_ACTION stops this launch from triggering onUserLeaveHint on
            // the current activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("assets", assets);
            intent.putExtra("income", income);
            intent.putExtra("outcome", outcome);
            intent.putExtra("platform", platform);
            startActivity(intent);
        }
    }

    private int progressFor(WealthType type, long amount) {
        double x = 0;
        switch (type) {
            case TotalWealth:
                x = WealthMath.assetsToRatio(amount);
                break;
            // Income and outcome share the monthly conversion; only assets use the assets scale.
            default:
                x = WealthMath.monthlyToRatio(amount);
                break;
        }


        // The ratio is scaled to 0..1000 and rounded half up. For example, 0.4567 gives 456.7 +
        // 0.5 = 457.2, which is cast to 457. Results outside 0..1000 are clamped to the ends.
        int iVal = (int) (x * 1000 + 0.5);
        if (iVal < 0) {
            iVal = 0;
        } else if (iVal > 1000) {
            iVal = 1000;
        }

        return iVal;
    }

    private long amountFor(WealthType type, int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1000) {
            progress = 1000;
        }
        // This is the inverse of progressFor: position 457 becomes ratio 0.457 before WealthMath
        // turns it into an amount.
        double x = ((double) progress) / 1000;
        switch (type) {
            case TotalWealth:
                return WealthMath.ratioToAssets(x);
            default:
                return WealthMath.ratioToMonthly(x);
        }
    }

}
