package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvotra.miaodai.app.service.DownloadPicService;

/**
 * Hands each start intent of DownloadPicService to the service on its looper.
 */
public class DownloadPicHandler extends Handler {
    final DownloadPicService service;

    public DownloadPicHandler(DownloadPicService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.handleIntent((Intent) msg.obj);
    }
}
