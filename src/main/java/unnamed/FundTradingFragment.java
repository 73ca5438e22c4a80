package unnamed;

import com.shumi.sdk.fragment.ShumiSdkFundTradingFragment;

/**
 * The app's fund trading screen: the fund-trading SDK's own.
 */
public class FundTradingFragment extends ShumiSdkFundTradingFragment {
}
