/*
 * Keeps the account and its cookies in one lazily opened SharedPreferences file, and every write
 * uses a synchronous commit. setUserInfo writes the account at login, and logout wipes the file
 * except the localPwdCleared flag. Cookies are stored under the cookies key as a JSON array that
 * is read and written whole.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotra.miaodai.mode.remote.result.UserInfo;
import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in account of the app and its cookies, kept in the "kuaidai_session" preferences. The code
 * reaches it as the session, the account, the account manager, the user center and the cookie store.
 */
public class UserSession {

    private SharedPreferences prefs;

    private SharedPreferences prefs() {
        // Opened on first use through AppContext, so its context must be ready before any method
        // here runs.
        if (prefs == null) {
            prefs = AppContext.getContext().getSharedPreferences("kuaidai_session", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public boolean isLoggedIn() {
        return prefs().getBoolean("loggedIn", false);
    }

    public boolean isValid() {
        return isLoggedIn();
    }

    public long getUid() {
        return prefs().getLong("uid", 0L);
    }

    public String getUsername() {
        return prefs().getString("account", null);
    }

    public String getEmail() {
        return prefs().getString("email", null);
    }

    public boolean isEmailBound() {
        return prefs().getBoolean("checkEmail", false);
    }

    public void setUserInfo(UserInfoResult result) {
        // A null result or null userInfo writes nothing, so an earlier login stays as it was.
        if (result != null && result.userInfo != null) {
            UserInfo info = result.userInfo;
            prefs().edit().putBoolean("loggedIn", true).putLong("uid", info.uid).putString("account", info.account)
                    .putString("email", info.email).putString("mob", info.mob)
                    .putBoolean("checkEmail", result.checkEmail).commit();
            // The gesture password forgotten before this login is off from now on.
            if (prefs().getBoolean("localPwdCleared", false)) {
                // Entry 9 is removed from the settings store before the flag is reset, so the flag
                // drops only after the removal has run.
                AppContext.getInstance().getSettingsStore().remove(9);
                setLocalPwdCleared(false);
            }
        }
    }

    public String getUserToken() {
        // The token comes from UserManager, not from this file, so logout here does not touch it.
        return UserManager.getInstance().getToken();
    }

    public String getAppSecret() {
        return prefs().getString("appSecret", null);
    }

    public void setLocalPwdCleared(boolean cleared) {
        prefs().edit().putBoolean("localPwdCleared", cleared).commit();
    }

    public UserSession getSession() {
        return this;
    }

    public UserSession getAccount() {
        return this;
    }

    /** Logs out: the whole session is cleared (SessionManager). */
    public void clearUser() {
        AppContext.getSessionManager().logout();
    }

    /** Forgets the account and the cookies; a forgotten gesture password stays to be dropped at the next login. */
    public void logout() {
        // At commit an editor applies clear() before its puts, and the old flag is read before the
        // commit, so localPwdCleared survives while loggedIn, uid, account, email, mob,
        // checkEmail, appSecret and the cookies go.
        prefs().edit().clear().putBoolean("localPwdCleared", prefs().getBoolean("localPwdCleared", false)).commit();
    }

    public void clearAccount() {
        logout();
    }

    public void resetAccount() {
        logout();
    }

    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();
        // Bad JSON or an entry without a name throws JSONException, which ends the loop; the
        // cookies parsed before it are returned, e.g. a broken third entry yields the first two.
        try {
            JSONArray array = new JSONArray(prefs().getString("cookies", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Only name, value, domain and path are stored, so cookies come back without
                // expiry or secure flag.
                BasicClientCookie cookie = new BasicClientCookie(o.getString("name"), o.optString("value", null));
                cookie.setDomain(o.optString("domain", null));
                cookie.setPath(o.optString("path", null));
                cookies.add(cookie);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cookies;
    }

    /** Replaces all cookies. */
    public void setCookies(List<? extends Cookie> cookies) {
        saveCookies(new ArrayList<Cookie>(cookies));
    }

    /** Adds cookies; one with the name of a stored cookie replaces it. */
    public void addCookies(List<? extends Cookie> added) {
        List<Cookie> cookies = getCookies();
        for (Cookie cookie : added) {
            // Walks backwards so removing by index skips nothing; every stored cookie with that
            // name goes, whatever its domain or path.
            for (int i = cookies.size() - 1; i >= 0; i--) {
                if (cookies.get(i).getName().equals(cookie.getName())) {
                    cookies.remove(i);
                }
            }
            // E.g. stored [a=1, b=2] plus added [a=3] saves [b=2, a=3]; if added holds a name
            // twice, the later one wins.
            cookies.add(cookie);
        }
        saveCookies(cookies);
    }

    private void saveCookies(List<Cookie> cookies) {
        JSONArray array = new JSONArray();
        try {
            for (Cookie cookie : cookies) {
                // JSONObject.put with a null value leaves the key out, so a null domain or path is
                // absent and reads back as null through optString.
                array.put(new JSONObject().put("name", cookie.getName()).put("value", cookie.getValue())
                        .put("domain", cookie.getDomain()).put("path", cookie.getPath()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs().edit().putString("cookies", array.toString()).commit();
    }
}
