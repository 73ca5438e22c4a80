/*
 * Turns the cached action logs into one upload package and sends it, with at most one request in
 * flight. upload checks pendingRequest and the upload strategy, builds the package from the log
 * cache, and stores the returned request. ActionLogListener sets pendingRequest back to null when
 * the reply arrives.
 */
package unnamed;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问日志上传器
 */
public class ActionLogUploader {
    private static ActionLogUploader instance;
    /**
     * Non-null while an upload is in flight, which blocks further sends; ActionLogListener resets
     * it on the reply.
     */
    Request pendingRequest;

    private ActionLogUploader() {
    }

    public synchronized static ActionLogUploader getInstance() {
        if (instance == null) {
            instance = new ActionLogUploader();
        }
        return instance;
    }

    /**
     * 上传
     */
    public synchronized void upload() {
        // Because this method is synchronized, two callers cannot both see null here and both
        // queue a request.
        if (pendingRequest == null && UploadStrategy.getInstance().canUpload()) {
            ActionLogPackage log = buildLog();
            if (log != null) {
                pendingRequest = PointSdk.getUploader().upload(log, new ActionLogListener(this));
            }
        }
    }

    /**
     * 构建待上传日志对象
     */
    private ActionLogPackage buildLog() {

        //查询缓存中的访问日志
        List<CachedActionLog> logs = PointSdk.getLogCache().getLogs();
        // This stays null when the cache returns null or an empty list, so upload then sends
        // nothing and pendingRequest stays null.
        ActionLogPackage wpUploadLog = null;
        //构建待上传日志对象
        if (logs != null && logs.size() > 0) {

            wpUploadLog = new ActionLogPackage();
            List<UserActionLog> newlogs = new ArrayList<UserActionLog>();
            for (CachedActionLog actionLog : logs) {

                UserActionLog wpActionLog = new UserActionLog();
                wpActionLog.info = actionLog.info;
                wpActionLog.time = actionLog.time;
                wpActionLog.type = actionLog.type;
                wpActionLog.uid = actionLog.uid;

                newlogs.add(wpActionLog);
            }
            wpUploadLog.logs = newlogs;
        }

        return wpUploadLog;
    }

}
