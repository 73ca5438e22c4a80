/*
 * Reacts to the three stages of a photo upload started by the web fragment. It drives the fragment
 * handler's codes (0 shows loading, 1 hides it, 2 and 3 toast success or error) and passes results
 * to the page through JavaScript calls. Before the upload it shrinks the photo file in place.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

class ImageUploadCallback2 implements UploadCallback {
    final WebFragment owner;

    ImageUploadCallback2(WebFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadStart() {
        Message msg = Message.obtain();
        msg.obj = owner.getString(StringIds.promptNeedSecondsGetLog);
        msg.what = 0;
        owner.handler.sendMessage(msg);
        File photoFile = owner.photoFile;
        BitmapLoader.prepareFile(photoFile.getAbsolutePath());
        // Rewrites the photo at its own path with a size target of getSize() times 1024, so a size
        // of 200 gives 204800.
        BitmapLoader.compressToFile(BitmapCache3.getInstance().load(
                photoFile
                        .getAbsolutePath(), true), photoFile.getAbsolutePath(), owner.takePhotoRequest.getSize() * 1024);
    }

    @Override
    public void onUploadSuccess(byte[] body) {
        owner.handler.sendEmptyMessage(1);
        owner.webView.loadUrl("javascript:refreshImage(\"" + owner.takePhotoRequest.getToken() + "\");");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            os.write(body);
            // The body is decoded with the platform default charset and fully escaped so it fits
            // inside the double-quoted JavaScript argument.
            owner.webView.loadUrl("javascript:bbsrefreshImage(\"" + jsEscape(os.toString()) + "\");");
            owner.handler.sendEmptyMessage(2);
        } catch (IOException e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(3);
        } finally {
            owner.handler.sendEmptyMessage(1);
        }
    }

    private static String jsEscape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                // OR-ing with 0x10000 forces five hex digits, and dropping the first leaves four
                // zero-padded ones: a quote, 0x22, becomes 10022, then 0022.
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.toString();
    }

    @Override
    public void onUploadError(Exception e) {
        Log.e("ServiceWindow",
                "failed to upload image," + e.getLocalizedMessage(), e);
        owner.handler.sendEmptyMessage(3);
        owner.handler.sendEmptyMessage(1);
    }
}
