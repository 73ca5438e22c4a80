/*
 * Reacts to an attempt to send an SMS verification code for AccBindPhoneActivity. On true, the
 * countdown timer starts and a toast shows the formatted phone number. On false, the timer is
 * stopped and its finish steps run immediately, followed by an error toast.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.AccBindPhoneActivity;

public class SendSmsCallback extends ResultCallback2<Boolean> {
    public SendSmsCallback(AccBindPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onLoadSuccess(Boolean aBoolean) {
        if (!activity.isFinishing()) {
            if (aBoolean)
            {
                AccBindPhoneActivity.getCountDownTimer(activity).start();
                FinanceSdk.getReportService().showToast(activity.getString(ResourceIds.fin_sdk_promptSendSms, AppInfo.formatPhone(phone)));
            }
            else
            {
                AccBindPhoneActivity.getCountDownTimer(activity).cancel();
                // onFinish is called right after cancel so that the timer's end-of-countdown steps
                // run now instead of when it would have expired.
                AccBindPhoneActivity.getCountDownTimer(activity).onFinish();
                FinanceSdk.getReportService().showToast(activity.getResources().getString(ResourceIds.fin_sdk_txtGetVerifyError));
            }
        }
    }

    final AccBindPhoneActivity activity;
    final String phone;
}
