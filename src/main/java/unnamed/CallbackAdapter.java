/*
 * Adapts the SDK's ResultCallback2 to the MTCallback that the service clients expect. It attaches
 * HeaderRequestFilter to each request and forwards every outcome to the wrapped callback.
 * Subclasses override onSuccess to cache data, then call this onSuccess to deliver it.
 */
package unnamed;

import com.lanrovan.idl.android.MTCallback;
import com.lanrovan.idl.service.ResultError;

public class CallbackAdapter<T> extends MTCallback<T> {

    private ResultCallback2<T> callback;

    public CallbackAdapter(ResultCallback2<T> callback) {
        super();
        addBeforeFiler(new HeaderRequestFilter());
        this.callback = callback;
        // Registers this adapter on the wrapped callback, so callback must be non-null.
        this.callback.setCallback(this);
    }

    @Override
    public void onLoadSuccess(T data) {
        callback.onLoadSuccess(data);
    }

    @Override
    public void onSuccess(T data) {
        super.onSuccess(data);
        callback.onSuccess(data);
    }

    @Override
    public void onException(ResultError error, Throwable e) {
        callback.onFailure(error, e);
    }

    @Override
    public void caught(ResultError error, Throwable e) {
        super.caught(error, e);
        callback.onCaught(error, e);
    }
}
