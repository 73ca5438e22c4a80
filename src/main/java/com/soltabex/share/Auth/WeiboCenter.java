/*
 * Binds to a service the host app provides under a fixed name and asks it, through IInitOAuthInfo,
 * for the IWeiboData of a share type. It passes the result to a callback and unbinds right after.
 */
package com.soltabex.share.Auth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.soltabex.aidl.IInitOAuthInfo;
import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;

/**
 * Asks the app for a platform's keys. The app serves them from its service
 * {@code <package>.wxapi.aidl.InitOAuthService} through {@link IInitOAuthInfo#init(int)}, called
 * with the share type.
 */
public class WeiboCenter {

	public static final String SERVICE_NAME = ".wxapi.aidl.InitOAuthService";

	public interface InitDataListener {
		void finish(IWeiboData weiboData) throws RemoteException;
	}

	/**
	 * Binds the app's service, reads the data for the type and hands it to the listener. When the
	 * app has no data for the type, or the service fails, a toast says so and the listener is not
	 * called.
	 */
	public static void getItemByType(final Activity activity, final int type,
			final InitDataListener listener) {
		// The application context does the binding, so the later unbindService call uses that same
		// context.
		final Context context = activity.getApplicationContext();
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(), context.getPackageName() + SERVICE_NAME);
		ServiceConnection connection = new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// 0 means no error, since real string resource ids are never 0.
				int error = 0;
				try {
					IInitOAuthInfo info = IInitOAuthInfo.Stub.asInterface(service);
					IWeiboData weiboData = info == null ? null : info.init(type);
					if (weiboData == null) {
						error = R.string.cs_error_type_message;
					} else {
						// The listener runs inside the connection callback, before unbinding; a
						// RemoteException it throws also ends in the AIDL error toast.
						listener.finish(weiboData);
					}
				} catch (RemoteException e) {
					error = R.string.cs_AidlError;
				}
				// Once connected, unbinding happens on every path, so the service answers a single
				// call.
				context.unbindService(this);
				if (error != 0) {
					Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		// When binding is refused onServiceConnected never runs, so this toast is the only report.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			Toast.makeText(context, R.string.cs_AidlError, Toast.LENGTH_SHORT).show();
		}
	}
}
