/*
 * Owns the per-session objects built from one AppComponent: the cached UserSession, the foreground
 * tracker, the sync manager and the public-key uploader. Several getters are aliases that return
 * the same instance under another name. clearSession and resetSession differ only in whether the
 * account is cleared or reset; both then wipe the same user data.
 */
package unnamed;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class SessionManager {
    private UserSession cache = new UserSession();
    private ForegroundTracker foregroundTracker;
    private SyncManager syncManager;
    private PublicKeyUploader keyUploader;

    public SessionManager(AppComponent core) {
        foregroundTracker = new ForegroundTracker(core);
        syncManager = new SyncManager(core);
        keyUploader = new PublicKeyUploader(core);
        // Registering here is what routes ActivityRequest events to
        // ForegroundTracker.onEventMainThread.
        core.getEventBus().register(foregroundTracker);
    }

    public UserSession getCache() {
        return cache;
    }

    public PublicKeyUploader getKeyUploader() {
        return keyUploader;
    }

    /** Encrypts with the server's public key (Taobao binding). */
    public PublicKeyUploader getCipher() {
        return keyUploader;
    }

    public SyncManager getSyncManager() {
        return syncManager;
    }

    /** The account, as the screens (getUser) and the login callback (getAccountManager) ask for it. */
    public UserSession getUser() {
        return cache;
    }

    public UserSession getAccountManager() {
        return cache;
    }

    public SyncManager getPushManager() {
        return syncManager;
    }

    /** Logs out: the whole session is cleared. */
    public void logout() {
        clearSession();
    }

    /**
     * Synchronized so that a clear and a reset on the same manager cannot interleave their steps.
     */
    public synchronized void clearSession() {
        AppContext.getAccountManager().clearAccount();
        clearUserData();
    }

    public synchronized void resetSession() {
        AppContext.getAccountManager().resetAccount();
        clearUserData();
    }

    /**
     * Logs the user out, removes cookies and clears the cached session. It then cancels the
     * pending log upload and key fetch, dropping any waiting encrypt tasks, resets the database
     * and deletes the internal cache directory. A failure while deleting files is printed and
     * ignored.
     */
    private void clearUserData() {
        UserManager.getInstance().logout();

        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has
        // been called first.
        CookieSyncManager.createInstance(AppContext.getContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        cache.logout();

        syncManager.cancelLogUpload();
        keyUploader.cancelPending();

        AppContext.getDatabaseManager().reset();
        try {
            FileUtil.deleteRecursively(FileUtil.getInternalCacheDir());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
