/*
 * Builds a financial summary screen from three amounts passed as extras: assets, monthly income
 * and monthly outcome. renderPlan derives a score, an income period, average balance and assets,
 * two gain levels and three projections over years * 12 = 360 periods through PlanMath and
 * WealthMath. Each render method then fills one section of the layout and shows or hides it.
 * formatMoney and formatCompact rely on two unit strings loaded at the start of renderPlan, so
 * they must not run earlier. captureAndShare renders the title bar and share area into one JPEG on
 * external storage and opens ChooseShareActivity with it.
 */
package com.jalvotra.wealthplan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.soltabex.share.ShareData;
import com.soltabex.share.activity.ChooseShareActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BuyFundClickListener;
import unnamed.WealthPlanDrawables;
import unnamed.FundClickListener;
import unnamed.GainLevel;
import unnamed.WealthPlanIds;
import unnamed.IdentityLevel;
import unnamed.WealthPlanLayouts;
import unnamed.MediaStateToast;
import unnamed.PlanMath;
import unnamed.PlanPeriod;
import unnamed.ShareClickListener;
import unnamed.StringResources;
import unnamed.ViewUtils2;
import unnamed.WealthMath;

public class WealthPlan extends BaseActivity  {
    private long assets;
    private long income;
    private long outcome;

    private String tenThousandUnit;
    private String rmbUnit;

    /**
     * The path is resolved once, when the activity object is constructed. Both the saved file and
     * the path given to ShareData are built from it.
     */
    private String shareDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shareimg";

    /**
     * Static entry point that runs the capture-and-share flow on the given instance.
     */
    public static void shareWealthPlan(WealthPlan plan) {
        plan.captureAndShare();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WealthPlanLayouts.wp_activity_wealth_plan);

