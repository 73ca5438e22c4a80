/*
 * Sends session data to the server through the component's request queue: the stored action logs
 * written by ActionRecorder, a one-time activation and the push user id. Each kind keeps its last
 * Request. A new log upload or activation call cancels the previous request; a push-id upload is
 * skipped while one is still in flight. Errors while building a request are printed and swallowed.
 */
package unnamed;

import com.android.volley.Request;
import com.jalvotra.miaodai.vo.dbean.DBeanUserActionLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager {
    private final AppComponent core;
    private final DataStore store;

    private Request logUploadRequest;
    private Request activationRequest;
    private Request pushRequest;

    public SyncManager(AppComponent core) {
        this.core = ActivityUtils.requireComponent(core);

        store = this.core.getStore();
    }

    public void cancelLogUpload() {
        cancelRequest(logUploadRequest);
    }

    public void uploadLogs() {
        // Cancelling the earlier upload first leaves at most one log upload pending; an empty
        // table sends nothing.
        cancelRequest(logUploadRequest);
        List<DBeanUserActionLog> logs = AppContext.getDatabaseManager().getDaoSession().getDBeanUserActionLogDao().loadAll();
        if (!ActivityUtils.isNullOrEmpty(logs)) {
            JSONArray array = new JSONArray();
            // Each row becomes {type, time in seconds, uid, info}. A JSONException stops the loop,
            // but the rows built so far are still sent.
            try {
                for (DBeanUserActionLog log : logs) {
                    JSONObject object = new JSONObject();
                    object.put("type", log.getType());
                    object.put("time", log.getTime());
                    object.put("uid", log.getUid());
                    object.put("info", log.getInfo());
                    array.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                logUploadRequest = this.core.getRequestQueue().uploadActionLogs(array.toString(), new ContactsUploadCallback());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadActivation() {
        cancelRequest(activationRequest);
        // Sends only while the "Activation" preference is false, and each call cancels the
        // previous activation request first.
        if (!AppContext.getSharedPreferences().getBoolean("Activation", false)) {
            try {
                activationRequest = this.core.getRequestQueue().activate(new ActivationCallback());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void syncPushUserId() {
        uploadPushId();
    }

    public void uploadPushId() {
        // A new submission starts only when the user is logged in and the previous request is
        // absent, cancelled or already answered.
        if ((pushRequest == null || pushRequest.isCanceled() || pushRequest.hasHadResponseDelivered())
                && this.core.getSessionManager().getCache().isLoggedIn()) {
            String pushId = this.core.getSharedPreferences().getString("push_user_id", null);
            String lastId = this.core.getSharedPreferences().getString("last_submit_push_user_id", null);
            LogUtil.error("pushID:", pushId + "    LASTPUSHID:" + lastId);
            // Skips an empty push id and one equal to the last submitted id, so an unchanged id is
            // sent only once.
            if (!StringUtils.isEmpty(pushId) && !StringUtils.equalsText(pushId, lastId)) {
                try {
                    pushRequest = this.core.getRequestQueue().submitPushUserId(pushId,
                            AppConstants.PUSH_CHANNEL,
                            new PushUserIdCallback(pushId));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cancelRequest(Request request) {
        // Null and already-cancelled requests are skipped, so callers can pass a request that was
        // never made.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }
}
