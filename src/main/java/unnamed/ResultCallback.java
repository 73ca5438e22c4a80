package unnamed;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 网络事件返回处理接口
 *
 * @param <T> V 范型对象
 */
public interface ResultCallback<T> {

    /**
     * 数据转换
     */
    T parse(byte[] responseBody) throws UnsupportedEncodingException;

    /**
     * 被调用的时机：调用取消时
     */
    void onStart();

    /**
     * 被调用的时机：HTTP调用成功时 (HttpStatus : 200)
     */
    void onSuccess(String rawJson, Header[] headers, T response);

    /**
     * 被调用的时机：HTTP调用失败时
     */
    void onFailure(int statusCode, String rawJson, Header[] headers, Throwable throwable);

    /**
     * 被调用的时机：调用结束时
     */
    void onFinish();
}
