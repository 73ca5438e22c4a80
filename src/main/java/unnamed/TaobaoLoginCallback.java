/*
 * Four events that the Taobao login reports back to the screen hosting it.
 */
package unnamed;

/**
 * Events of the Taobao login in BindTbActivity.
 */
public interface TaobaoLoginCallback {
    /** The user gave the account and password. */
    void onLoginInfo(TaobaoLoginInfo loginInfo);

    void onLoginFailed(String message);

    /** The login could not be shown; the reload button is offered. */
    void onLoadError();

    /** The login is ready to be filled in. */
    void onWelcomePage();
}
