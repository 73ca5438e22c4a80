/*
 * Supplies the images of BBSEditPictureActivity by position. The count is the number of image
 * states, not attachments. Each image is found by matching the path of that position's state
 * against the activity's attachments.
 */
package unnamed;

import android.graphics.Bitmap;

import com.jalvotra.caimibbssdk.BBSEditPictureActivity;
import com.jalvotra.caimibbssdk.data.BBSAttachment;

public class EditPictureImageSource implements ImageProvider {
    final BBSEditPictureActivity activity;

    public EditPictureImageSource(BBSEditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getImage(int position) {
        Bitmap bitmap = null;
        for (BBSAttachment attachment : BBSEditPictureActivity.getAttachments(activity)) {
            // The first attachment with an equal path wins; a position outside the image-state
            // list throws from get.
            if (BBSEditPictureActivity.getImgStates(activity).get(position).path.equals(attachment.getPath())) {
                bitmap = attachment.getBitmap();
                break;
            }
        }
        // No match, a null bitmap and a bitmap of zero height all fall back to the bbs_empty_pic
        // placeholder.
        if (bitmap != null && bitmap.getHeight() > 0) {
            return bitmap;
        }
        return BbsNavigator.loadBitmap(BbsDrawableIds.bbs_empty_pic);
    }

    @Override
    public int getCount() {
        return BBSEditPictureActivity.getImgStates(activity).size();
    }
}
