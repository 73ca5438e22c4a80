/*
 * Turns a raw push payload into a system notification and stores the push user id. handlePayload
 * decodes the bytes, parseMessage reads fields from the JSON, and showNotification builds a
 * notification whose tap opens LaunchActivity with the message's url and newsId. One generated
 * number serves as the notification id and as a marker in the tap intent, so each notification
 * gets its own PendingIntent. saveUserId saves the id and then posts a runnable that uploads it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.activity.LaunchActivity;
import com.jalvotra.miaodai.vo.PushMessage;

import org.json.JSONObject;

public class PushNotificationManager {

    private static PushNotificationManager mInstance;

    private PushNotificationManager() {

    }

    public static PushNotificationManager getInstance() {

        // Locking on the class for every call means the instance is created only once, even when
        // threads race.
        synchronized (PushNotificationManager.class) {

            if (mInstance == null) {
                mInstance = new PushNotificationManager();
            }

            return mInstance;
        }

    }

    public void handlePayload(byte[] payload, Context context) {
        // A null payload or a null context drops the message silently.
        if (payload == null || context == null) {
            return;
        }
        // The bytes are decoded with the platform default charset.
        String data = new String(payload);

        LogUtil.debug("GetuiSdkDemo", "Got Payload:" + data);

        PushMessage message = parseMessage(data);

        if (message != null) {
            showNotification(message, context);
        }
    }

    private PushMessage parseMessage(String data) {
        PushMessage m = null;
        try {
            JSONObject jsMsg = new JSONObject(data);
            String title = jsMsg.optString("title", "");
            String description = jsMsg.optString("description", "");
            String url = jsMsg.optString("url", "");
            // Unlike the other fields, this one is required: a missing custom_content object or
            // newsId throws, the catch logs it and null is returned, so no notification is shown.
            String newsId = jsMsg.getJSONObject("custom_content").getString("newsId");
            // A missing or non-numeric style falls back to 0.
            int style = jsMsg.optInt("notification_basic_style", 0);

            title = StringUtils.nullToEmpty(title);
            description = StringUtils.nullToEmpty(description);
            url = StringUtils.nullToEmpty(url);
            m = new PushMessage(title, description, url, style, newsId);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("PushErr", "parserMsg", e);
        }

        return m;

    }

    private void showNotification(PushMessage message, Context context) {

        long when = System.currentTimeMillis();

        // This number becomes the notification id and, through buildContentIntent, the suffix of
        // the intent category.
        int requestCode = NotificationIdGenerator.next();

        int defaults = 0;

        switch (message.getStyle()) {
            case 1:
                defaults = Notification.DEFAULT_ALL;
                break;
            case 2:
                defaults = Notification.DEFAULT_SOUND;
                break;
            case 3:
                defaults = Notification.DEFAULT_VIBRATE;
                break;
            case 4:
                defaults = Notification.DEFAULT_LIGHTS;
                break;
            // Style 0 and any value outside 1 to 4 leave defaults at 0, so no default sound,
            // vibration or lights are used.
            default:
                break;
        }

        // The notification title is a fixed string resource; the message title becomes the body
        // text.
        String title = context.getString(R.string.assets_calendar_notification_title);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setContentTitle(title)
                .setContentText(StringUtils.nullToEmpty(message.getTitle()))
                .setContentIntent(buildContentIntent(context, message.getUrl(), message.getmNewsId(), requestCode))
                .setStyle(new NotificationCompat.BigTextStyle()
                                .setSummaryText(message.getDescription())
                                .setBigContentTitle(title)
                                .bigText(StringUtils.nullToEmpty(message.getTitle()))
                )
                .setSmallIcon(R.drawable.logo)
                .setWhen(when);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with the generated id adds a new notification instead of replacing an earlier
        // one, provided the generator returns distinct numbers.
        nm.notify(requestCode, builder.build());
        // Records the shown event together with the message's newsId.
        ActionRecorder.recordActionWithInfo(234, message.getmNewsId());
    }

    private PendingIntent buildContentIntent(Context context, String url, String newsId, int requestCode) {

        Intent intent = AppUtil.newIntent(context, LaunchActivity.class);

        intent.putExtra("kuai_dai_url", url);
        intent.putExtra("newsId", newsId);

        // 防止重用同一个PendingIntent, intent
        intent.addCategory("prevent" + requestCode);

        // All these PendingIntents use request code 0. The system tells them apart because the
        // category takes part in intent matching, so FLAG_UPDATE_CURRENT updates only an identical
        // intent and does not overwrite another notification's url and newsId.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public void saveUserId(String userId) {
        SharedPreferences preferences = AppContext.getPreferences();

        SharedPreferences.Editor editor = preferences.edit();
        // A null id is stored as an empty string.
        editor.putString("push_user_id",
                StringUtils.nullToEmpty(userId));
        // commit writes synchronously, so the value is saved before the upload runnable is posted.
        editor.commit();

        AppContext.post(new PushUserIdRunnable(this));

    }

}
