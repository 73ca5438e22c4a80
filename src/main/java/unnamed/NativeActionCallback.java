package unnamed;

/**
 * What a page asks the native screen for through WebController, and the way back to the page.
 */
public interface NativeActionCallback {

    /** Call the number (after a confirm); customService marks the service line. */
    void onAction(String phoneNumber, boolean customService);

    /** Report an action's end to the page: window.onActionFinish(actionId, done, data). */
    void onActionWithData(String actionId, boolean done, String data);

    /** Pick a contact; the result goes back as "getSelectedContacts". */
    void onRefresh();

    /** The login expired: ask to log in again. */
    void onFinish();
}
