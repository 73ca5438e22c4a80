package unnamed;

/**
 * <br/>类描述:请求异常类
 */
public class RequestException extends Exception {

}
