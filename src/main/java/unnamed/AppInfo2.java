/*
 * Static helpers that read package info and manifest meta-data for the platform, version name and
 * market code. They also produce a device id that is stored in shared preferences after the first
 * lookup. The device id comes from the telephony service, then the build serial, then a random
 * UUID.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class AppInfo2 {

    private static PackageInfo getPackageInfo2(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
        return packageInfo;
    }

    public static int getPlatform(Context context) throws PackageManager.NameNotFoundException {
        int platform = 0;

        if (context != null) {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // getInt yields 0 when PLATFORM is absent or stored as a string, and the branch below
            // then reads it as a string; parseInt throws NumberFormatException on non-digits. If
            // the application has no meta-data, metaData is null and this line throws.
            platform = appInfo.metaData.getInt("PLATFORM");
            if (platform <= 0) {
                platform = 0;
                String platformStr = appInfo.metaData.getString("PLATFORM");
                if (!TextUtils.isEmpty(platformStr)) {
                    platform = Integer.parseInt(platformStr);
                }
            }
        }

        return platform;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // A null context gives an empty string rather than an exception.
        return context == null ? "" : getPackageInfo2(context).versionName;
    }

    /**
     * get market code
     */
    public static String getMarketCode(Context context) throws PackageManager.NameNotFoundException {
        if (context == null) {
            return "";
        }

        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        try {
            // getString returns null when the value was stored as a number, and that case falls
            // through to the integer read below.
            String code = appInfo.metaData.getString("MARKET_CODE");
            if (!TextUtils.isEmpty(code)) {
                return code;
            }
        } catch (Throwable error) {
            // ignore
        }

        // Numeric codes are left-padded with zeros to at least eight digits, e.g. 1234 becomes
        // 00001234; longer codes are left unchanged.
        String code = String.valueOf(appInfo.metaData.getInt("MARKET_CODE"));

        int count = code.length();
        while (count < 8) {
            code = "0" + code;
            count++;
        }

        return code;
    }

    private static final String PREF_FILE_NAME = "app_preferences";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId2(Context context) {
        // The preferences are private to the app, and the first id is written back with apply, so
        // later calls return the stored value without touching the telephony service.
        SharedPreferences pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String id = pref.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = readPhoneId(context);
            pref.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    private static String readPhoneId(Context context) {
        if (context == null) {
            return "";
        }

        try {
            // getDeviceId can throw, e.g. SecurityException without the phone-state permission;
            // any exception falls through to the serial.
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Exception e) {
        }

        // Build.SERIAL exists from API 9; older devices, or an empty or placeholder serial, get a
        // random UUID instead.
        if (Build.VERSION.SDK_INT >= 9 && !TextUtils.isEmpty(Build.SERIAL)
                && !Build.UNKNOWN.equals(Build.SERIAL)) {
            return Build.SERIAL;
        } else {
            return generateUuid();
        }
    }

    public static String generateUuid() {
        // Removing the dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
