/*
 * Routes a dialog choice to AdDialogActivity: index 0 calls onFirstOptionClick and any other index
 * calls onOtherOptionClick, and the dialog is dismissed either way.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalvotra.financessdk.app.activity.AdDialogActivity;

public class AdDialogClickListener implements DialogInterface.OnClickListener {

	public AdDialogClickListener(AdDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0){
			AdDialogActivity.onFirstOptionClick(activity);
		}else{
			AdDialogActivity.onOtherOptionClick(activity);
		}
		dialog.dismiss();
	}

	final AdDialogActivity activity;
}