        readIntentExtras();
        renderPlan();
    }

    private void readIntentExtras() {
        // Missing extras default to 1000 here, whereas WealthDetail defaults them to 0.
        assets = getIntent().getLongExtra("assets", 1000);
        income = getIntent().getLongExtra("income", 1000);
        outcome = getIntent().getLongExtra("outcome", 1000);
    }

    private void renderPlan() {
        // The unit strings must be loaded before any formatting call below.
        tenThousandUnit = getString(R.string.wp_ten_thousand);
        rmbUnit = getString(R.string.wp_moneye_unit_rmb);
        // Monthly surplus. It is negative when outcome exceeds income, which later switches the
        // balance text and hides the projection sections.
        long balance = income - outcome;

        double ratio = getRatio();
        // The score is scaled by 100 and truncated, so 0.876 gives 87; renderIdentity clamps the
        // result to 0..100.
        int stateDegree = (int) (PlanMath.stateScore(income, ratio) * 100);
        PlanPeriod period = PlanMath.periodFor(income);
        long averageBalance = PlanMath.averageBalance(income, period);
        long averageAssets = PlanMath.averageAssets(averageBalance);
        IdentityLevel identity = PlanMath.identityFor(stateDegree);
        GainLevel balanceLevel = PlanMath.gainLevel(balance, averageBalance);
        GainLevel assetsLevel = PlanMath.gainLevel(assets, averageAssets);
        double rateCap = 0.04;
        double fundCap = 0.08;
        double fundCurrent = 0.0035;
        int years = 30;

        // A negative balance is passed as 0 monthly, so the projections never receive a negative
        // contribution.
        double gain4Percent = WealthMath.futureValue(rateCap, assets, (balance < 0) ? 0 : balance, years * 12);
        double gain8Percent = WealthMath.futureValue(fundCap, assets, (balance < 0) ? 0 : balance, years * 12);
        double gain035Percent = WealthMath.futureValue(fundCurrent, assets, (balance < 0) ? 0 : balance, years * 12);

        renderIdentity(stateDegree, identity);
        renderBalance(balance, averageBalance, balanceLevel, assets, averageAssets, assetsLevel);
        renderGain30Year(gain035Percent, gain4Percent, balance, balanceLevel, averageBalance);
        setPlanTab(assets, gain4Percent, balance);
        renderOtherPlan(gain8Percent, gain4Percent, balance, identity);
        setBuyFundButton();
    }

    private double getRatio() {
        // With zero outcome the ratio falls back to income itself instead of dividing by zero;
        // income 8000 and outcome 0 give 8000.0.
        return (outcome == 0) ? income : (((double) income) / outcome);
    }

    private void renderIdentity(int degree, IdentityLevel identity) {
        ImageView ivState = (ImageView) findViewById(WealthPlanIds.iv_state);
        TextView tvState = (TextView) findViewById(WealthPlanIds.tv_your_state);
        RatingBar rbState = (RatingBar) findViewById(WealthPlanIds.rb_state);
        rbState.setMax(10);
        rbState.setNumStars(10);
        rbState.setIsIndicator(true);
        rbState.setStepSize(1.0F);
        if (degree > 100) {
            degree = 100;
        } else if (degree < 0) {
            degree = 0;
        }
        // Ten stars cover 0..100 in steps of ten: a degree of 87 shows 8 stars, and 100 shows 10.
        int nStars = degree / 10;

        tvState.setText("" + degree);
        rbState.setRating(nStars);
        switch (identity) {
            case BondedLabor:
                ivState.setImageResource(WealthPlanDrawables.wp_identity_low);
                break;
            case Landowners:
                ivState.setImageResource(WealthPlanDrawables.wp_identity_mid);
                break;
            // Any identity other than BondedLabor and Landowners, including Tyrant, gets the high
            // image.
            default:
                ivState.setImageResource(WealthPlanDrawables.wp_identity_high);
                break;
        }
    }

    private void renderBalance(long balance, long averageBalance, GainLevel balanceLevel,
            long assets, long averageAssets, GainLevel assetsLevel) {
        TextView tvMonthBalance = (TextView) findViewById(WealthPlanIds.tv_balance_month);
        TextView tvAverageMonthBalance = (TextView) findViewById(WealthPlanIds.tv_moneybags_month_average);
        TextView tvAssets = (TextView) findViewById(WealthPlanIds.tv_all_assets);
        TextView tvAverageAssets = (TextView) findViewById(WealthPlanIds.tv_moneybags_assets_average);
        ImageView ivBalance = (ImageView) findViewById(WealthPlanIds.iv_balance_low);
        ImageView ivAssets = (ImageView) findViewById(WealthPlanIds.iv_assets_low);
        // A negative balance shows a fixed message instead of a number and hides the unit label
        // next to it.
        if (balance < 0) {
            tvMonthBalance.setText(R.string.wp_make_ends_meet);
            findViewById(WealthPlanIds.tv_balance_unit).setVisibility(View.GONE);
        } else {
            tvMonthBalance.setText(formatMoney(balance, false));
            findViewById(WealthPlanIds.tv_balance_unit).setVisibility(View.VISIBLE);
        }

        tvAverageMonthBalance.setText(getString(R.string.wp_moneybags_average_assets, formatMoney(averageBalance, true)));
        tvAssets.setText(formatMoney(assets, false));
        tvAverageAssets.setText(getString(R.string.wp_moneybags_average_assets, formatMoney(averageAssets, true)));
        // Each low marker is shown only for GainLevel.Low; all other levels hide it.
        if (balanceLevel == GainLevel.Low) {
            ivBalance.setVisibility(View.VISIBLE);
        } else {
            ivBalance.setVisibility(View.GONE);
        }
        if (assetsLevel == GainLevel.Low) {
            ivAssets.setVisibility(View.VISIBLE);
        } else {
            ivAssets.setVisibility(View.GONE);
        }
    }

    private void renderGain30Year(double gain35, double gain4Percent, long balance, GainLevel balanceLevel, long averageBalance) {
        View llHowGain30Year = findViewById(WealthPlanIds.ll_how_gain_30year);
        // The whole 30-year comparison is hidden unless the monthly surplus is positive.
        if (balance <= 0) {
            llHowGain30Year.setVisibility(View.GONE);
        } else {
            llHowGain30Year.setVisibility(View.VISIBLE);
            TextView tvHowGainAt30Year = (TextView)findViewById(WealthPlanIds.tv_how_gain_at_30year);
            TextView tvMonthlyDeposit1 = (TextView)findViewById(WealthPlanIds.tv_monthly_deposit_1);
            TextView tvMonthlyCast1 = (TextView)findViewById(WealthPlanIds.tv_monthly_cast_1);
            TextView tvBeforeGain = (TextView)findViewById(WealthPlanIds.tv_before_manage_gain);
            TextView tvAfterGain = (TextView)findViewById(WealthPlanIds.tv_after_manage_gain);
            TextView tvCoclusion = (TextView)findViewById(WealthPlanIds.tv_manage_gain_coclusion);

            ViewUtils2.styleHighlights(tvHowGainAt30Year, tvBeforeGain, tvAfterGain);
            String amountStr = formatMoney(balance, true);
            tvMonthlyDeposit1.setText(getString(R.string.wp_monthly_2_bank, amountStr));
            tvMonthlyCast1.setText(getString(R.string.wp_monthly_2_cast, amountStr));
            // The 0.0035 projection is shown as the before value and the 0.04 projection as the
            // after value.
            tvBeforeGain.setText(formatAmount(gain35));
            tvAfterGain.setText(formatAmount(gain4Percent));
            // The conclusion line appears only when the surplus is rated Low against the average
            // balance.
            if (balanceLevel != GainLevel.Low) {
                tvCoclusion.setVisibility(View.GONE);
            } else {
                tvCoclusion.setText(getString(R.string.wp_cast_conclusion, formatMoney(averageBalance, true), formatAmount(gain4Percent)));
                tvCoclusion.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPlanTab(long amount, double gain4Percent, long monthlyAmount) {
        LinearLayout llYourPlan = (LinearLayout) findViewById(WealthPlanIds.ll_your_plan_tab);
        // The tab is hidden only when both assets and monthly surplus are zero or negative.
        // Otherwise each of its two rows is shown on its own condition.
        if (amount <= 0 && monthlyAmount <= 0) {
            llYourPlan.setVisibility(View.GONE);
        } else {
            llYourPlan.setVisibility(View.VISIBLE);
            TextView belongTo = (TextView)findViewById(WealthPlanIds.tv_belong_you_plan);
            TextView myPlanCash = (TextView)findViewById(WealthPlanIds.tv_my_plan_cash);
            TextView myPlanDeposit = (TextView)findViewById(WealthPlanIds.tv_my_plan_deposit);
            TextView doPlan30Year = (TextView)findViewById(WealthPlanIds.tv_do_plan_30year_gain);
            TextView tvFundLink = (TextView) findViewById(WealthPlanIds.tv_what_is_fund);
            //是否支持webview
            Intent webviewIntent = new Intent(getPackageName() + ".action.WEBVIEW");
            webviewIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // The link is hidden when no activity answers the app's own WEBVIEW action with the
            // default category. Its click listener is still attached further down.
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(webviewIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null) {
                tvFundLink.setVisibility(View.GONE);
            }

            ViewUtils2.styleHighlights(belongTo, (TextView)findViewById(WealthPlanIds.iv_cash_title_1), (TextView)findViewById(WealthPlanIds.iv_fund_title_1),
                    (TextView)findViewById(WealthPlanIds.iv_cash_title_2), (TextView)findViewById(WealthPlanIds.iv_fund_title_2));
            ViewUtils2.styleLink(tvFundLink);


            View cast1 = findViewById(WealthPlanIds.rl_cash_1);
            if (amount <= 0) {
                cast1.setVisibility(View.GONE);
            } else {
                cast1.setVisibility(View.VISIBLE);
                myPlanDeposit.setText(getString(R.string.wp_deposit, formatMoney(amount, true)));
            }
            View cast2 = findViewById(WealthPlanIds.rl_cash_2);
            if (monthlyAmount <= 0) {
                cast2.setVisibility(View.GONE);
            } else {
                cast2.setVisibility(View.VISIBLE);
                myPlanCash.setText(getString(R.string.wp_monthly_cast, formatMoney(monthlyAmount, true)));
            }
            doPlan30Year.setText(getString(R.string.wp_fund_gain_present, formatAmount(gain4Percent)));
            tvFundLink.setOnClickListener(new FundClickListener(this));
        }
    }

    private void renderOtherPlan(double gain8Percent, double gain4Percent, long monthlyAmount, IdentityLevel identity) {
        LinearLayout llOtherPlan = (LinearLayout) findViewById(WealthPlanIds.ll_other_plan);
        // This section is shown only for the Tyrant identity with a positive monthly surplus, and
        // it sets the 0.04 projection beside the 0.08 one.
        if (identity != IdentityLevel.Tyrant || monthlyAmount <= 0) {
            llOtherPlan.setVisibility(View.GONE);
        } else {
            llOtherPlan.setVisibility(View.VISIBLE);
            TextView tryOthers = (TextView)findViewById(WealthPlanIds.tv_try_other);
            TextView monthlyCast1 = (TextView)findViewById(WealthPlanIds.tv_monthly_m_fund);
            TextView monthlyCast2 = (TextView)findViewById(WealthPlanIds.tv_monthly_m_other);
            TextView tvFundGain2 = (TextView)findViewById(WealthPlanIds.tv_fund_gain_2);
            TextView gainOnOthers = (TextView)findViewById(WealthPlanIds.tv_other_gain_2);
            ViewUtils2.styleHighlights(tryOthers, tvFundGain2, gainOnOthers);

            String monthyCast = formatMoney(monthlyAmount, true);
            monthlyCast1.setText(getString(R.string.wp_monthly_cast, monthyCast));
            monthlyCast2.setText(getString(R.string.wp_monthly_cast, monthyCast));
            tvFundGain2.setText(formatAmount(gain4Percent));
            gainOnOthers.setText(formatAmount(gain8Percent));
        }
    }

    private void setBuyFundButton() {
        // With platform 20 the buy button is hidden and gets no listener; any other value,
        // including the default -1, attaches BuyFundClickListener.
        if( platform == 20 ){
            findViewById(WealthPlanIds.b_go_buy_fund).setVisibility(View.GONE);
            return;
        }
        View btnbuyfund=findViewById(WealthPlanIds.b_go_buy_fund);
        btnbuyfund.setOnClickListener(new BuyFundClickListener(this));
    }

    private String formatAmount(double x) {
        // The cast truncates the fraction before formatting, so 123456.9 becomes 123456.
        return formatCompact((long) x);
    }

    private String formatCompact(long amount) {
        String amountStr;
        // Above 10000 the amount is rounded half up to whole ten-thousands: 125000 has remainder
        // 5000, so it shows 12 + 1 = 13 with the ten-thousand unit. Exactly 10000 stays in the
        // plain unit.
        if (amount > 10000L) {
            long b = (amount % 10000L);
            b = (amount / 10000L) + ((b < 5000L) ? 0 : 1);
            amountStr = b + tenThousandUnit;
        } else {
            amountStr = amount + rmbUnit;
        }

        return amountStr;
    }

    @Override
    protected void bindActionView(View actionView) {
        // Makes the title bar's action button visible and attaches ShareClickListener; the base
        // class passes null when the layout has no such button.
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(new ShareClickListener(this));
        }
    }

    private String formatMoney(long amount, boolean unitRMB) {
        // The sign is removed first so both branches work on the magnitude, and a minus is put
        // back in front for negative amounts.
        boolean positive = amount >= 0;
        amount = Math.abs(amount);
        //六位数及以上
        boolean bigAmount = amount / 100000L != 0L;
        String amountStr = "";

        if (positive) {
            if (!bigAmount) {
                // unitRMB affects only amounts below 100000; larger amounts always carry the
                // ten-thousand unit.
                amountStr = unitRMB ? (amount + rmbUnit) : ("" + amount);
            } else {
                // Rounding uses the thousands digit: 156000 leaves 6000 below the ten-thousands,
                // digit 6, so it shows 15 + 1 = 16, while 154000 shows 15.
                long nWan = amount % 10000 / 1000;
                // The additions run left to right, so the two numbers are summed as a long before
                // the unit string is appended.
                amountStr = (amount / 10000) + ((nWan < 5) ? 0 : 1) + tenThousandUnit;
            }
        } else {
            if (!bigAmount) {
                amountStr = unitRMB ? ("-" + amount + rmbUnit) : ("-" + amount);
            } else {
                long nWan = amount % 10000 / 1000;
                // The parentheses make the rounded count a number before it is joined to the minus
                // sign.
                amountStr = "-" + ((amount / 10000) + ((nWan < 5) ? 0 : 1)) + tenThousandUnit;
            }
        }

        return amountStr;
    }


    private void captureAndShare() {
        try {


            // When storage is not mounted nothing is captured or launched; for known states
            // checkStorageState also shows a toast.
            if (checkStorageState()) {
                View sharetitle = findViewById(WealthPlanIds.include_title_bar);
                View sharecontent = findViewById(WealthPlanIds.ll_share_area);
                // The combined bitmap takes the title bar's width and stacks the share area below
                // it; RGB_565 keeps no alpha channel.
                Bitmap evidenceBmp = Bitmap.createBitmap(sharetitle.getWidth(), sharetitle.getHeight() + sharecontent.getHeight(), Bitmap.Config.RGB_565);
                Bitmap shareBmp = Bitmap.createBitmap(sharecontent.getWidth(), sharecontent.getHeight(), Bitmap.Config.RGB_565);
                sharecontent.draw(new Canvas(shareBmp));
                Canvas canvas = new Canvas(evidenceBmp);
                sharetitle.draw(canvas);
                // The share area is drawn into its own bitmap first and then copied in at a y
                // offset equal to the title bar height.
                canvas.drawBitmap(shareBmp, 0, sharetitle.getHeight(), new Paint());
                saveBitmap(evidenceBmp, this, "tmp.jpg");
                // Both bitmaps are recycled once the file is written; ChooseShareActivity receives
                // the file path, not the bitmap.
                if (evidenceBmp != null && !evidenceBmp.isRecycled()) {
                    evidenceBmp.recycle();
                }

                if (shareBmp != null && !shareBmp.isRecycled()) {
                    shareBmp.recycle();
                }

                ShareData shareData = new ShareData();
                shareData.setUrl(getString(R.string.wp_shareUrl));
                shareData.setContent(getString(R.string.wp_share_plan_text));
                // This path must match the file name passed to saveBitmap above, and each share
                // overwrites the same tmp.jpg.
                shareData.setLocalImagePath(shareDir + "/tmp.jpg");
                shareData.setTitle(getString(R.string.wp_share_plan_text));

                Intent intent = new Intent(this, ChooseShareActivity.class);
                intent.putExtra("shareData", shareData);
                startActivity(intent);
                return;
            }

        } catch (Exception e) {
            // Any exception during capture, save or launch is only logged, and the user stays on
            // this screen.
            e.printStackTrace();
        }
    }



    private boolean saveBitmap(Bitmap bmp, Context curContext, String fileName) {
        if (bmp == null || curContext == null) {
            // Null inputs are rejected with an unchecked exception rather than a false result.
            throw new RuntimeException("Helper.saveBitmap met null point");
        }
        FileOutputStream stream = null;
        try {
            if (checkStorageState()) {
                File file = getShareFile(fileName);
                stream = new FileOutputStream(file);
                // The bitmap is written as a JPEG at quality 60 into the file that getShareFile
                // returns under shareDir.
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            // The method returns false when the output file cannot be opened for writing.
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private boolean isStorageMounted() {
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

    private boolean ensureShareDir() {
        return ensureDirectory(shareDir);
    }

    private boolean checkStorageState() {
        String statusStr = Environment.getExternalStorageState();
        if (!statusStr.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            // The two arrays are parallel: a state's index in the first array selects its message
            // resource in the second.
            String aStatusArr[] = {Environment.MEDIA_SHARED, Environment.MEDIA_UNMOUNTED,
                    Environment.MEDIA_UNMOUNTABLE, Environment.MEDIA_BAD_REMOVAL, Environment.MEDIA_REMOVED,
                    Environment.MEDIA_NOFS, Environment.MEDIA_CHECKING, Environment.MEDIA_MOUNTED_READ_ONLY};
            int aStatusTipIds[] = {StringResources.Alert_MEDIA_SHARED, StringResources.Alert_MEDIA_UNMOUNTED, StringResources.Alert_MEDIA_UNMOUNTABLE, StringResources.Alert_MEDIA_BAD_REMOVAL,
             StringResources.Alert_MEDIA_REMOVED,StringResources.Alert_MEDIA_NOFS,StringResources.Alert_MEDIA_CHECKING, StringResources.Alert_MEDIA_MOUNTED_READ_ONLY};

            for (int nCount = 0; nCount < aStatusArr.length; ++nCount) {
                if (statusStr.equalsIgnoreCase(aStatusArr[nCount])) {
                    int nTipIdx = aStatusTipIds[nCount];
                    // The toast is posted through runOnUiThread, so this check can also be called
                    // from a non-UI thread.
                    runOnUiThread(new MediaStateToast(WealthPlan.this, nTipIdx));

                    return false;
                }
            }
            // Any other unmounted state also returns false, but without a toast.
            return false;
        }
        return true;
    }

    private boolean ensureDirectory(String path) {
        boolean bFlag;
        if (!isStorageMounted()) {
            bFlag = false;
        } else {
            java.io.File file = new File(path);
            // mkdirs also creates missing parent directories; the returned flag reflects only the
            // mount state.
            if (!file.exists()) {
                file.mkdirs();
            }
            bFlag = true;
        }
        return bFlag;
    }

    private File getShareFile(String strFileName) {
        File file = null;
        if (ensureShareDir()) {
            String strPath = shareDir;
            strPath = strPath + "/";
            strPath = strPath + strFileName;
            file = new File(strPath);
            // An existing file is reused as is. The method returns null when the directory step
            // fails or the file cannot be created.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    file = null;
                }
            }
        }
        return file;
    }

}
