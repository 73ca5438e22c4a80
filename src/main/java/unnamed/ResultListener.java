/*
 * Folds Volley's two callbacks into one onResult call. A response gives succeeded true with the
 * result and a null reason; an error gives false with a null result and the error's message.
 */
package unnamed;

import com.android.volley.Response;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

abstract public class ResultListener<T> extends WacErrorListener implements Response.Listener<T> {
    public abstract void onResult(boolean succeeded, T result, String reason);

    @Override
    public void onErrorResponse(WacError error) {
        onResult(false, null, error.getMessage());
    }

    @Override
    public void onResponse(T response) {
        onResult(true, response, null);
    }
}
