/*
 * Reports the outcome of a file download through Volley's listener interfaces. onResponse and
 * onErrorResponse lead to onDownloaded or onFailed, which record the file, a downloaded flag and
 * an error message. notifyResult then hands that state to onComplete. The ResultCallback4 methods
 * are empty, so results arrive only through the Volley listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvotra.miaodai.R;
import com.lanrovan.lib.volleytools.toolbox.ProgressListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <br/>类描述:下载文件的回调。
 */
public abstract class FileDownloadCallback implements ResultCallback4,
        Response.ErrorListener,
        Response.Listener,
        ProgressListener {

    private File file;
    private String errorMessage;
    private boolean success;
    private boolean downloaded;
    /**
     * Once notifyResult has set this, later notifyResult calls do nothing, which keeps onComplete
     * from repeating.
     */
    private AtomicBoolean notified = new AtomicBoolean(false);

    public FileDownloadCallback(File file) {
        this.file = file;
    }

    @Override
    public Object parse(byte[] data) {
        return null;
    }

    @Override
    public void onFailure(String msg, Throwable cause) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public final void finish() {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // onFailed already notifies, so the notifyResult after it finds the flag set and does
        // nothing.
        onFailed(error.getCause(), file);
        notifyResult();
    }

    public final void onFailed(Throwable error, File file) {
        this.downloaded = false;
        this.file = file;
        if (ActivityUtils.isNetworkTimeout(error))
            this.errorMessage = AppContext.getContext().getString(R.string.networkTimeout);
        else {
            // The message is the operation-error prefix followed by the error's own message. It
            // uses the unknown-error string instead when the error is null or its message is
            // empty; for example, an error with message "refused" gives the prefix plus "refused".
            this.errorMessage = AppContext.getContext().getString(
                    R.string.txtExceptionOper)
                    + ((error == null) ? AppContext.getContext().getString(
                    R.string.errUnknown)
                    : (StringUtils.isEmpty(error.getMessage())) ? AppContext
                    .getContext().getString(R.string.errUnknown)
                    : error.getMessage());
        }
        notifyResult();
    }

    public final void onDownloaded(File file) {
        this.downloaded = true;
        this.file = file;
        notifyResult();
    }

    // 只通知一次结果
    private final void notifyResult() {
        if(!notified.get()) {
            notified.set(true);
            onComplete(success, downloaded, errorMessage, file);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Keeps the file given to the constructor; the response object itself is not read.
        onDownloaded(file);
        notifyResult();
    }

    public String getFilePath() {
        if (this.file == null)
            return null;
        return this.file.getAbsolutePath();
    }

    @Override
    public void onProgress(Request request, long transferredSize, long totalSize) {

    }

    /**
     * 描述:请求完成
     */
    public abstract void onComplete(boolean success, boolean downloaded, String errorMessage, File file);
}
