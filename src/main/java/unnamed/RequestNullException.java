/*
 * A request exception whose message always reports null request data.
 */
package unnamed;

/**
 * <br/>类描述:请求数据为空异常
 */
public class RequestNullException extends RequestException {
    public String getMessage() {
        return "request data can't be null!";
    }
}
