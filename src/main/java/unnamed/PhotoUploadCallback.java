/*
 * Handles the server's reply when ValidationFragment cancels a photo. The host listener is told
 * first. A successful cancel, or a failed one for a photo with no token, removes the slot locally,
 * reports the deletion and refreshes the grid and submit button.
 */
package unnamed;

import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

class PhotoUploadCallback extends BaseResponseCallback {

    final ValidationFragment outer;
    final int position;
    final DBeanPhotoInfo photo;

    PhotoUploadCallback(ValidationFragment outer, int position, DBeanPhotoInfo photo) {
        this.outer = outer;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public void onResult(boolean stat, String errPrompt) {
        if (outer.listener != null) {
            outer.listener.onSaveRequested();
        }
        if (stat) {
            // 删除图片
            outer.photoManager.removePhoto(position);
            if (outer.listener != null) {
                outer.listener.onItemDeleted(position);
            }
            outer.updateConfirmButton();
        }
        else {
            // 图片没有token时同样在本地删除
            if (StringUtils.isEmpty(photo.getToken())) {
                outer.photoManager.removePhoto(position);
                if (outer.listener != null) {
                    outer.listener.onItemDeleted(position);
                }
                outer.updateConfirmButton();
            }
            else {
                // A failed cancel of a photo that has a token keeps the photo and only shows the
                // server's message.
                AppContext.showToast(errPrompt);
            }
        }
    }
}
