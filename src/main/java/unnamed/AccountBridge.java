/*
 * Host-app contract that supplies identifiers, credentials and session values, builds the Intent
 * that opens an authorization URL, and receives the result code and data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface AccountBridge
{ 
	public String getAppId();

	public String getChannel();

	public String getSecret();

	public String getAccessToken();

	public String getUserId();
	
	public String getUuid();

	public String getAppVersion();

	public String getPlatform();

	public Intent buildIntent(Activity activity, String authUrl);

	public void onResult(int resultCode, String data);
}
