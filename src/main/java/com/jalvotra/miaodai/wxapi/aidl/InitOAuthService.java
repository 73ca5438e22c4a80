/*
 * Bound service that returns one OAuthBinder stub, created with the service instance, to every
 * client that binds.
 */
package com.jalvotra.miaodai.wxapi.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soltabex.aidl.IInitOAuthInfo;

import unnamed.OAuthBinder;

public class InitOAuthService extends Service {

	private IInitOAuthInfo.Stub oAuthStub = new OAuthBinder(InitOAuthService.this);

	@Override
	public IBinder onBind(Intent intent) {
		return oAuthStub;
	}

}
