/*
 * Upload settings read from a URI's query parameters: token, size, mode, tips, upload URL and tip
 * seconds. The three numbers start at defaults of 200, 2 and 8 and are replaced only when their
 * parameter parses as an int. The activity is kept but marked transient, so only the settings
 * survive serialization.
 */
package unnamed;

import android.net.Uri;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

import java.io.Serializable;

public class UploadParams4 implements Serializable {
    private String token;
    private int size;
    private int mode;
    private String tips;
    private String uploadUrl;
    private int tipSeconds;

    public UploadParams4(WebBaseActivity activity, Uri uri) {
        this.activity = activity;
        this.size = 200;
        this.mode = 2;
        this.tipSeconds = 8;

        // Uri.getQueryParameter returns null for a missing key, so token, tips and uploadUrl may
        // be null.
        this.token = uri.getQueryParameter("token");

        // Each number is parsed in its own try block. A bad or missing value keeps only its own
        // default.
        try {
            // parseInt also throws on a missing (null) value, so an absent "size" keeps 200, while
            // "size=500" gives 500.
            this.size = Integer.parseInt(uri.getQueryParameter("size"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.mode = Integer.parseInt(uri.getQueryParameter("mode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.tipSeconds = Integer.parseInt(uri.getQueryParameter("tipSeconds"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.tips = uri.getQueryParameter("tips");
        this.uploadUrl = uri.getQueryParameter("uploadUrl");
    }

    public String getToken() {
        return this.token;
    }

    public int getSize() {
        return this.size;
    }

    public int getMode() {
        return this.mode;
    }

    public String getTips() {
        return this.tips;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public int getTipSeconds() {
        return this.tipSeconds;
    }

    /**
     * Transient, so a deserialized copy holds null here.
     */
    final transient WebBaseActivity activity;
}
