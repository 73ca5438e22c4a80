/*
 * Static entry point of the finance SDK. init stores the application context, marks the SDK ready,
 * resets ServiceLocator2 and drops two cached lists; the service getters check that ready flag
 * before returning. The three-argument init also stores the host's user and card services. The
 * other methods either build web page URLs from the base URL and open them in WebBaseActivity, or
 * start a queue of account tasks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalvotra.financessdk.app.activity.WebBaseActivity;

public class FinanceSdk {
    private static boolean debugEnabled = false;
    private static boolean testEnabled = false;
    private static boolean loggableFlag = false;
    private static boolean loggable = false;
    /**
     * Both services are created once when the class loads, so every getter call returns the same
     * instance, before and after init.
     */
    private static final FinanceTracker accountService = new FinanceTracker();
    private static final ReportService reportService = new ReportService();
    /** Handed in by the host app at start (init). */
    private static UserService userService;
    /**
     * Stays null unless the three-argument init has run. The one-argument init leaves both host
     * services as they were.
     */
    private static CardService cardService;
    private static boolean sdkReady = false;
    private static String baseUrl="https://www.finance.example";
    private static Context appContext;

    public static boolean isLoggable() {
        return loggable;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isTestEnabled() {
        return testEnabled;
    }

    public static void setLoggableFlag(boolean loggableFlag) {
        FinanceSdk.loggableFlag = loggableFlag;
    }

    public static boolean isLoggableFlag() {
        return loggableFlag;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The finance server the host points the SDK at (its own address setting). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * The services are stored before init(context) sets the ready flag. The class lock, which the
     * getters share, keeps them from running in between.
     */
    public static synchronized void init(Context context, UserService user, CardService card) {
        userService = user;
        cardService = card;
        init(context);
    }

    public static synchronized void init(Context context) {
        // Keeping only the application context avoids holding an Activity past its life.
        appContext = context.getApplicationContext();
        sdkReady = true;
        ServiceLocator2.reset(context);
        clearCaches();
    }

    private static void clearCaches() {
        CacheStore.remove("positionList");
        CacheStore.remove("tradesListInfo");
    }

    /**
     * Each getter takes the same class lock as init and passes the ready flag to
     * IoUtils.checkState before it returns its service.
     */
    public static synchronized FinanceTracker getAccountService() {
        checkInitialized();
        return accountService;
    }

    public static synchronized ReportService getReportService() {
        checkInitialized();
        return reportService;
    }

    public static synchronized CardService getCardService() {
        checkInitialized();
        return cardService;
    }

    public static synchronized UserService getUserService() {
        checkInitialized();
        return userService;
    }

    private static void checkInitialized() {
        IoUtils.checkState(sdkReady, "Finance SDK must Initializer");
    }

    /**
     * The fragments are created fresh on each call and do not check the ready flag.
     */
    public static Fragment getMyAssetsFragment() {
        return new MyAssetsFragment();
    }

    public static Fragment getProductListFragment() {
        return new ProductListFragment();
    }

    public static Fragment getFinanceTabFragment() {
        return new FinanceTabFragment();
    }

    /**
     * A new TaskQueue is built on every call. The account task is added before the source token
     * task, and the callback is passed to start.
     */
    public static void startTasks(TaskCallback taskCallback) {
        final TaskQueue taskRunner = new TaskQueue();
        taskRunner.addTask(new UserAccountTask());
        taskRunner.addTask(new UserSourceTokenTask());
        taskRunner.start(taskCallback);
    }

    /**
     * Delegates to getReportService, so the same ready check applies.
     */
    public static ReportService getToaster() {
        return getReportService();
    }

    /** Drops the SDK's session (user prefs and cached lists), as init does. */
    public static void clearSession(Context context) {
        init(context);
    }

    public static void checkPersonAuth(TaskCallback taskCallback) {
        // Runs the same two tasks as startTasks, with the same callback.
        startTasks(taskCallback);
    }

    public static void openPasswordPage(Activity activity) {
        // With base URL B, the page is B plus the pwd path, then the back_url parameter, then the
        // app and lanrovanClientNav=0 flags, then the common parameters. Only this page adds the
        // app flag.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(getBaseUrl()).append("/m/pay/pwd/index.htm?")
                .append(AppInfo.buildParam("back_url", "finapp://close"))
                .append("&app&lanrovanClientNav=0&").append(AppInfo.getCommonParams());
        String psdUrl = urlBuilder.toString();
        Intent intent = IntentFactory.createIntent(activity, WebBaseActivity.class);
        intent.putExtra("form_url", psdUrl);
        activity.startActivity(intent);
    }

    /** The page where the user lets the finance account use the app's token. */
    public static void openLanrovanTokenAuth(Activity activity) {
        Intent intent = IntentFactory.createIntent(activity, WebBaseActivity.class);
        // Unlike the other pages, this URL carries need_login=1, and no title extras are set.
        intent.putExtra("form_url", getBaseUrl() + "/m/wacpay/token/index.htm?need_login=1&"
                + AppInfo.buildParam("back_url", "finapp://close") + "&lanrovanClientNav=0&" + AppInfo.getCommonParams());
        activity.startActivity(intent);
    }

    public static void openBalancePage(Activity activity) {
        Intent intent = IntentFactory.createIntent(activity, WebBaseActivity.class);
        // Only the balance page sets a title, taken from the fin_sdk_balance string, and turns
        // title_show_type on.
        intent.putExtra("title",
                activity.getString(ResourceIds.fin_sdk_balance));
        intent.putExtra("title_show_type", true);
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(getBaseUrl()).append("/m/pay/balance/balance.htm?")
                .append(AppInfo.buildParam("back_url", "finapp://close"))
                .append("&lanrovanClientNav=0&").append(AppInfo.getCommonParams());
        String balanceUrl = urlBuilder.toString();
        intent.putExtra("form_url",
                balanceUrl);
        activity.startActivity(intent);
    }
}
