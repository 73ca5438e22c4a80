/*
 * Intercepts URLs a WebView is about to load and turns action links on the custom scheme into
 * native work. Dial and contact actions go to the NativeActionCallback; the login, location
 * settings, account binding and photo screens start for a result under fixed request codes; navBar
 * actions update the title bar config in place. A position request goes through a
 * LocationCollector that is created on first use and reports back here: onLocationChanged stores
 * the fix and onLocationReady sends it to the page as JSON. Every branch that starts a screen
 * casts the context to Activity. cancel stops collection when the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pages' way to the native screen. A page opens "caimikuaidai://action?name=NAME&..." and the action
 * runs here; its result goes back through NativeActionCallback.onActionWithData (window.onActionFinish):
 * <ul>
 * <li>navBar, data = the title bar (see ActionBarConfig.update)</li>
 * <li>dial, phone [, service=1]: call after a confirm ("tel:" links too)</li>
 * <li>getSelectedContacts: pick a contact (request 1001)</li>
 * <li>login: log in (request 1002); relogin: the login expired, ask to log in again</li>
 * <li>getLocation: the position, {"latitude":..,"longitude":..}; location settings first when off (request 1000)</li>
 * <li>taobaoLogon, aid: bind the Taobao account (request 1003)</li>
 * <li>take-photos, aid, type [, loanType]: the loan material photos (request 1007)</li>
 * </ul>
 */
public class WebController implements LocationCallback {

    private final Context context;
    private final NativeActionCallback callback;
    /**
     * Owned by this controller and handed out through getNavBar. navBar actions change this object
     * in place, so whoever holds it sees the latest title bar state.
     */
    private final ActionBarConfig navBar = new ActionBarConfig();
    private LocationCollector locationCollector;
    /**
     * The last fix received. If onLocationReady runs before any onLocationChanged, the page gets
     * 0.0, 0.0.
     */
    private double latitude;
    private double longitude;

    public WebController(Context context, NativeActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public ActionBarConfig getNavBar() {
        return navBar;
    }

    /** True when the url was an action handled here (the WebView must not load it). */
    public boolean shouldOverrideUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // tel: links are checked before the custom scheme, so a phone link on any page takes the
        // dial path as a non-service call. The scheme-specific part is the number.
        if ("tel".equals(uri.getScheme())) {
            callback.onAction(uri.getSchemeSpecificPart(), false);
            return true;
        }
        // Any other scheme or host returns false, and the WebView loads the URL normally.
        if (!"caimikuaidai".equals(uri.getScheme()) || !"action".equals(uri.getHost())) {
            return false;
        }
        String name = uri.getQueryParameter("name");
        // A missing name becomes the empty string and falls through to default. The link is still
        // swallowed, because true is returned, but nothing runs.
        switch (name == null ? "" : name) {
            case "navBar":
                try {
                    navBar.update(new JSONObject(uri.getQueryParameter("data")));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case "dial":
                // service is true only for the exact value "1". A missing phone parameter is
                // passed on as null.
                callback.onAction(uri.getQueryParameter("phone"), "1".equals(uri.getQueryParameter("service")));
                break;
            case "getSelectedContacts":
                callback.onRefresh();
                break;
            case "login":
                // Casts the context to Activity. The login result comes back under request code
                // 1002.
                LoginLauncher.launchForResult((Activity) context, 1002, new LoginSessionCallback(context), "", true, true,
                        false);
                break;
            case "relogin":
                callback.onFinish();
                break;
            case "getLocation":
                // A position is taken only when GPS or the network provider is on. With both off,
                // the location settings screen opens under request code 1000 and no fix is started
                // here.
                if (isLocationOn()) {
                    startGpsPosition();
                } else {
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1000);
                }
                break;
            case "taobaoLogon":
                // The target activity is named by a class-name string, so a wrong name fails only
                // when the screen is started, not at compile time.
                Intent bind = new Intent().setClassName(context, "com.jalvotra.miaodai.app.activity.BindTbActivity_");
                bind.putExtra("taobaoAid", uri.getQueryParameter("aid"));
                ((Activity) context).startActivityForResult(bind, 1003);
                break;
            case "take-photos":
                Intent photos = new Intent().setClassName(context, "com.jalvotra.miaodai.app.activity.ValidationActivity_");
                photos.putExtra("aid", uri.getQueryParameter("aid"));
                photos.putExtra("type", uri.getQueryParameter("type"));
                // loanType is optional; when it is absent, a null extra is put.
                photos.putExtra("loanType", uri.getQueryParameter("loanType"));
                ((Activity) context).startActivityForResult(photos, 1007);
                break;
            default:
                break;
        }
        // Every action link, known or not, is reported as handled, so the WebView never tries to
        // load the custom scheme itself.
        return true;
    }

    private boolean isLocationOn() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** One position fix, reported to the page as "getLocation". */
    public void startGpsPosition() {
        // Created once, with this controller as its callback, and reused, so repeated getLocation
        // actions restart the same collector.
        if (locationCollector == null) {
            locationCollector = new LocationCollector(context, 1000);
            locationCollector.setCallback(this);
        }
        locationCollector.start();
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationReady() {
        // data stays null if building the JSON fails. Success is sent as data != null, so a
        // failure reaches the page as false with no payload.
        String data = null;
        try {
            data = new JSONObject().put("latitude", latitude).put("longitude", longitude).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onActionWithData("getLocation", data != null, data);
    }

    /** The screen closes: no more fixes. */
    public void cancel() {
        if (locationCollector != null) {
            // If no collector was ever created, cancel does nothing.
            locationCollector.client.stop();
        }
    }
}
