/*
 * Handles broadcasts from the Getui push SDK by branching on the integer "action" extra. For 10001
 * it sends an acknowledgement for the task and message ids and passes the raw payload to
 * PushNotificationManager. For 10002 it saves the client id there. Any other action does nothing.
 */
package com.jalvotra.miaodai.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

import unnamed.PushNotificationManager;

public class GetuiPushMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
                PushNotificationManager.getInstance().handlePayload(payload, context);
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Log.e("PushService:", cid);
                PushNotificationManager.getInstance().saveUserId(cid);
                break;
        }
    }
}
