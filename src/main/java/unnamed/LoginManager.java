/*
 * Eagerly created singleton that holds at most one callback; setting a new one replaces the old.
 */
package unnamed;

/**
 * Holds the callback of the login screen that is open, until it is told the result.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    /**
     * Null until set. The only way to clear it is setCallback(null).
     */
    private LoginCallback callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginCallback getCallback() {
        return callback;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
}
