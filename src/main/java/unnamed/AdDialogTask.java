package unnamed;

import android.app.Activity;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;

public class AdDialogTask extends FinanceWebChromeClient {

	/**
	 * activity2 goes to FinanceWebChromeClient; the AdDialogActivity is kept separately in activity.
	 */
	public AdDialogTask(AdDialogActivity activity, Activity activity2, String jsInterfaceName, Class jsInterfaceClass) {
		super(activity2, jsInterfaceName, jsInterfaceClass);
		this.activity = activity;
	}

	final AdDialogActivity activity;
}
