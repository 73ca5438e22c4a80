/*
 * Finishes a FundDataTask when the position sync request ends. A cancelled call reports cancel. A
 * successful call clears the user_maybe_chang_fund123_data preference and then reports success.
 * Any other outcome reports failure, and no message is passed on.
 */
package unnamed;

import android.content.SharedPreferences;

class FundDataCallback extends AbstractResultCallback<OperationResult> {
    final FundDataTask owner;

    FundDataCallback(FundDataTask owner) {
        this.owner = owner;
    }

    @Override
    public OperationResult parse(byte[] responseBody) {
        return parseResult(responseBody);
    }

    @Override
    public void onComplete(boolean cancelled, boolean succeeded, OperationResult result, String message) {
        if (cancelled) {
            owner.notifyCallback(true, false, null);
        } else {
            if (succeeded) {
                SharedPreferences.Editor editor = new UserProfilePrefs(FinanceSdk.getAppContext()).edit();
                editor.putBoolean("user_maybe_chang_fund123_data", false);
                editor.apply();
                owner.notifyCallback(false, true, null);
            } else {
                owner.notifyCallback(false, false, null);
            }
        }
    }

    /**
     * 实体解析
     *
     * @param responseBody 返回的二进制数据
     */
    public OperationResult parseResult(byte[] responseBody) {
        // The body is ignored, so any 200 response parses to a result with success true and a null
        // tip.
        OperationResult out = new OperationResult();
        out.success = true;
        return out;
    }
}
