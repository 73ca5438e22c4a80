/*
 * Runs UploadPicService work on the looper given at construction: the obj of each message is
 * handed to service.handleIntent.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvotra.miaodai.app.service.UploadPicService;

/**
 * Hands each start intent of UploadPicService to the service on its looper.
 */
public class UploadPicHandler extends Handler {
    final UploadPicService service;

    public UploadPicHandler(UploadPicService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message is handled the same way whatever its what; obj must be an Intent or the
        // cast throws.
        service.handleIntent((Intent) msg.obj);
    }
}
