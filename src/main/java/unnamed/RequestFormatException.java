/*
 * A request exception whose message always reports unformattable request data.
 */
package unnamed;

/**
 * <br/>类描述:请求格式异常
 */
public class RequestFormatException extends RequestException {
    public String getMessage() {
        return "request data can't be format!";
    }
}
