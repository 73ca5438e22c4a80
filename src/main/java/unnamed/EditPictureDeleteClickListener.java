/*
 * Confirmation handler for BBSEditPictureActivity: only the positive button calls discardChanges,
 * and every other button leaves the activity unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalvotra.caimibbssdk.BBSEditPictureActivity;

public class EditPictureDeleteClickListener implements DialogInterface.OnClickListener {
    final BBSEditPictureActivity activity;

    public EditPictureDeleteClickListener(BBSEditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                BBSEditPictureActivity.discardChanges(activity);
                break;
        }
    }
}
