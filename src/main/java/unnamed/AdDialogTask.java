package unnamed;

import android.app.Activity;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;

public class AdDialogTask extends ImageTask {

	/**
	 * activity2 goes to ImageTask; the AdDialogActivity is kept separately in activity.
	 */
	public AdDialogTask(AdDialogActivity activity, Activity activity2, String currentImageUrl, Class targetClass) {
		super(activity2, currentImageUrl, targetClass);
		this.activity = activity;
	}

	final AdDialogActivity activity;
}
