/*
 * Adds one check before a parsed result is stored. A status of -1 posts ShowMessageRunnable and is
 * turned into onFailure with the server's message, so onComplete then sees success false.
 */
package unnamed;

import com.jalvotra.miaodai.mode.remote.result.IResult;

/**
 * <br/>类描述:带状态的回调监听器
 */
public abstract class StatusAwareCallback<T extends IResult> extends BaseCallback2<T> {

    @Override
    public void onSuccess(T data) {
        if(data != null && data.getResponseStatus() != null && data.getResponseStatus().status == -1) {
            AppContext.post(new ShowMessageRunnable(this, data));
            onFailure(data.getResponseStatus().msg, null);
        }
        else
            super.onSuccess(data);
    }

}
