/*
 * Sets the application's lock-pending flag on screen-off broadcasts and ignores every other
 * action. The application context must be an AppComponent, or the cast throws.
 */
package com.jalvotra.miaodai.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;

/**
 * 锁屏(ACTION_SCREEN_OFF)后，回到应用时要先验证手势密码：标记待锁定，由 PeepMaskDelegate 在页面恢复时显示遮罩。
 */
public class LockScreenSysReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ((AppComponent) context.getApplicationContext()).setLockPending(true);
        }
    }
}
