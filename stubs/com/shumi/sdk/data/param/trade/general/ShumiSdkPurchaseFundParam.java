/* Stand-in for the fund-trading SDK (no registry serves it): the fund a purchase is for. */
package com.shumi.sdk.data.param.trade.general;

import java.io.Serializable;

public class ShumiSdkPurchaseFundParam implements Serializable {
    public String fundCode;
    public String fundName;
    public int fundType;
    public String shareType;
    public int riskLevel;
    public int fundState;

    public void setParam(String fundCode, String fundName, int fundType, String shareType, int riskLevel, int fundState) {
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.fundType = fundType;
        this.shareType = shareType;
        this.riskLevel = riskLevel;
        this.fundState = fundState;
    }
}
