/*
 * Adapts the response handler's events to a ResultCallback. Successes and failures are logged when
 * debugging is on and then forwarded. Failure text is replaced by a localized prompt for network
 * errors and for some server statuses. Cancellation becomes the callback's onStart, and finish
 * becomes its onFinish.
 */
package unnamed;

import org.apache.http.Header;

class AccountResponseHandler<T> extends AnalyticalHttpResponseHandler<T> {
    final AccountServiceClient owner;

    public AccountResponseHandler(AccountServiceClient owner, ResultCallback callback) {
        // A null looper makes the base class deliver events on the main looper. The same callback
        // also serves as the base class's parser, so its parse is what turns the body into T.
        super(null, callback);
        this.owner = owner;
        this.callback = callback;
    }

    private ResultCallback<T> callback;

    @Override
    public void onSuccess(int statusCode, String rawJson, Header[] headers, T response) {
        if (callback != null) {
            if (FinanceSdk.isDebugEnabled()) {
                Logger.d("HttpResponse", "statusCode { " + statusCode + " }");
                Logger.d("HttpResponse", "statusInfo { " + rawJson + " }");
                Logger.d("HttpResponse", "result { " + response.toString() + " }");
            }
            callback.onSuccess(rawJson, headers, response);
        }
    }

    @Override
    public void onFailure(int statusCode, String rawJson, Header[] headers, Throwable throwable) {
        if (callback != null) {
            if (FinanceSdk.isDebugEnabled()) {
                Logger.d("HttpResponse", "statusCode { " + statusCode + " }");
                Logger.d("HttpResponse", "statusInfo { " + rawJson + " }");
                Logger.e("HttpResponse", "error { " + (throwable != null ? throwable.getMessage() : "null") + " }");
            }

            // A network error takes priority over the status code. Otherwise 500, 502 and 404
            // replace rawJson with the server-error text. Any other status, for example 403, keeps
            // rawJson, which the base class always sends as null.
            if (IoUtils.isNetworkError(throwable)) {
                rawJson = FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_txtNoNetworkPrompt);
            } else {
                switch (statusCode) {
                case 500:
                case 502:
                case 404:
                    rawJson = FinanceSdk.getAppContext().getString(ResourceIds.fin_sdk_txtErrServerBad);
                    break;
                default:
                    break;
                }
            }

            callback.onFailure(statusCode, rawJson, headers, throwable);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
