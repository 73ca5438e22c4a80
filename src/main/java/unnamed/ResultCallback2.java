/*
 * Receives the outcome of an SDK request; subclasses implement onLoadSuccess and may override the
 * other hooks. By default, a failure with code 401 or 403 clears sessions, other errors show a
 * toast, and the details are logged.
 */
package unnamed;

import android.text.TextUtils;

import com.lanrovan.idl.client.BaseCallback;
import com.lanrovan.idl.client.Callback;
import com.lanrovan.idl.service.ResultError;

/**
 * 异步回调类
 */
public abstract class ResultCallback2<T> {

    /**
     * Set by the CallbackAdapter constructor to the adapter that wraps this object.
     */
    private Callback<T> callback;

    public Callback<T> getCallback() {
        return callback;
    }

    public void setCallback(BaseCallback<T> callback) {
        this.callback = callback;
    }

    public abstract void onLoadSuccess(T data);

    public void onSuccess(T data) {

    }

    public void onFailure(ResultError error, Throwable throwable) {
        if(error != null && !TextUtils.isEmpty(error.code)) {
            // A 401 or 403 code clears both the SDK and card sessions without showing a toast.
            if("401".equalsIgnoreCase(error.code) ||
                    "403".equalsIgnoreCase(error.code)) {
                FinanceSdk.clearSession(FinanceSdk.getAppContext());
                FinanceSdk.getCardService().clearSession(FinanceSdk.getAppContext());
            }else {
                // Subclasses override shouldSwallowError to silence the toast for chosen errors.
                if(!shouldSwallowError(error, throwable)) {
                    FinanceSdk.getReportService().showToast(error.msg, DrawableIds.fin_sdk_icon_fault);
                }
            }
        }else {

            // A null error or empty code is treated as a network failure.
            FinanceSdk.getReportService().showToast(FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_networkError), DrawableIds.fin_sdk_icon_internet);
        }
        // Logging runs on every failure path.
        logException(error, throwable);
    }

    public boolean shouldSwallowError(ResultError error, Throwable throwable) {
        return false;
    }
    public void logException(ResultError error, Throwable throwable) {
        // The error message is logged only in debug mode; the throwable's message is logged
        // whenever it is present.
        if(error != null && !TextUtils.isEmpty(error.msg) && FinanceSdk.isDebugEnabled()) {
            Logger.debug("onException", getClass() + "--" + error.msg);
        }
        if(throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            Logger.debug("onException", getClass() + "--" + throwable.getMessage());
        }
    }

    public void onCaught(ResultError error, Throwable throwable) {

    }

}
