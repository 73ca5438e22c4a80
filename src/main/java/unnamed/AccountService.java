package unnamed;

import java.io.File;

/**
 * Each request method returns a ticket and reports its result through the callback it is given.
 */
public interface AccountService {

    /**
     * 同步Request
     */
    void sync();

    /**
     * 同步持仓数据
     *
     * @return 请求句柄
     */
    RequestTicket syncPosition(ResultCallback callback);

    /**
     * 上传图片
     *
     * @param url 地址
     * @param token Token
     * @param image 文件
     * @param callback 回调
     * @return 请求句柄
     */
    RequestTicket uploadImage(String url, String token, File image, ResultCallback callback);

}
