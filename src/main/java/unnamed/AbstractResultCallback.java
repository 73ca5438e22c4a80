/*
 * Collects the outcome of one request as the ResultCallback events arrive and hands it over in a
 * single onComplete call when onFinish runs. onSuccess stores the parsed value and marks success,
 * onFailure keeps error text only when it is non-empty, and onStart marks the call as cancelled;
 * subclasses supply parse and onComplete.
 */
package unnamed;

import org.apache.http.Header;

public abstract class AbstractResultCallback<T> implements ResultCallback<T> {
    private T result;
    private String errorMessage;
    private boolean succeeded = false;
    private boolean cancelled = false;

    /**
     * 被调用的时机：HTTP调用成功时 (HttpStatus : 200)
     */
    @Override
    public void onSuccess(String rawJson, Header[] headers, T t) {
        result = t;
        succeeded = true;
    }

    /**
     * 被调用的时机：HTTP调用失败时
     */
    @Override
    public void onFailure(int statusCode, String rawJson, Header[] headers, Throwable throwable) {
        if (StringUtils.isNotEmpty(rawJson)) {
            errorMessage = rawJson;
        }

    }

    /**
     * 被调用的时机：调用取消时
     */
    @Override
    public void onStart() {
        cancelled = true;
    }

    @Override
    public void onFinish() {
        onComplete(cancelled, succeeded, result, errorMessage);
    }

    /**
     * 被调用的时机：调用结束时
     */
    public abstract void onComplete(boolean cancelled, boolean succeeded, T t, String errorMessage);

}
