/*
 * Opens the account-activation web page. prepareUrl joins the SDK base URL with a fixed path whose
 * query is extended by two parameters, each built by appendParam.
 */
package com.jalvotra.financessdk.app.activity;

import unnamed.FinanceSdk;
import unnamed.StringUtils;

public class ActivationAccountActivity extends WebBaseActivity {
    @Override
    protected String prepareUrl() {
        return FinanceSdk.getBaseUrl() + buildUrl();
    }

    private String buildUrl() {
        return "/m/wacpay/account/index.htm?needlogin&need_login=1"
                + appendParam("back_url", "example-app://close")
                + appendParam("return_url", "example-app://close");
    }

    /**
     * Returns "" when the key or value is null or empty. Otherwise it returns "&key=value" using
     * value.toString() unchanged, so key "a" with value 5 yields "&a=5".
     */
    private static String appendParam(String key, Object value) {
        if (value == null || key == null) {
            return "";
        }
        String encoded = value.toString();
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(encoded)) {
            return "";
        }
        return "&" + key + "=" + encoded;
    }
}
