/*
 * Receives the slot for the next photo and starts that download in the service. On failure it
 * posts DOWNLOAD_FAILE on the event bus and stops the service.
 */
package unnamed;

import android.content.Intent;

import com.jalvotra.miaodai.app.service.DownloadPicService;
import com.jalvotra.miaodai.vo.PhotoState;

/**
 * The slot (order) of the photo to download next; the photo is then downloaded into that slot.
 */
public class TokenDownloadCallback extends PhotoInfoCallback {
    final DownloadPicService service;
    final Intent intent;

    public TokenDownloadCallback(DownloadPicService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void onResult(boolean success, Integer order, String message) {
        // A success with a null order still takes the failure path.
        if (success && order != null) {
            service.downloadPhoto(intent, order);
        } else {
            AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.DOWNLOAD_FAILE));
            service.stopSelf();
        }
    }
}
