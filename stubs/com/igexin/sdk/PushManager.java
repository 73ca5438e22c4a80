/*
 * Stand-in for the Getui push SDK's PushManager (the vendor SDK is not on Maven Central). It does what the
 * app relies on: initialize() gives this install a client id and hands it to the app's receiver
 * (action 10002, "clientid"); deliver() is what the push service does when a message arrives: it hands
 * the payload to the receiver (action 10001, "payload", "taskid", "messageid"). The receiver is reached by
 * the broadcast action "com.igexin.sdk.action." + the app's package name, within the app.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private final List<String> feedbacks = new ArrayList<String>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static String action(Context context) {
        return "com.igexin.sdk.action." + context.getPackageName();
    }

    /** Registers this install: the client id is kept across starts and sent to the receiver. */
    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            // The id is made on the device here; the Getui SDK gets it from its service.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        Intent intent = new Intent(action(context)).setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /** A pass-through message for this install arrives: it goes to the app's receiver. */
    public void deliver(Context context, String taskId, String messageId, byte[] payload) {
        Intent intent = new Intent(action(context)).setPackage(context.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("taskid", taskId);
        intent.putExtra("messageid", messageId);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
    }

    /** The app's receipt for a delivered message; refused before initialize() or without ids. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (clientId == null || taskId == null || messageId == null) {
            return false;
        }
        // Receipts only go into this list; nothing is reported to Getui.
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }
}
