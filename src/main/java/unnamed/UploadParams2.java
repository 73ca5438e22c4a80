/*
 * Upload settings read from the query string of a URI: token, size, mode, tips, tip seconds and
 * upload URL. Numeric fields fall back to defaults of 200, 2 and 8. ImageUploader2 uses the token
 * and the upload URL.
 */
package unnamed;

import android.net.Uri;

import java.io.Serializable;

public class UploadParams2 implements Serializable {

    private String token;
    private int size = 200;
    private int mode = 2;
    private String tips;
    private int tipSeconds = 8;
    private String uploadUrl;

    public UploadParams2(Uri uri) {
        // getQueryParameter returns null for an absent key, so token, tips and uploadUrl may be
        // null.
        token = uri.getQueryParameter("token");
        try {
            // Each number is parsed in its own try block. A bad or missing value keeps only its
            // own default.
            size = Integer.parseInt(uri.getQueryParameter("size"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mode = Integer.parseInt(uri.getQueryParameter("mode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For ?size=abc&mode=3, size keeps 200 and mode becomes 3. A missing tipSeconds makes
        // parseInt throw on null, so it stays 8.
        try {
            tipSeconds = Integer.parseInt(uri.getQueryParameter("tipSeconds"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tips = uri.getQueryParameter("tips");
        uploadUrl = uri.getQueryParameter("uploadUrl");
    }

    public String getToken() {
        return token;
    }

    public int getSize() {
        return size;
    }

    public int getMode() {
        return mode;
    }

    public String getTips() {
        return tips;
    }

    public int getTipSeconds() {
        return tipSeconds;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
