/* Stand-in for the fund-trading SDK (no registry serves it): packs a trade into a fragment's arguments. */
package com.shumi.sdk.business;

import android.os.Bundle;

import com.shumi.sdk.ShumiSdkFundTradingFunction;

import java.io.Serializable;

public class ShumiSdkFundTradingHelper {

    public static final String KEY_FUNCTION = "shumi_function";
    public static final String KEY_PARAM = "shumi_param";

    public static void setupTradingBundle(Bundle bundle, ShumiSdkFundTradingFunction function, Serializable param) {
        bundle.putSerializable(KEY_FUNCTION, function);
        bundle.putSerializable(KEY_PARAM, param);
    }
}
