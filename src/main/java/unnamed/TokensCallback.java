/*
 * Handles a token reply. parse turns the body text into a TokensResult through ResponseParser, and
 * onComplete passes the result or an error message to onResult.
 */
package unnamed;

import com.jalvotra.miaodai.mode.helper.ResponseParser;
import com.jalvotra.miaodai.mode.remote.result.TokensResult;

import java.io.IOException;

/**
 * <br/>类描述:获取TOKENS结果
 */
public abstract class TokensCallback extends StatusAwareCallback {

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String errorMessage) {
        onComplete(finished, success, (TokensResult)result, errorMessage);
    }

    @Override
    public Object parse(byte[] data) throws IOException {
        return parseTokens(data);
    }

    /**
     * 描述:完成请求
     */
    public void onComplete(boolean finished, boolean success, TokensResult result, String errorMessage) {
        if(!finished) {
            // The transport success flag is not checked; a result with a successful status is
            // enough. A failed status reports its message, else errorMessage, else the fixed
            // unknown-error text; for example, a transport failure with no result and an empty
            // errorMessage gives that fixed text.
            if(result != null && result.getResponseStatus().isSuccess()) {
                onResult(true, result, result.getResponseStatus().msg);
            }
            else if(result != null && StringUtils.isNotEmpty(result.getResponseStatus().msg))
                onResult(false, null, result.getResponseStatus().msg);
            else
                onResult(false, null, StringUtils.isEmpty(errorMessage) ? "未知错误！" : errorMessage);
        }

    }

    public TokensResult parseTokens(byte[] data) throws IOException {
        TokensResult result = null;
        // Null data yields a null result, which onComplete treats as failure.
        if(data == null)
            return result;
        String _json = new String(data, "utf-8");
        result = ResponseParser.parseTokens(_json);
        return result;
    }


    /**
     * 描述:带状态的请求结果回调
     */
    public abstract void onResult(boolean success, TokensResult tokens, String message);
}
