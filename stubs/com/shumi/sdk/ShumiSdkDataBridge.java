/* Stand-in for the fund-trading SDK (no registry serves it): what the host hands it about the user. */
package com.shumi.sdk;

public interface ShumiSdkDataBridge {

    String getAccessToken();

    String getAccessTokenSecret();

    String getSourceAccount();
}
