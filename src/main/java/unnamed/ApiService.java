/*
 * Declares the app's server calls. Each takes its inputs and a typed callback and returns the
 * Volley Request it creates, so a caller can keep that request. The callback type shows the shape
 * of the answer: ResultCallback4 for generic results, FileDownloadCallback for files, and the
 * others for specific replies.
 */
package unnamed;

import com.android.volley.Request;

import java.util.Map;

/**
 * <br/>类描述:APP自己的接口(JSON over HTTP)。实现为 HttpRequestManager，页面经 getApiClient()/getMessageCenter()
 * 取得，AppContext 经 getHttpManager()/getRemoteClient()/getRequestQueue() 取得，都是同一个对象。
 */
public interface ApiService {

    Map<String, String> getHeaders();

    Request checkUpdate(String versionName, CheckVersionCallback callback);

    Request bindEmail(String email, UserInfoCallback callback);

    Request requestValidationInfo(int aid, int type, ResultCallback4 callback);

    Request fetchPhoto(int aid, int type, TokensCallback callback);

    Request cancelPhoto(String token, BaseResponseCallback callback);

    Request requestPhotoInfo(String token, ResultCallback4 callback);

    /**
     * Both downloads report through FileDownloadCallback, the type ApkDownloadCallback extends.
     */
    Request downloadPhoto(String token, int size, FileDownloadCallback callback);

    Request downloadFile(String url, FileDownloadCallback callback);

    Request uploadActionLogs(String logs, ResultCallback4 callback);

    Request activate(ResultCallback4 callback);

    Request submitPushUserId(String pushUserId, String channel, ResultCallback4 callback);

    Request feedback(String content, String email, FeedbackCallback callback);

    Request fetchPublicKey(String url, ResultCallback4 callback);

    Request requestTaobaoInfo(ResultCallback4 callback);

    Request createBankBind(String aid, TaobaoLoginRequest loginRequest, ResultCallback4 callback);

    Request queryBankBind(long statusId, ResultCallback4 callback);
}
