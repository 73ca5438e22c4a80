/*
 * Runnable that uploads the activity's photo. Without a network it sends only message 4. Otherwise
 * it sends 0, compresses the photo file in place, and hands the file, upload URL and token to the
 * account service, whose PhotoUploadCallback2 sends the later messages. Any Exception or Error
 * along the way is printed and turned into messages 1 and 3, the same pair the callback sends on
 * failure.
 */
package unnamed;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

import java.io.File;

public class PhotoUploadTask2 implements Runnable {
    final WebBaseActivity activity;
    private UploadParams4 params;


    @Override
    public void run() {
        if (!NetworkUtils.isNetworkAvailable()) {
            this.activity.mHandler.sendEmptyMessage(4);
        } else {
            try {
                this.activity.mHandler.sendEmptyMessage(0);
                // Resolves the file from the activity's mFileName and stores it back on the
                // activity.
                this.activity.mFilePhoto = AppInfo.getPhotoFile(this.activity.mFileName);
                BitmapLoader.prepareFile(this.activity.mFilePhoto.getAbsolutePath());
                // The size limit from the parameters times 1024; the default of 200 gives 204800.
                int size = this.params.getSize() * 1024;
                String absolutePath = this.activity.mFilePhoto.getAbsolutePath();
                // Reads from and writes to the same path, so the compressed image replaces the
                // original file.
                BitmapLoader.compressToFile(BitmapLoader.load(this.activity.mFilePhoto.getAbsolutePath()), absolutePath, size);
                String uploadUrl = this.params.getUploadUrl();
                String token = this.params.getToken();
                File file = new File(this.activity.mFilePhoto.getAbsolutePath());
                // The token goes both to the callback and to uploadImage.
                PhotoUploadCallback2 upload = new PhotoUploadCallback2(this, this.params.getToken());
                ServiceLocator2.getAccountService().uploadImage(uploadUrl, token, file, upload);
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.mHandler.sendEmptyMessage(1);
                this.activity.mHandler.sendEmptyMessage(3);
            } catch (Error e2) {
                e2.printStackTrace();
                this.activity.mHandler.sendEmptyMessage(1);
                this.activity.mHandler.sendEmptyMessage(3);
            }
        }
    }

    public PhotoUploadTask2(WebBaseActivity activity, UploadParams4 uploadparams) {
        this.activity = activity;
        this.params = uploadparams;
    }
}
