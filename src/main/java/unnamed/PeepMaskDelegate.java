/*
 * Extends the base delegate with a replaced content layout and a lock screen called the peep mask.
 * onCreate swaps the activity's first content child for the ActionBarHelper's view, so later view
 * lookups go through this class. Each onResume runs checkPeepMask, which uses login state, the
 * app's lock-pending flag and stored settings to show a password dialog over the mask, show a
 * one-time password guide, or hide the mask. The class also serves as a HostPage by forwarding to
 * the application, and it holds actions given to runWhenResumed until the next onResume.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jalvotra.miaodai.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PeepMaskDelegate extends BaseDelegate implements HostPage {

    /**
     * Both dialogs are created on first need and then reused, so repeated resumes never stack
     * extra dialogs.
     */
    private PwdDialog guideDialog;
    private LocalPwdVerifyDialog peepDialog;

    private ActionBarHelper viewHelper;
    /**
     * Created on the first runWhenResumed call and emptied after its actions run in onResume, so
     * each queued action runs once.
     */
    private List<Runnable> pendingActions = null;
    /**
     * True from the end of onResume until onStop; isResumed reports it.
     */
    private boolean resumed = false;
    private boolean paused = false;

    public PeepMaskDelegate(final Activity activity, final ActionBarHelper viewLayout) {
        super(activity);
        this.viewHelper = IoUtils.checkNotNull(viewLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper must be initialised before its view is taken. That view replaces the first
        // child of android.R.id.content, dropping any layout set earlier. super.onCreate runs
        // last, so bus and receiver registration follow the layout swap.
        this.viewHelper.init();
        final ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView.removeView(contentView.getChildAt(0));
        contentView.addView(this.viewHelper.getActionBarView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The mask is checked before queued actions run, so those actions see this resume's mask
        // state.
        checkPeepMask();

        resumed = true;
        // Actions run in the order they were queued, and then the list is emptied.
        if (pendingActions != null) {
            for (Runnable action : pendingActions) {
                action.run();
            }
            pendingActions.clear();
        }
    }

    public boolean isPeepDialogShowing()
    {
        // True while either the password guide or the verification dialog is on screen;
        // WebPageClient checks this before scheduling its page-load timers.
        return (guideDialog != null && guideDialog.isShowing()) || (peepDialog != null && peepDialog.isShowing());
    }

    void checkPeepMask()
    {
        // The checks use the activity's own HostPage methods, not this delegate's. An activity
        // that doesn't implement HostPage never has its mask changed here.
        if(activity instanceof HostPage)
        {
            HostPage page = (HostPage) activity;
            if(page.isPeepMaskEnabled())
            {
                // When logged out, the lock flag is cleared and the mask hidden, so a later login
                // starts without a pending lock.
                if(AppContext.getInstance().getAccount().isLoggedIn())
                {
                    if(getApp().isLockPending())
                    {
                        // A non-empty string stored under key 9 means a local password exists;
                        // null or empty counts as none.
                        String pwdHash = page.getSettingsStore().getString(9, null);
                        boolean hasPwd = !StringUtils.isEmpty(pwdHash);
                        if(hasPwd)
                        {
                            // A finishing activity gets no dialog. show() is skipped while the
                            // dialog is visible, so resuming twice still shows one dialog. The
                            // mask shown beneath it stays until PeepMaskCallback hides it on
                            // success.
                            if(!activity.isFinishing())
                            {
                                if(peepDialog == null)
                                {
                                    peepDialog = new LocalPwdVerifyDialog(page);
                                }
                                if(!peepDialog.isShowing())
                                {
                                    peepDialog.setCallback(new PeepMaskCallback(this));
                                    peepDialog.show();
                                    ViewVisibilityUtils.show(findViewById(R.id.peepMask));
                                }
                            }
                        }
                        else
                        {
                            // With no password, the guide is offered at most once, tracked by the
                            // boolean under key 40, which is set true right after showing. Once
                            // that flag is set, this branch changes nothing, leaving both the mask
                            // and lock-pending as they were.
                            boolean hasShowGuide = page.getSettingsStore().getBoolean(40, false);
                            if(!hasShowGuide)
                            {
                                // The lock is dropped before the guide opens, since there is no
                                // password to verify against.
                                ViewVisibilityUtils.hide(findViewById(R.id.peepMask));
                                getApp().setLockPending(false);
                                if(guideDialog == null )
                                {
                                    guideDialog = new PwdDialog(page);
                                }
                                if(!guideDialog.isShowing())
                                {
                                    guideDialog.setMode(2);
                                    guideDialog.show();
                                    page.getSettingsStore().putBoolean(40, true);
                                }
                            }
                        }
                    }
                    else
                    {
                        // With no lock pending, the mask is hidden even for a logged-in user.
                        ViewVisibilityUtils.hide(findViewById(R.id.peepMask));
                    }
                }
                else
                {
                    getApp().setLockPending(false);
                    ViewVisibilityUtils.hide(findViewById(R.id.peepMask));
                }
            }
            else
            {
                ViewVisibilityUtils.hide(findViewById(R.id.peepMask));
            }
        }
    }

    @Override
    public void onStop() {
        // resumed is cleared first, so actions queued from here on wait for the next onResume.
        resumed = false;
        hideKeyboard();
        super.onStop();
    }

    /**
     * Looks up views in the helper's content rather than the activity's, because onCreate replaced
     * the activity's content.
     */
    public View findViewById(int id) {
        return viewHelper.findContentView(id);
    }

    public void setContentVisibility(int visibility) {
        viewHelper.inflateContent(visibility);
    }

    public void addView(View view) {
        viewHelper.addContentView(view);
    }

    public void addView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        viewHelper.addContentView(view, layoutParams);
    }

    public ActionBarCallback getPageLayout() {
        return viewHelper.getCallback();
    }

    // HostPage
    @Override
    public Context getHostContext() {
        return activity;
    }

    @Override
    public DatabaseManager getUserManager() {
        return getApp().getUserManager();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return getApp().getSettingsStore();
    }

    @Override
    public SessionManager getNavigator() {
        return getApp().getNavigator();
    }

    @Override
    public ApiService getMessageCenter() {
        return getApp().getMessageCenter();
    }

    @Override
    public EventBus getEventBus() {
        return getApp().getEventBus();
    }

    @Override
    public EventBus getStickyEventBus() {
        return getApp().getStickyEventBus();
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        return getApp().getDeviceInfo();
    }

    @Override
    public void showToastRes(int stringRes) {
        getApp().showToastRes(stringRes);
    }

    @Override
    public void showToast(String msg) {
        getApp().showToast(msg);
    }

    @Override
    public void showToast(String msg, int icon) {
        getApp().showToast(msg, icon);
    }

    @Override
    public ThrottledJobQueue getStatisticsTracker() {
        return getApp().getStatisticsTracker();
    }

    /**
     * Local cache, local store and settings all return the same application SettingsStore.
     */
    @Override
    public SettingsStore getLocalCache() {
        return getSettingsStore();
    }

    @Override
    public SettingsStore getLocalStore() {
        return getSettingsStore();
    }

    /**
     * The int toast and both showMessage variants route to the application's toast methods, so
     * every message appears as a toast.
     */
    @Override
    public void showToast(int stringRes) {
        showToastRes(stringRes);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(int stringRes) {
        showToastRes(stringRes);
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Always queues, even when already resumed, so the action runs at the next onResume rather
     * than at once. Null actions are dropped.
     */
    public void runWhenResumed(Runnable action) {
        if (action != null) {
            if(pendingActions == null)
                pendingActions = new ArrayList<Runnable>();
            pendingActions.add(action);
        }
    }

    // Default Impl
    @Override
    public boolean isPeepMaskEnabled() {
        // Default for when this delegate is the HostPage; checkPeepMask reads the activity's value
        // instead.
        return false;
    }

    // Utility
    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        // Hides only when some view has focus and the input method is active; 0 passes no extra
        // flags to hideSoftInputFromWindow.
        if(focusedView != null && imm.isActive())
        {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
