/*
 * Copies cookies between the app's HTTP cookie store, reached through AppContext.getCookieStore(),
 * and the WebView CookieManager, in both directions, and renders the store as one string. All
 * three methods are static synchronized, so only one of them runs at a time. Toward the WebView,
 * each stored cookie is written under its own domain. Coming back, only the domains already
 * present in the store decide which WebView cookies are read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class CookieUtil {
    /**
     * 同步 APP 中的 Cookie 到 WebView 中
     */
    public static synchronized void syncCookiesToWebView(Context ctx) {
        // The sync manager is created before the cookies are written so that sync() at the end can
        // flush them.
        final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(ctx);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        List<Cookie> cookies = AppContext.getCookieStore().getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                StringBuilder cookieBuilder = new StringBuilder();
                // A cookie sid=abc with domain example.com and path / becomes
                // "sid=abc;Domain=example.com;Path=/;". An expiry adds "Expires=" followed by the
                // Date's toString() text.
                cookieBuilder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
                if (cookie.getExpiryDate() != null) {
                    cookieBuilder.append("Expires").append("=").append(cookie.getExpiryDate()).append(";");
                }
                if (StringUtils.isNotEmpty(cookie.getDomain())) {
                    cookieBuilder.append("Domain").append("=").append(cookie.getDomain()).append(";");
                }
                if (StringUtils.isNotEmpty(cookie.getPath())) {
                    cookieBuilder.append("Path").append("=").append(cookie.getPath()).append(";");
                }
                // The cookie's domain serves as the URL argument, so each cookie is set for its
                // own domain.
                cookieManager.setCookie(cookie.getDomain(), cookieBuilder.toString());
            }
        }
        // 刷新WebViews拦截内存中的Cookies值到持久存储
        if (cookieSyncManager != null) {
            cookieSyncManager.sync();
        }
    }

    /**
     * 同步 WebView 中的 Cookie 到 APP 中
     * 从 WebView 中获取指定域名下的 Cookie，并同步至 APP 中
     */
    public static synchronized void syncCookiesFromWebView() {
        List<BasicClientCookie> cookies = new ArrayList<BasicClientCookie>();
        final CookieManager cookieManager = CookieManager.getInstance();
        
        List<Cookie> cookies2 = AppContext.getCookieStore().getCookies();
        // A null list from the store ends the sync with nothing added.
        if (cookies2 == null) return;

        for (Cookie cookie : cookies2) {
            if (cookie == null || TextUtils.isEmpty(cookie.getDomain()))
                continue;

            // getCookie returns every cookie the WebView holds for that domain as "a=1; b=2", with
            // no attributes, so each pair is parsed on its own.
            String cookieStrs = cookieManager.getCookie(cookie.getDomain());
            if (TextUtils.isEmpty(cookieStrs))
                continue;

            String[] keyValues = cookieStrs.split(";");

            for (String keyValue : keyValues) {
                if (!TextUtils.isEmpty(keyValue)) {
                    // Entries without '=' are dropped by the length check. For " b=2" the name is
                    // trimmed to "b" and the value is "2".
                    String[] kvs = keyValue.split("=");
                    if (kvs.length >= 2) {
                        BasicClientCookie newCookie = new BasicClientCookie(kvs[0].trim(), kvs[1]);
                        // Each parsed cookie takes its domain and path from the stored cookie that
                        // was used for the query.
                        newCookie.setDomain(cookie.getDomain());
                        newCookie.setPath(cookie.getPath());
                        cookies.add(newCookie);
                    }
                }
            }
        }

        // 将 Cookie 填充到 APP 中
        AppContext.getCookieStore().addCookies(cookies);
    }

    /**
     * Joins every stored cookie with its attributes in one string, e.g.
     * "a=1;Domain=x;b=2;Domain=x;". Returns null when the store's list is null and "" when the
     * list is empty.
     */
    public static synchronized String getCookieString() {
        List<Cookie> cookies = AppContext.getCookieStore().getCookies();
        String cookieString = null;
        if (cookies != null) {
            StringBuilder cookieBuilder = new StringBuilder();
            for (Cookie cookie : cookies) {
                cookieBuilder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
                if (cookie.getExpiryDate() != null) {
                    cookieBuilder.append("Expires").append("=").append(cookie.getExpiryDate()).append(";");
                }
                if (StringUtils.isNotEmpty(cookie.getDomain())) {
                    cookieBuilder.append("Domain").append("=").append(cookie.getDomain()).append(";");
                }
                if (StringUtils.isNotEmpty(cookie.getPath())) {
                    cookieBuilder.append("Path").append("=").append(cookie.getPath()).append(";");
                }
            }
            cookieString = cookieBuilder.toString();
        }

        return cookieString;
    }
}
