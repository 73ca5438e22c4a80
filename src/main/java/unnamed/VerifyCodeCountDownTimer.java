/*
 * Countdown that shows the seconds left on the verify screen's retry button and, when time runs
 * out, re-enables it with its retry label.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lanrovan.android.loginregistersdk.activity.LrVerifyPhoneActivity;

public class VerifyCodeCountDownTimer extends CountDownTimer
{
    final LrVerifyPhoneActivity activity;

    public VerifyCodeCountDownTimer(LrVerifyPhoneActivity lrVerifyPhoneActivity, long paramLong1, long paramLong2)
    {
        // Total time and tick interval, both in milliseconds.
        super(paramLong1, paramLong2);
        activity = lrVerifyPhoneActivity;
    }

    public void onFinish()
    {
        LrVerifyPhoneActivity.getRetryButton(activity).setEnabled(true);
        LrVerifyPhoneActivity.getRetryButton(activity).setText(StringResources.lr_retry_str);
    }

    public void onTick(long paramLong)
    {
        // Integer division drops the fraction, e.g. 59,500 ms left shows 59.
        LrVerifyPhoneActivity.getRetryButton(activity).setText(String.format(activity.getString(StringResources.lr_retry), String.valueOf(paramLong / 1000L)));
    }
}
