package unnamed;

import java.io.IOException;

/**
 * <br/>类描述:网络请求结果监听器。
 */
public interface ResultCallback4<T> {
    /**
     * 描述:解析数据
     */
    T parse(byte[] data) throws IOException;

    /**
     * 描述:请求失败
     */
    void onFailure(String msg, Throwable cause);

    /**
     * 描述:请求成功
     */
    void onSuccess(T data);

    /**
     * 描述:操作完成
     */
    void finish();

}
