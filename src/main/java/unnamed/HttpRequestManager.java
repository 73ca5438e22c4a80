/*
 * Builds each app API call as a Volley request against AppContext's base URL and queues it.
 * Endpoint methods pass a path and a parameter map to send. send puts GET parameters into the
 * query string and keeps other methods' parameters as the form body. Every request carries the
 * current cookies and a VolleyResponseAdapter, which parses the network response and hands the
 * result to the callback. File downloads use a download request on a separate queue instead. Each
 * method returns the queued request so the caller can cancel it.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lanrovan.lib.volleytools.VolleyTools;
import com.lanrovan.lib.volleytools.builder.DownloadRequestBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <br/>类描述:APP自己的接口请求。每个请求的结果经 VolleyResponseAdapter 交给回调解析和处理，
 * 服务器地址为 AppContext.getBaseUrl()。
 */
public class HttpRequestManager implements MessageService {

    /**
     * 请求头：带上APP的Cookie
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so cookies are read when the request is made. With no
        // cookies the map is empty and no Cookie header is sent.
        Map<String, String> headers = new HashMap<String, String>();
        String cookies = CookieUtil.getCookieString();
        if (StringUtils.isNotEmpty(cookies)) {
            headers.put("Cookie", cookies);
        }
        return headers;
    }

    @Override
    public Request checkUpdate(String versionName, CheckVersionCallback callback) {
        return send(Request.Method.GET, "/kuaidai/api/version/check", params("version", versionName, "platform", "android"), callback);
    }

    @Override
    public Request bindEmail(String email, UserInfoCallback callback) {
        return send(Request.Method.POST, "/kuaidai/api/user/bindEmail", params("email", email), callback);
    }

    @Override
    public Request requestValidationInfo(int aid, int type, ResultCallback4 callback) {
        return send(Request.Method.GET, "/kuaidai/api/validation/info", params("aid", String.valueOf(aid), "type", String.valueOf(type)), callback);
    }

    @Override
    public Request fetchPhoto(int aid, int type, TokensCallback callback) {
        return send(Request.Method.GET, "/kuaidai/api/photo/tokens", params("aid", String.valueOf(aid), "type", String.valueOf(type)), callback);
    }

    @Override
    public Request cancelPhoto(String token, BaseResponseCallback callback) {
        return send(Request.Method.POST, "/kuaidai/api/photo/cancel", params("token", token), callback);
    }

    @Override
    public Request requestPhotoInfo(String token, ResultCallback4 callback) {
        return send(Request.Method.GET, "/kuaidai/api/photo/info", params("token", token), callback);
    }

    @Override
    public Request downloadPhoto(String token, int size, FileDownloadCallback callback) {
        // token and size are joined into the URL as given; the query encoding that send applies to
        // GET requests is not used here.
        return downloadFile(AppContext.getBaseUrl() + "/kuaidai/api/photo/download?token=" + token + "&size=" + size, callback);
    }

    /**
     * 下载到回调的文件，已有部分时续传(Range)
     */
    @Override
    public Request downloadFile(String url, FileDownloadCallback callback) {
        // The callback serves as the progress, response and error listener all at once, and its
        // file path is the download target.
        Request request = new DownloadRequestBuilder()
                .setUrl(url)
                .setTarget(callback.getFilePath())
                .setResume(true)
                .setHeaders(getHeaders())
                .setProgressListener(callback)
                .setResponseListener(callback)
                .setErrorListener(callback)
                .build();
        // Downloads go to a different queue from the API calls made through send.
        VolleyTools.getHeavyTrafficQueue().add(request);
        return request;
    }

    @Override
    public Request uploadActionLogs(String logs, ResultCallback4 callback) {
        return send(Request.Method.POST, "/kuaidai/api/log/upload", params("logs", logs), callback);
    }

    @Override
    public Request activate(ResultCallback4 callback) {
        // The machine code identifies the device. If it is null, params leaves the key out.
        return send(Request.Method.POST, "/kuaidai/api/device/activate", params("mc", AppContext.getMachineCode()), callback);
    }

