/*
 * Implements AccountService on one HttpClient2 that the constructor configures with app config, a
 * retry policy and a timeout. Each request signs its URL with RequestSigner and the AppInfo
 * parameters and logs it when debugging is on. It then sends the request with an
 * AccountResponseHandler wrapping the caller's callback and returns a WeakRequestTicket. When
 * preparation throws, the callback gets onFailure with status 0 and onFinish at once, and the
 * ticket holds no request.
 */
package unnamed;

import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

public class AccountServiceClient implements AccountService {
    HttpClient2 client;

    public AccountServiceClient() {
        // 设置Client
        client = new HttpClient2();
        // 设置Config
        client.setConfig(new HttpClientConfig(FinanceSdk.getAppContext()));
        // 设置Retry
        client.setRetryPolicy(1, 1000);
        // 设置超时时间
        client.setTimeout(20000);
    }

    @Override
    public void sync() {
        // On the UI thread the switch to synchronous mode runs on a new thread through SyncTask,
        // so this method can return before the switch happens. On any other thread the switch
        // happens before returning.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前处于UI线程
            new Thread(new SyncTask(this)).start();
        } else {
            client.setSynchronous(true);
        }
    }

    @Override
    public RequestTicket syncPosition(ResultCallback callback) {
        RequestHandle request;
        try {
            // 拼装PATH
            StringBuilder path = new StringBuilder();
            path.append(FinanceSdk.getBaseUrl()).append("/finance/position/sync_position.action");
            // 拼装Path
            String pathStr = RequestSigner.sign(path.toString(), null, AppInfo.getParams(), null, null);

            // 输出Log
            if (FinanceSdk.isDebugEnabled()) {
                Logger.d("HttpRequest", "RequestParams { " + null + " }");
                Logger.d("HttpRequest", "path { " + pathStr + " }");
            }

            // 调用HptClient
            AccountResponseHandler responseHandler = new AccountResponseHandler(this, callback);
            request = client.get(null, pathStr, responseHandler);
            return new WeakRequestTicket(this, request);
        } catch (Throwable t) {
            // Any Throwable from building, signing or sending lands here. The caller's callback is
            // then told directly, through onFailure followed by onFinish, without a response
            // handler being involved.
            callback.onFailure(0, "准备通信出错， 请联系示例客服！", null, t);
            callback.onFinish();
            return new WeakRequestTicket(this, null);
        }
    }

    @Override
    public RequestTicket uploadImage(String url, String token, File image, ResultCallback callback) {
        // 拼装PATH
        String pathStr = RequestSigner.sign(url, null, AppInfo.getParams(), null, null);

        // 输出Log
        if (FinanceSdk.isDebugEnabled()) {
            Logger.d("HttpRequest", "RequestParams { }");
            Logger.d("HttpRequest", "path { " + pathStr + " }");
        }
        // 调用HptClient
        RequestHandle request;
        try {
            RequestParams params = new RequestParams();
            params.put("token", token);
            params.put("image", image, "image/jpeg");

            AccountResponseHandler responseHandler = new AccountResponseHandler(this, callback);
            request = client.post(pathStr, params, responseHandler);
            return new WeakRequestTicket(this, request);
        } catch (FileNotFoundException e) {
            callback.onFailure(0, "准备通信出错， 请联系示例客服！", null, e);
            callback.onFinish();
            return new WeakRequestTicket(this, null);
        }
    }
}
