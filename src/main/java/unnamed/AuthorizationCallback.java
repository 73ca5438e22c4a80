/*
 * Implemented by the hosting activity; JsLoginBridge calls it after setting the activity result.
 */
package unnamed;

public interface AuthorizationCallback {
	public void finishAuthorization();
}
