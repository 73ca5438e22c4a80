/*
 * Opens the app's login screen when a link handler hands over a login link, and returns no target.
 */
package com.jalvotra.miaodai.app;

import android.app.Activity;
import android.content.Context;

import unnamed.LinkProcessor;
import unnamed.LinkTarget;
import unnamed.LoginLauncher;
import unnamed.LoginSessionCallback;

/**
 * lanrovan://login (registered in JalvotraApplication.onCreate), as the in-app web page asks for it: opens the app's
 * login screen; nothing is left to start.
 */
public class LoginLinkProcessor implements LinkProcessor {

    @Override
    public LinkTarget createTarget(Context context, String link, Object envParam) {
        // The context is cast to Activity, so the handler must pass an Activity here or the cast
        // throws; a new LoginSessionCallback is built for each link.
        LoginLauncher.launch((Activity) context, new LoginSessionCallback(context), "", true, true, false);
        // A null target tells the caller there is nothing further to open for this link.
        return null;
    }
}
