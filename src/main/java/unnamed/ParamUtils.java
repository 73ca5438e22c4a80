/*
 * Encodes a request parameter: null becomes an empty string, and anything else is form-encoded as
 * UTF-8, so "a b&c" becomes "a+b%26c".
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求参数的编码：null 为空串，其余按 UTF-8 做 URL 编码
 */
public class ParamUtils {

    public static String toParam(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
