/*
 * Pairs an AdDialogActivity with the boolean passed in as isForMove, kept as enabled, in an
 * ActionListener.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;

public class AdDialogCallback implements ActionListener {

	public AdDialogCallback(AdDialogActivity activity, boolean isForMove){
		this.activity = activity;
		this.enabled = isForMove;
	}

	final AdDialogActivity activity;

	final boolean enabled;
}
