/*
 * Success and failure are separate methods with no payload.
 */
package unnamed;

/**
 * Told once how the login screen ended.
 */
public interface LoginCallback {
    void onLoginSucceeded();

    void onLoginFailed();
}
