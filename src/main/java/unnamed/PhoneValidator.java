/*
 * Accepts a phone number when it is non-empty and exactly 11 characters long; otherwise it shows a
 * toast and returns false. The characters themselves are not checked.
 */
package unnamed;

import android.text.TextUtils;

public class PhoneValidator {
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            FinanceSdk.getReportService().showToast(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_emptyPhone));
            return false;
        }

        if (phone.length() != 11) {
            FinanceSdk.getReportService().showToast(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_invalidPhone));
            return false;
        }

        return true;
    }
}
