/* Stand-in for the fund-trading SDK (no registry serves it): the trades it offers. */
package com.shumi.sdk;

public enum ShumiSdkFundTradingFunction {
    Purchase, QuickRedeem, NormalRedeem
}
