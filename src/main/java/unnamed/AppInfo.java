/*
 * Gathers the small helpers the finance pages share: query strings and signing maps built from
 * FinanceSdk's UserService, phone masking, and the photo flow. The UserService is looked up on
 * every call, so nothing about the user is held here. For photos, newPhotoFileName picks a name
 * and getPhotoFile places it in StoragePaths.IMAGE_DIR. startCamera then has the camera write into
 * that file, or copyImage fills it from a gallery pick.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanrovan.finance.protocol.models.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app and user facts the finance pages send along, read from the host's UserService.
 */
public class AppInfo {

    /** "name=value" with the value URL-encoded (null as empty). */
    public static String buildParam(String name, Object value) {
        try {
            // String.valueOf turns numbers and other objects into text. URLEncoder form-encodes
            // only the value, so buildParam("mc", "a b&c") gives "mc=a+b%26c"; the name is used as
            // given.
            return name + "=" + URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The platform always supports UTF-8, so this only wraps a checked exception that
            // cannot occur in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String toQueryParam(String name, Object value) {
        return buildParam(name, value);
    }

    /** The query every finance H5 page gets: app version, platform, market code, device, token. */
    public static String getCommonParams() {
        UserService user = FinanceSdk.getUserService();
        // Joined with "&" in a fixed order, token last. getParams carries the same first four keys
        // but leaves the token out.
        return buildParam("appVersion", user.getAppVersion()) + "&" + buildParam("platform", user.getPlatform())
                + "&" + buildParam("mc", user.getMc()) + "&" + buildParam("md", user.getMd())
                + "&" + buildParam("token", user.getAccessToken());
    }

    /** Event parameters: the values in order under the keys "0", "1", ... */
    public static Map<String, String> buildParams(String... values) {
        // LinkedHashMap keeps insertion order, so buildParams("a", "b") iterates as {0=a, 1=b}. No
        // arguments give an empty map.
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (int i = 0; i < values.length; i++) {
            params.put(String.valueOf(i), values[i]);
        }
        return params;
    }

    public static String getToken() {
        return FinanceSdk.getUserService().getAccessToken();
    }

    public static String getAuthToken() {
        return getToken();
    }

    public static String getUserId() {
        return FinanceSdk.getUserService().getUserId();
    }

    /** The client's own address is not known on the device: no X-Real-IP is sent. */
    public static String getRealIp() {
        return null;
    }

    /** 13812345678 -> 138****5678; other input unchanged. */
    public static String formatPhone(String phone) {
        // Only strings of exactly 11 characters are masked; null and empty strings come back as
        // given.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        // For "13812345678", substring(0, 3) is "138" and substring(7) is "5678", giving
        // "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The common parameters as a map, for signing a request. */
    public static Map<String, String> getParams() {
        UserService user = FinanceSdk.getUserService();
        // The token is not put in this map, unlike getCommonParams.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("appVersion", user.getAppVersion());
        params.put("platform", user.getPlatform());
        params.put("mc", user.getMc());
        params.put("md", user.getMd());
        return params;
    }

    /** A new picture's file name: the time it is taken. */
    public static String newPhotoFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /** The file of a picture in StoragePaths.IMAGE_DIR (the folder is made when missing). */
    public static File getPhotoFile(String name) {
        File dir = new File(StoragePaths.IMAGE_DIR);
        // The result of mkdirs is ignored: it is false when the folder already exists, and the
        // file is returned either way.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static void startCamera(Activity activity, File output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full picture into this file, so the
        // caller reads the file rather than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images of any subtype.
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Copies a picked picture into the photo file of that name; false when it can't be read. */
    public static boolean copyImage(Context context, Uri uri, String name) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A content provider may hand back no stream; that counts as unreadable.
            if (in == null) {
                return false;
            }
            // Opening the stream replaces any earlier file of that name.
            out = new FileOutputStream(getPhotoFile(name));
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream with -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            // A failure partway through can leave a partly written file behind.
            return false;
        } finally {
            // Both streams are closed on every path, including the early false return.
            IoUtils.close(in);
            IoUtils.close(out);
        }
    }

    /** The device a bind request comes from. */
    public static DeviceInfo getDeviceInfo() {
        UserService user = FinanceSdk.getUserService();
        // Uses the same four UserService values as getParams, packed into a DeviceInfo.
        DeviceInfo info = new DeviceInfo();
        info.mc = user.getMc();
        info.md = user.getMd();
        info.platform = user.getPlatform();
        info.appVersion = user.getAppVersion();
        return info;
    }
}
