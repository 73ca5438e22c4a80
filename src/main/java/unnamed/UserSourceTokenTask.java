/*
 * Chained step that requests the source token of type 101 with a UserSourceTokenCallback. onCancel
 * cancels that request once it has started, and it reports cancellation even when nothing was
 * sent.
 */
package unnamed;

import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;

public class UserSourceTokenTask extends ChainedTask {
    private ResultCallback2<UserSourceTokenModel> callback3;

    @Override
    public void onStart() {
        super.onStart();
        callback3 = new UserSourceTokenCallback(this);
        FinanceApi api = ServiceLocator2.getFinanceApi();
        api.fetchSourceToken(Integer.valueOf(101), callback3);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (callback3 != null) {
            callback3.getCallback().cancel();
        }
        notifyCallback(true, false, null);
    }
}
