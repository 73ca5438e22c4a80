/*
 * Mirrors an upload's progress into the photo table for both the photo and its thumbnail, found by
 * path through PhotoInfoManager. A PhotoStateEvent is posted only when the upload ends; the start
 * just marks the rows UPLOADING.
 */
package unnamed;

import com.jalvotra.miaodai.app.service.UploadPicService;
import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.io.File;

/**
 * Keeps the photo table in step with an upload of UploadPicService: the photo and its thumbnail are
 * UPLOADING, then SUCCESSS with the photo's token, or FAILE; each end is posted as a PhotoStateEvent.
 */
public class PicUploadCallback {
    final UploadPicService service;
    final int pos;

    public PicUploadCallback(UploadPicService service, int pos) {
        this.service = service;
        this.pos = pos;
    }

    public void onUploadStart(File file) {
        setState(file, PhotoState.UPLOADING, null);
    }

    public void onUploadFinished(File file, boolean success, String token, String message) {
        PhotoState state = success ? PhotoState.SUCCESSS : PhotoState.FAILE;
        setState(file, state, token);
        AppContext.getEventBus().post(new PhotoStateEvent(state));
    }

    private void setState(File file, PhotoState state, String token) {
        String path = file.getAbsolutePath();
        // The service derives the thumbnail path from the same file, so both rows move together; a
        // missing row is skipped.
        for (String p : new String[]{path, UploadPicService.getThumbnailPath(service, path)}) {
            DBeanPhotoInfo info = PhotoInfoManager.getInstance().findByPath(p);
            if (info != null) {
                info.setStatus(state);
                // A failed upload passes no token, so a token saved earlier stays on the row.
                if (token != null) {
                    info.setToken(token);
                }
                PhotoInfoManager.getInstance().update(info);
            }
        }
    }
}
