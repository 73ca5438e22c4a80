/*
 * Lazily creates and caches process-wide service objects behind synchronized static getters.
 * AuthSyncManager and FinanceApi, which is an AccountDataManager, are held strongly once built.
 * The AccountService is held only through a weak reference, so a new AccountServiceClient is built
 * after the old one is collected or cleared. reset syncs the current AccountService if there is
 * one, drops the weak reference, and wipes UserProfilePrefs for the given context.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ServiceLocator2 {

    private static AuthSyncManager authSyncManager;
    /**
     * Because the reference is weak, a caller that needs the same instance across calls must keep
     * its own strong reference to it.
     */
    private static WeakReference<AccountService> accountServiceRef;
    private static FinanceApi financeApi;

    private static String cardBaseUrl = "http://card.fin-app.example";
    private static String commonBaseUrl = "http://common.fin-app.example";

    public static synchronized AuthSyncManager getAuthSyncManager() {

        if (authSyncManager == null) {
            authSyncManager = new AuthSyncManager();
        }

        return authSyncManager;
    }

    public static synchronized AccountService getAccountService() {

        AccountService ret = null;
        if (accountServiceRef != null) {
            ret = accountServiceRef.get();
        }

        // ret is null both before the first call and after collection or a reset, and in either
        // case a new client replaces it.
        if (ret == null) {
            ret = new AccountServiceClient();
            accountServiceRef = new WeakReference<AccountService>(ret);
        }

        return ret;
    }

    public static synchronized FinanceApi getFinanceApi() {
        if (financeApi == null) {
            financeApi = new AccountDataManager();
        }

        return financeApi;
    }

    public static synchronized void reset(Context context) {
        AccountService accountService = null;
        if (accountServiceRef != null) {
            accountService = accountServiceRef.get();
        }

        if(accountService != null) {
            accountService.sync();
        }

        if (accountServiceRef != null) {
            // After the clear, the next getAccountService call builds a new client, while any
            // caller still holding the old instance keeps using that one.
            accountServiceRef.clear();
        }

        // A null context skips only the preference wipe; the sync and the reference clear above
        // still happen.
        if (context != null) {
            new UserProfilePrefs(context).edit().clear().apply();
        }
    }

}
