/*
 * Download callback for the file handed to the superclass. Whatever the outcome, completion only
 * hides the activity's progress indicator; isNew, success and url are not read.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

import java.io.File;

public class BindTbUploadCallback extends FileDownloadCallback {

    final BindTbActivity activity;

    public BindTbUploadCallback(BindTbActivity activity, File file) {
        super(file);
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean isNew, boolean success, String url, File file) {
        BindTbActivity.hideProgress(activity);
    }

}
