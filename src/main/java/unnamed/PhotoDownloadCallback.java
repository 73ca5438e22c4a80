/*
 * Runs after DownloadPicService fetches one photo. It writes a thumbnail, records both files in
 * the photo table at the grid position and advances the service's counters. It then either queues
 * the same intent again on the download handler for the next token or stops the service. The
 * service's token list works as the queue and is consumed from its end. Any failure posts
 * DOWNLOAD_FAILE and stops the whole service.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;

import com.jalvotra.miaodai.app.service.DownloadPicService;
import com.jalvotra.miaodai.vo.PhotoState;

import java.io.File;
import java.util.List;

/**
 * One downloaded photo: makes its thumbnail, stores both in the photo table at pos, drops its token
 * and goes on with the next token, or stops the service after the last.
 */
public class PhotoDownloadCallback extends FileDownloadCallback {
    final DownloadPicService service;
    final File thumbFile;
    final int pos;
    final String type;
    final String token;
    final Intent intent;

    public PhotoDownloadCallback(DownloadPicService service, File file, File thumbFile, int pos, String type,
                                 String token, Intent intent) {
        super(file);
        this.service = service;
        this.thumbFile = thumbFile;
        this.pos = pos;
        this.type = type;
        this.token = token;
        this.intent = intent;
    }

    @Override
    public void onComplete(boolean success, boolean downloaded, String errorMessage, File file) {
        // Decides on downloaded alone and never reads the success flag; a failed thumbnail
        // compression is treated like a failed download.
        if (!downloaded || !BitmapLoader.compressToFile(BitmapLoader.load(file.getAbsolutePath()),
                thumbFile.getAbsolutePath(), BitmapCacheConfig.screenDensity * 1024)) {
            AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.DOWNLOAD_FAILE));
            service.stopSelf();
            return;
        }
        DownloadPicService.callSavePhotoInfo(service, pos, type, token, file.getAbsolutePath(), file.getName(), false);
        DownloadPicService.callSavePhotoInfo(service, pos, type, token, thumbFile.getAbsolutePath(), thumbFile.getName(), true);
        DownloadPicService.incrementDownloadedCount(service);
        DownloadPicService.incrementPosition(service);

        List tokens = DownloadPicService.getTokens(service);
        // Expects at least one token, the one just handled; removing from an empty list would
        // throw.
        tokens.remove(tokens.size() - 1);
        if (tokens.isEmpty()) {
            service.stopSelf();
        } else {
            // Resending the original intent lets the handler start the next download from the
            // shortened token list.
            Message msg = DownloadPicService.getDownloadHandler(service).obtainMessage();
            msg.obj = intent;
            DownloadPicService.getDownloadHandler(service).sendMessage(msg);
        }
    }
}
