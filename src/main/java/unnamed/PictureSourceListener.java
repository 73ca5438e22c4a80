/*
 * Routes the choice from the picture source list to the activity's gallery or camera flow.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

/**
 * The picture source chosen for a "takephoto" link: row 0 the gallery, row 1 the camera.
 */
public class PictureSourceListener implements DialogInterface.OnClickListener {

    private final WebBaseActivity activity;

    public PictureSourceListener(WebBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index, such as a negative button constant, does nothing.
        if (which == 0) {
            activity.gotoGallery();
        } else if (which == 1) {
            activity.gotoTakePicture();
        }
    }
}
