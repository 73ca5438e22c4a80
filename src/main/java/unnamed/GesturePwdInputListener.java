/*
 * Checks each gesture drawn in a LocalPwdVerifyDialog against its saved password and writes
 * directly into that dialog's fields. A pattern under four points is rejected with a toast. A
 * match sets result to 1, removes keys 10 and 11 and dismisses. A mismatch raises failCount, shows
 * the tries left and stores the count under key 10.
 */
package unnamed;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;

class GesturePwdInputListener implements PwdInputListener
{
	final LocalPwdVerifyDialog owner;

	GesturePwdInputListener(LocalPwdVerifyDialog verify)
	{
		owner = verify;
	}

	@Override
	public void onGesturesPwdChanged(GesturesPwdView view, String password)
	{
		owner.lastInput = password;
		// Short or null patterns do not count as failures.
		if (owner.lastInput == null || owner.lastInput.length() < 4)
		{
			view.reset();
			String shortError = owner.getContext().getResources()
					.getString(R.string.local_pwd_tip_1);
			owner.host.showToast(shortError);
		}
		else if (owner.lastInput.equals(owner.savedPwd))
		{
			// Result 1 makes the dialog report success on dismiss.
			owner.result = 1;
			owner.host
					.getSettingsStore()
					.remove(10);
			owner.host.getSettingsStore()
					.remove(11);
			owner.dismiss();
			return;
		}
		else
		{
			// Example: the first miss gives failCount 1, so the prompt shows 4. The count is saved
			// under key 10 so it survives the next show.
			owner.failCount++;
			view.reset();
			ViewVisibilityUtils.show(owner.forgetView);
			owner.tipText = owner
					.getContext()
					.getResources()
					.getString(R.string.local_pwd_tip_4,
							5 - owner.failCount);
			owner.promptView.setText(owner.tipText);
			owner.promptView.setTextColor(AppContext.getApplication().getResources()
					.getColor(R.color.dig_tip_yellow));
			owner.promptView.setTextSize(23);
			owner.host
					.getSettingsStore()
					.putInt(10,
							owner.failCount);
		}
		// Reached only for short or wrong input, because a match returns early.
		owner.checkFailLimit();
	}
}