    @Override
    public Request submitPushUserId(String pushUserId, String channel, ResultCallback4 callback) {
        return send(Request.Method.POST, "/kuaidai/api/push/userid", params("pushUserId", pushUserId, "channel", channel), callback);
    }

    @Override
    public Request feedback(String content, String email, FeedbackCallback callback) {
        return send(Request.Method.POST, "/kuaidai/api/feedback", params("content", content, "email", email), callback);
    }

    /**
     * 取加密用的公钥，url 为完整地址
     */
    @Override
    public Request fetchPublicKey(String url, ResultCallback4 callback) {
        // Unlike send, the URL is used exactly as given and no parameters are attached.
        VolleyResponseAdapter adapter = new VolleyResponseAdapter(this, callback);
        Request request = new ApiRequest(Request.Method.GET, url, null, getHeaders(), adapter);
        VolleyTools.getDefaultRequestQueue().add(request);
        return request;
    }

    /**
     * 淘宝登录页面的配置
     */
    @Override
    public Request requestTaobaoInfo(ResultCallback4 callback) {
        // With no parameters, params() returns an empty map, which still goes through the GET
        // query builder.
        return send(Request.Method.GET, "/kuaidai/api/taobao/info", params(), callback);
    }

    /**
     * 绑定淘宝账号，密码已用公钥加密；返回绑定进度的 id
     */
    @Override
    public Request createBankBind(String aid, TaobaoLoginRequest loginRequest, ResultCallback4 callback) {
        // Only the cipher of the password is sent. A null field in loginRequest drops that key
        // from the form.
        return send(Request.Method.POST, "/kuaidai/api/taobao/bind",
                params("aid", aid, "account", loginRequest.account, "pwdCipher", loginRequest.pwdCipher), callback);
    }

    @Override
    public Request queryBankBind(long statusId, ResultCallback4 callback) {
        return send(Request.Method.GET, "/kuaidai/api/taobao/bind/status", params("id", String.valueOf(statusId)), callback);
    }

    /**
     * Turns alternating key and value arguments into a map. A pair whose value is null is skipped,
     * an odd trailing key is ignored, and a repeated key keeps its last value. For example,
     * params("a","1","b",null,"c") gives {a=1}.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return params;
    }

    private Request send(int method, String path, Map<String, String> params, ResultCallback4 callback) {
        String url = AppContext.getBaseUrl() + path;
        // Only GET moves the parameters into the URL. Other methods leave the URL bare, and the
        // same map becomes the form body through getParams.
        if (method == Request.Method.GET) {
            url = com.lanrovan.lib.volleytools.builder.UrlQueryRequestBuilder.getUrlWithQueryString(true, url, params, "UTF-8");
        }
        VolleyResponseAdapter adapter = new VolleyResponseAdapter(this, callback);
        // The headers are captured now, so a cookie change after queuing is not seen by this
        // request.
        Request request = new ApiRequest(method, url, params, getHeaders(), adapter);
        VolleyTools.getDefaultRequestQueue().add(request);
        return request;
    }

    /**
     * 表单请求，结果由 VolleyResponseAdapter 解析和分发
     */
    private static class ApiRequest extends Request<Object> {
        private final Map<String, String> params;
        private final Map<String, String> headers;
        private final VolleyResponseAdapter adapter;

        ApiRequest(int method, String url, Map<String, String> params, Map<String, String> headers, VolleyResponseAdapter adapter) {
            super(method, url, adapter);
            this.params = params;
            this.headers = headers;
            this.adapter = adapter;
            // Caching is off for every API request, so each one reaches the server.
            setShouldCache(false);
        }

        @Override
        protected Map<String, String> getParams() {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            // Runs on Volley's network thread. The adapter turns the raw response into either a
            // parsed result or an error.
            return adapter.parse(response);
        }

        @Override
        protected void deliverResponse(Object response) {
            // Called by Volley's delivery with the parsed object, which the adapter passes on to
            // the callback.
            adapter.onResponse(response);
        }
    }
}
