/*
 * Handles clicks on the action bar's back view. It hides the soft keyboard for the helper's
 * activity, then calls that activity's onBackPressed.
 */
package unnamed;

import android.view.View;

class BackClickListener implements View.OnClickListener {
        final ActionBarHelper2 helper;

        BackClickListener(ActionBarHelper2 helper) {
            this.helper = helper;
        }

        @Override
        public void onClick(View v) {
            KeyboardUtils.hideSoftKeyboard(helper.activity);
            helper.activity.onBackPressed();
        }
    }
