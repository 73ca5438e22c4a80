/*
 * Handles the picture source dialog: choice 0 starts the camera on the web fragment, any other
 * choice opens the gallery, and the dialog is then dismissed.
 */
package unnamed;

import android.content.DialogInterface;

class CameraChoiceListener implements  DialogInterface.OnClickListener{
    final WebClient2 owner;

    CameraChoiceListener(WebClient2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            owner.owner.takePhoto();
        } else {
            owner.owner.pickImage();
        }
        dialog.dismiss();
    }
}
