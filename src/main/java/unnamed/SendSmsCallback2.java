/*
 * Handles the result of sending the SMS verification code. A TRUE result toasts the formatted
 * phone number. A false or null result, or a failure, cancels the countdown and runs its onFinish
 * at once.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.PersonInfoAuthActivity;

/**
 * The SMS code request of the real-name screen: tells where the code went, or stops the countdown
 * when it was not sent.
 */
public class SendSmsCallback2 extends ResultCallback2<Boolean> {

    private final PersonInfoAuthActivity activity;
    private final String phone;

    public SendSmsCallback2(PersonInfoAuthActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onLoadSuccess(Boolean sent) {
        // A finishing activity gets neither a toast nor a countdown change.
        if (activity.isFinishing()) {
            return;
        }
        if (Boolean.TRUE.equals(sent)) {
            FinanceSdk.getReportService().showToast(activity.getString(ResourceIds.fin_sdk_promptSendSms, AppInfo.formatPhone(phone)));
        } else {
            // onFinish is called right after cancel so the countdown takes its finished state now,
            // instead of when its time would have run out.
            PersonInfoAuthActivity.getVerifyCountdown(activity).cancel();
            PersonInfoAuthActivity.getVerifyCountdown(activity).onFinish();
            FinanceSdk.getReportService().showToast(activity.getString(ResourceIds.fin_sdk_txtGetVerifyError));
        }
    }

    @Override
    public void onFailure(com.lanrovan.idl.service.ResultError error, Throwable throwable) {
        // The parent's failure handling runs first, even for a finishing activity. Only the
        // countdown reset is skipped in that case.
        super.onFailure(error, throwable);
        if (!activity.isFinishing()) {
            PersonInfoAuthActivity.getVerifyCountdown(activity).cancel();
            PersonInfoAuthActivity.getVerifyCountdown(activity).onFinish();
        }
    }
}
