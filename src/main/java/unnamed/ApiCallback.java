/*
 * Contract the request listeners drive: getType names the class a body is decoded into, raw
 * responses, errors and cancellation arrive separately, and onResult reports the final outcome.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public interface ApiCallback<T> {
    /**
     * 反序列化类型
     */
    public Class<T> getType();

    /**
     * NetworkResponse
     */
    public void onNetworkResponse(NetworkResponse response);

    /**
     * 请求错误
     */
    public void onError(VolleyError error);

    /**
     * 请求结果
     */
    public void onResult(boolean cancelled, boolean success, T body, String message);

    /**
     * 请求取消
     */
    public void onCancel();
}
