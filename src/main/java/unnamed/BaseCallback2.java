/*
 * Collects the outcome of one request. onSuccess stores the parsed result and sets success, and
 * onFailure stores a message. finish then passes the stored state to the subclass's onComplete, so
 * finish must come after them.
 */
package unnamed;

import com.jalvotra.miaodai.R;

/**
 * <br/>类描述:基本请求的回调监听器
 */
public abstract class BaseCallback2<T> implements ResultCallback4<T> {

    private T result;
    private boolean success = false, finished = false;
    private String errorMessage;

    @Override
    public void onSuccess(T result) {
        this.result = result;
        this.success = true;
    }

    @Override
    public void onFailure(String msg, Throwable cause) {
        // An empty or null message is replaced by the generic unknown-error string, so onComplete
        // gets a non-empty message after any onFailure call.
        if(StringUtils.isNotEmpty(msg))
            this.errorMessage = msg;
        else
            this.errorMessage = AppContext.getContext().getString(R.string.errUnknown);
    }

    @Override
    public void finish() {
        onComplete(finished, success, result, errorMessage);
    }

    /**
     * 描述:完成请求。
     * @param data 如果有errorMessage，此参数可能为null
     * @param errorMessage 即使success为false，errorMessage也有可能为null
     */
    public abstract void onComplete(boolean finished, boolean success, T data, String errorMessage);
}
