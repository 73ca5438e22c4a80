/*
 * Handles the picture-source dialog of BBSEditPictureActivity: choice 0 opens the camera with
 * request code 103, any other choice opens the gallery with request code 104, and the dialog is
 * then dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalvotra.caimibbssdk.BBSEditPictureActivity;

import java.io.File;

public class EditPictureCameraClickListener implements DialogInterface.OnClickListener {
    final BBSEditPictureActivity activity;

    public EditPictureCameraClickListener(BBSEditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // With no usable SD card the method returns before dismiss, so the dialog stays open.
            if (!BbsNavigator.checkSdCard(activity.getApplicationContext())) {
                return;
            }
            // Before the camera starts, the activity stores the selected gallery index, the
            // current picture count and a new timestamped file name. The photo file is then built
            // from that stored name.
            BBSEditPictureActivity.setPosition(activity, BBSEditPictureActivity.getGallery(activity).getSelectIndex());
            BBSEditPictureActivity.setFileCount(activity, BBSEditPictureActivity.getPictureManager(activity).getCount());
            BBSEditPictureActivity.setFileName(activity, BbsNavigator.getTimestampFileName());
            File file = BbsNavigator.getPhotoFile(activity, BBSEditPictureActivity.getFileName(activity));
            BbsNavigator.openCamera(activity, file, BbsNavigator.REQUEST_CODE_103);
        } else {
            BbsNavigator.openGallery(activity, BbsNavigator.REQUEST_CODE_104);
        }
        dialog.dismiss();
    }
}
